/*
 * Produces ProfilePaginatorFactory objects from one ProfileRepository provider. create stores the
 * provider without calling it. get resolves it on each call and passes the repository through
 * newInstance to the constructor. No instance is cached, so each get returns a separate paginator
 * factory.
 */
package ch.beekeeper.sdk.ui.domains.profiles.utils;

import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePaginatorFactory_Factory implements Factory<ProfilePaginatorFactory> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ProfilePaginatorFactory_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfilePaginatorFactory get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static ProfilePaginatorFactory_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProfilePaginatorFactory_Factory(profileRepositoryProvider);
  }

  public static ProfilePaginatorFactory newInstance(ProfileRepository profileRepository) {
    return new ProfilePaginatorFactory(profileRepository);
  }
}
