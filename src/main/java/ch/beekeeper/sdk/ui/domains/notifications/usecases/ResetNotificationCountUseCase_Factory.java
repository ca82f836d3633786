/*
 * Builds ResetNotificationCountUseCase objects for Dagger from a stored StatusRepository provider.
 * get() obtains a repository and passes it to newInstance, which calls the use case constructor.
 */
package ch.beekeeper.sdk.ui.domains.notifications.usecases;

import ch.beekeeper.sdk.core.domains.status.StatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetNotificationCountUseCase_Factory implements Factory<ResetNotificationCountUseCase> {
  private final Provider<StatusRepository> statusRepositoryProvider;

  public ResetNotificationCountUseCase_Factory(
      Provider<StatusRepository> statusRepositoryProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
  }

  @Override
  public ResetNotificationCountUseCase get() {
    return newInstance(statusRepositoryProvider.get());
  }

  /**
   * Only stores the provider; no StatusRepository is requested at creation time.
   */
  public static ResetNotificationCountUseCase_Factory create(
      Provider<StatusRepository> statusRepositoryProvider) {
    return new ResetNotificationCountUseCase_Factory(statusRepositoryProvider);
  }

  /**
   * Static path for building the use case from an existing repository, returning a new object per
   * call.
   */
  public static ResetNotificationCountUseCase newInstance(StatusRepository statusRepository) {
    return new ResetNotificationCountUseCase(statusRepository);
  }
}
