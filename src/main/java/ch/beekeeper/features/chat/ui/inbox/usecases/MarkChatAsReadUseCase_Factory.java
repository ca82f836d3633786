/*
 * Creates MarkChatAsReadUseCase instances backed by an inbox repository. get resolves the stored
 * provider and delegates to newInstance, which also lets callers build the use case directly from
 * a repository.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases;

import ch.beekeeper.features.chat.data.repositories.InboxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkChatAsReadUseCase_Factory implements Factory<MarkChatAsReadUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  public MarkChatAsReadUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
  }

  @Override
  public MarkChatAsReadUseCase get() {
    // The repository is resolved on every call, so each get constructs a new use case.
    return newInstance(inboxRepositoryProvider.get());
  }

  public static MarkChatAsReadUseCase_Factory create(
      Provider<InboxRepository> inboxRepositoryProvider) {
    return new MarkChatAsReadUseCase_Factory(inboxRepositoryProvider);
  }

  public static MarkChatAsReadUseCase newInstance(InboxRepository inboxRepository) {
    return new MarkChatAsReadUseCase(inboxRepository);
  }
}
