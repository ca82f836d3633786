/*
 * Builds ArtifactRepository instances for Dagger by pulling an ArtifactServiceProvider from the
 * held provider each time get runs, and newInstance always calls the constructor, so every call
 * yields a new repository.
 */
package ch.beekeeper.sdk.core.domains.artifacts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArtifactRepository_Factory implements Factory<ArtifactRepository> {
  private final Provider<ArtifactServiceProvider> artifactServiceProvider;

  public ArtifactRepository_Factory(Provider<ArtifactServiceProvider> artifactServiceProvider) {
    this.artifactServiceProvider = artifactServiceProvider;
  }

  @Override
  public ArtifactRepository get() {
    // The dependency is fetched on each call, not stored, so whether repositories share a service
    // provider is decided by the provider passed in.
    return newInstance(artifactServiceProvider.get());
  }

  public static ArtifactRepository_Factory create(
      Provider<ArtifactServiceProvider> artifactServiceProvider) {
    return new ArtifactRepository_Factory(artifactServiceProvider);
  }

  public static ArtifactRepository newInstance(ArtifactServiceProvider artifactServiceProvider) {
    return new ArtifactRepository(artifactServiceProvider);
  }
}
