/*
 * Supplies SyncChatsUseCase objects, which depend on nine collaborators: message, inbox, group
 * chat and profile repositories, the active chat monitor, DetermineInboxLimitUseCase,
 * SaveInboxUseCase, and the loading chat and loading inbox monitors. The monitors and
 * DetermineInboxLimitUseCase have factories of the same shape, so building one SyncChatsUseCase
 * can resolve a chain of further objects. The factory stores only Providers. get() resolves all
 * nine and hands them to newInstance, which calls the constructor in one fixed parameter order.
 */
package ch.beekeeper.features.chat.workers.sync.usecases;

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.usecases.inbox.SaveInboxUseCase;
import ch.beekeeper.features.chat.workers.sync.ActiveChatMonitor;
import ch.beekeeper.features.chat.workers.sync.LoadingChatMonitor;
import ch.beekeeper.features.chat.workers.sync.LoadingInboxMonitor;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncChatsUseCase_Factory implements Factory<SyncChatsUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * If this is ActiveChatMonitor_Factory itself, every get() here produces a new monitor, each
   * holding a SchedulerProvider from its own provider.
   */
  private final Provider<ActiveChatMonitor> activeChatMonitorProvider;

  private final Provider<DetermineInboxLimitUseCase> determineInboxLimitUseCaseProvider;

  private final Provider<SaveInboxUseCase> saveInboxUseCaseProvider;

  /**
   * LoadingChatMonitor_Factory and LoadingInboxMonitor_Factory take no inputs, so these two
   * Providers can be their shared create() instances.
   */
  private final Provider<LoadingChatMonitor> loadingChatMonitorProvider;

  private final Provider<LoadingInboxMonitor> loadingInboxMonitorProvider;

  /**
   * Only stores the nine Providers and calls none of them, so failures in the dependencies show up
   * only when get() runs, not while the factory is being wired.
   */
  public SyncChatsUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveChatMonitor> activeChatMonitorProvider,
      Provider<DetermineInboxLimitUseCase> determineInboxLimitUseCaseProvider,
      Provider<SaveInboxUseCase> saveInboxUseCaseProvider,
      Provider<LoadingChatMonitor> loadingChatMonitorProvider,
      Provider<LoadingInboxMonitor> loadingInboxMonitorProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.activeChatMonitorProvider = activeChatMonitorProvider;
    this.determineInboxLimitUseCaseProvider = determineInboxLimitUseCaseProvider;
    this.saveInboxUseCaseProvider = saveInboxUseCaseProvider;
    this.loadingChatMonitorProvider = loadingChatMonitorProvider;
    this.loadingInboxMonitorProvider = loadingInboxMonitorProvider;
  }

  @Override
  public SyncChatsUseCase get() {
    // Resolves the nine dependencies in parameter order, asking each provider once, and builds a
    // new use case per call. If a provider such as determineInboxLimitUseCaseProvider throws, the
    // providers after it are not asked and no use case is built.
    return newInstance(messageRepositoryProvider.get(), inboxRepositoryProvider.get(), groupChatRepositoryProvider.get(), profileRepositoryProvider.get(), activeChatMonitorProvider.get(), determineInboxLimitUseCaseProvider.get(), saveInboxUseCaseProvider.get(), loadingChatMonitorProvider.get(), loadingInboxMonitorProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike create() on the loading monitor factories, which
   * hands back one shared instance.
   */
  public static SyncChatsUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveChatMonitor> activeChatMonitorProvider,
      Provider<DetermineInboxLimitUseCase> determineInboxLimitUseCaseProvider,
      Provider<SaveInboxUseCase> saveInboxUseCaseProvider,
      Provider<LoadingChatMonitor> loadingChatMonitorProvider,
      Provider<LoadingInboxMonitor> loadingInboxMonitorProvider) {
    return new SyncChatsUseCase_Factory(messageRepositoryProvider, inboxRepositoryProvider, groupChatRepositoryProvider, profileRepositoryProvider, activeChatMonitorProvider, determineInboxLimitUseCaseProvider, saveInboxUseCaseProvider, loadingChatMonitorProvider, loadingInboxMonitorProvider);
  }

  /**
   * Builds the use case from values already in hand, and get() goes through here too. If the
   * constructor's parameters change, this signature, get(), create() and the factory constructor
   * must all change with them, in the same order.
   */
  public static SyncChatsUseCase newInstance(MessageRepository messageRepository,
      InboxRepository inboxRepository, GroupChatRepository groupChatRepository,
      ProfileRepository profileRepository, ActiveChatMonitor activeChatMonitor,
      DetermineInboxLimitUseCase determineInboxLimitUseCase, SaveInboxUseCase saveInboxUseCase,
      LoadingChatMonitor loadingChatMonitor, LoadingInboxMonitor loadingInboxMonitor) {
    return new SyncChatsUseCase(messageRepository, inboxRepository, groupChatRepository, profileRepository, activeChatMonitor, determineInboxLimitUseCase, saveInboxUseCase, loadingChatMonitor, loadingInboxMonitor);
  }
}
