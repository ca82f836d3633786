/*
 * Supplies DetermineInboxLimitUseCase objects built from an InboxRepository and a Clock. The
 * factory keeps one Provider of each. get() draws a value from both and passes them, repository
 * first, to newInstance, which calls the constructor. create() and the public constructor both
 * build a new factory, so callers can use either.
 */
package ch.beekeeper.features.chat.workers.sync.usecases;

import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.sdk.core.utils.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetermineInboxLimitUseCase_Factory implements Factory<DetermineInboxLimitUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<Clock> clockProvider;

  public DetermineInboxLimitUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider,
      Provider<Clock> clockProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public DetermineInboxLimitUseCase get() {
    // Arguments are evaluated left to right, so the repository provider is asked before the clock
    // provider on every call.
    return newInstance(inboxRepositoryProvider.get(), clockProvider.get());
  }

  public static DetermineInboxLimitUseCase_Factory create(
      Provider<InboxRepository> inboxRepositoryProvider, Provider<Clock> clockProvider) {
    return new DetermineInboxLimitUseCase_Factory(inboxRepositoryProvider, clockProvider);
  }

  public static DetermineInboxLimitUseCase newInstance(InboxRepository inboxRepository, Clock clock) {
    return new DetermineInboxLimitUseCase(inboxRepository, clock);
  }
}
