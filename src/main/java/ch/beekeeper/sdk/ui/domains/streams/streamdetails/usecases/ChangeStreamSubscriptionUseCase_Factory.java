/*
 * Builds ChangeStreamSubscriptionUseCase objects: the factory holds a Provider for the
 * StreamRepository and, on each get(), asks it for a repository and passes that to the use case
 * constructor through newInstance.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases;

import ch.beekeeper.sdk.core.domains.streams.StreamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeStreamSubscriptionUseCase_Factory implements Factory<ChangeStreamSubscriptionUseCase> {
  private final Provider<StreamRepository> streamRepositoryProvider;

  public ChangeStreamSubscriptionUseCase_Factory(
      Provider<StreamRepository> streamRepositoryProvider) {
    this.streamRepositoryProvider = streamRepositoryProvider;
  }

  @Override
  public ChangeStreamSubscriptionUseCase get() {
    // The provider is called again on every request and this factory caches nothing, so whether
    // callers share one repository depends on how that Provider behaves.
    return newInstance(streamRepositoryProvider.get());
  }

  public static ChangeStreamSubscriptionUseCase_Factory create(
      Provider<StreamRepository> streamRepositoryProvider) {
    return new ChangeStreamSubscriptionUseCase_Factory(streamRepositoryProvider);
  }

  public static ChangeStreamSubscriptionUseCase newInstance(StreamRepository streamRepository) {
    return new ChangeStreamSubscriptionUseCase(streamRepository);
  }
}
