/*
 * Creates MuteUseCase instances from an inbox repository, resolving the stored provider only when
 * get is called.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases;

import ch.beekeeper.features.chat.data.repositories.InboxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MuteUseCase_Factory implements Factory<MuteUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  public MuteUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
  }

  @Override
  public MuteUseCase get() {
    return newInstance(inboxRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; it keeps the given provider without resolving it.
   */
  public static MuteUseCase_Factory create(Provider<InboxRepository> inboxRepositoryProvider) {
    return new MuteUseCase_Factory(inboxRepositoryProvider);
  }

  /**
   * Builds the use case straight from a repository, bypassing any provider.
   */
  public static MuteUseCase newInstance(InboxRepository inboxRepository) {
    return new MuteUseCase(inboxRepository);
  }
}
