/*
 * Fills the syncChatsUseCase and pruneOldMessagesUseCase fields of a ChatSyncWorker that already
 * exists. injectMembers takes one value from each Provider and writes it through the matching
 * static helper. Callers that already hold the values can skip the providers and call the helpers
 * directly.
 */
package ch.beekeeper.features.chat.workers.sync;

import ch.beekeeper.features.chat.workers.sync.usecases.PruneOldMessagesUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.SyncChatsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatSyncWorker_MembersInjector implements MembersInjector<ChatSyncWorker> {
  private final Provider<SyncChatsUseCase> syncChatsUseCaseProvider;

  private final Provider<PruneOldMessagesUseCase> pruneOldMessagesUseCaseProvider;

  public ChatSyncWorker_MembersInjector(Provider<SyncChatsUseCase> syncChatsUseCaseProvider,
      Provider<PruneOldMessagesUseCase> pruneOldMessagesUseCaseProvider) {
    this.syncChatsUseCaseProvider = syncChatsUseCaseProvider;
    this.pruneOldMessagesUseCaseProvider = pruneOldMessagesUseCaseProvider;
  }

  public static MembersInjector<ChatSyncWorker> create(
      Provider<SyncChatsUseCase> syncChatsUseCaseProvider,
      Provider<PruneOldMessagesUseCase> pruneOldMessagesUseCaseProvider) {
    return new ChatSyncWorker_MembersInjector(syncChatsUseCaseProvider, pruneOldMessagesUseCaseProvider);
  }

  @Override
  public void injectMembers(ChatSyncWorker instance) {
    // Sets syncChatsUseCase first, then pruneOldMessagesUseCase. Both providers are asked again on
    // every call, so injecting two workers draws two values from each.
    injectSyncChatsUseCase(instance, syncChatsUseCaseProvider.get());
    injectPruneOldMessagesUseCase(instance, pruneOldMessagesUseCaseProvider.get());
  }

  public static void injectSyncChatsUseCase(ChatSyncWorker instance,
      SyncChatsUseCase syncChatsUseCase) {
    // Assigns the field directly, so the field must be visible from this package. The value is not
    // checked for null.
    instance.syncChatsUseCase = syncChatsUseCase;
  }

  public static void injectPruneOldMessagesUseCase(ChatSyncWorker instance,
      PruneOldMessagesUseCase pruneOldMessagesUseCase) {
    instance.pruneOldMessagesUseCase = pruneOldMessagesUseCase;
  }
}
