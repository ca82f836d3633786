/*
 * Puts sixteen collaborators into an XMPPSessionService that already exists: repositories, user
 * preferences, chat actions, a connection monitor, worker starters, a scheduler source and a set
 * of use cases. The constructor only stores one provider per dependency, and nothing is resolved
 * until injectMembers runs. That method asks each provider in turn and hands the result to a
 * matching static inject method, which writes the service field. Those static methods can also be
 * called one at a time, for example to set a single field by hand.
 */
package ch.beekeeper.features.chat.xmpp;

import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.usecases.messages.ProcessIncomingMessageUseCase;
import ch.beekeeper.features.chat.usecases.messages.StoreMessagesUseCase;
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.FetchRedDotUseCase;
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker;
import ch.beekeeper.features.chat.workers.sync.ChatSyncWorker;
import ch.beekeeper.features.chat.xmpp.usecases.GetXMPPConfigUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.HandleChatEventUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.UpdateMessageMarkAsReadUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.UpdateRedDotUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.WaitForNetworkWithBackoffUseCase;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XMPPSessionService_MembersInjector implements MembersInjector<XMPPSessionService> {
  /**
   * Each Provider field is final and set once in the constructor, and the injector keeps no other
   * state, so one instance can inject any number of services.
   */
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ChatActions> chatActionsProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<GetXMPPConfigUseCase> getXMPPConfigUseCaseProvider;

  private final Provider<XMPPConnectionMonitor> xmppConnectionMonitorProvider;

  private final Provider<WaitForNetworkWithBackoffUseCase> waitForNetworkWithBackoffUseCaseProvider;

  /**
   * The two worker starters are nested types of ChatSyncWorker and MessageSendingWorker. Only the
   * starters, not the workers, reach the service through this injector.
   */
  private final Provider<ChatSyncWorker.Starter> chatSyncWorkerStarterProvider;

  private final Provider<MessageSendingWorker.Starter> messageSendingWorkerStarterProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Holds a HandleChatEventUseCase, although the provider and the target field are named
   * chatEventUseCase. injectChatEventUseCase writes that field by name, so renaming it on the
   * service needs a matching edit there.
   */
  private final Provider<HandleChatEventUseCase> chatEventUseCaseProvider;

  private final Provider<FetchRedDotUseCase> fetchRedDotUseCaseProvider;

  private final Provider<UpdateRedDotUseCase> updateRedDotUseCaseProvider;

  private final Provider<UpdateMessageMarkAsReadUseCase> updateMessageMarkAsReadUseCaseProvider;

  private final Provider<StoreMessagesUseCase> storeMessagesUseCaseProvider;

  private final Provider<ProcessIncomingMessageUseCase> processIncomingMessageUseCaseProvider;

  /**
   * Every parameter has its own type, so passing two providers in swapped positions fails to
   * compile rather than wiring the wrong dependency. A null provider is stored as is and only
   * fails when injectMembers calls get on it.
   */
  public XMPPSessionService_MembersInjector(
      Provider<UserPreferences> preferencesProvider,
      Provider<ChatActions> chatActionsProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<GetXMPPConfigUseCase> getXMPPConfigUseCaseProvider,
      Provider<XMPPConnectionMonitor> xmppConnectionMonitorProvider,
      Provider<WaitForNetworkWithBackoffUseCase> waitForNetworkWithBackoffUseCaseProvider,
      Provider<ChatSyncWorker.Starter> chatSyncWorkerStarterProvider,
      Provider<MessageSendingWorker.Starter> messageSendingWorkerStarterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<HandleChatEventUseCase> chatEventUseCaseProvider,
      Provider<FetchRedDotUseCase> fetchRedDotUseCaseProvider,
      Provider<UpdateRedDotUseCase> updateRedDotUseCaseProvider,
      Provider<UpdateMessageMarkAsReadUseCase> updateMessageMarkAsReadUseCaseProvider,
      Provider<StoreMessagesUseCase> storeMessagesUseCaseProvider,
      Provider<ProcessIncomingMessageUseCase> processIncomingMessageUseCaseProvider) {
    // Only references are kept and no provider is called here, so building the injector cannot
    // fail because a dependency can't be created.
    this.preferencesProvider = preferencesProvider;
    this.chatActionsProvider = chatActionsProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.getXMPPConfigUseCaseProvider = getXMPPConfigUseCaseProvider;
    this.xmppConnectionMonitorProvider = xmppConnectionMonitorProvider;
    this.waitForNetworkWithBackoffUseCaseProvider = waitForNetworkWithBackoffUseCaseProvider;
    this.chatSyncWorkerStarterProvider = chatSyncWorkerStarterProvider;
    this.messageSendingWorkerStarterProvider = messageSendingWorkerStarterProvider;
    this.schedulerProvider = schedulerProvider;
    this.chatEventUseCaseProvider = chatEventUseCaseProvider;
    this.fetchRedDotUseCaseProvider = fetchRedDotUseCaseProvider;
    this.updateRedDotUseCaseProvider = updateRedDotUseCaseProvider;
    this.updateMessageMarkAsReadUseCaseProvider = updateMessageMarkAsReadUseCaseProvider;
    this.storeMessagesUseCaseProvider = storeMessagesUseCaseProvider;
    this.processIncomingMessageUseCaseProvider = processIncomingMessageUseCaseProvider;
  }

  /**
   * Returns the same injector the constructor would, typed as the MembersInjector interface so
   * callers depend only on injectMembers.
   */
  public static MembersInjector<XMPPSessionService> create(
      Provider<UserPreferences> preferencesProvider, Provider<ChatActions> chatActionsProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<GetXMPPConfigUseCase> getXMPPConfigUseCaseProvider,
      Provider<XMPPConnectionMonitor> xmppConnectionMonitorProvider,
      Provider<WaitForNetworkWithBackoffUseCase> waitForNetworkWithBackoffUseCaseProvider,
      Provider<ChatSyncWorker.Starter> chatSyncWorkerStarterProvider,
      Provider<MessageSendingWorker.Starter> messageSendingWorkerStarterProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<HandleChatEventUseCase> chatEventUseCaseProvider,
      Provider<FetchRedDotUseCase> fetchRedDotUseCaseProvider,
      Provider<UpdateRedDotUseCase> updateRedDotUseCaseProvider,
      Provider<UpdateMessageMarkAsReadUseCase> updateMessageMarkAsReadUseCaseProvider,
      Provider<StoreMessagesUseCase> storeMessagesUseCaseProvider,
      Provider<ProcessIncomingMessageUseCase> processIncomingMessageUseCaseProvider) {
    // Argument order matches the constructor position for position, and since the types differ the
    // compiler enforces that.
    return new XMPPSessionService_MembersInjector(preferencesProvider, chatActionsProvider, messageRepositoryProvider, inboxRepositoryProvider, getXMPPConfigUseCaseProvider, xmppConnectionMonitorProvider, waitForNetworkWithBackoffUseCaseProvider, chatSyncWorkerStarterProvider, messageSendingWorkerStarterProvider, schedulerProvider, chatEventUseCaseProvider, fetchRedDotUseCaseProvider, updateRedDotUseCaseProvider, updateMessageMarkAsReadUseCaseProvider, storeMessagesUseCaseProvider, processIncomingMessageUseCaseProvider);
  }

  /**
   * Calls get on every provider once per injection, in the order the provider fields are declared,
   * and writes each value before asking for the next. If a provider throws, the fields already
   * written keep their new values and the later ones stay as they were. Injecting the same service
   * twice replaces all sixteen fields with what the providers return on the second pass.
   */
  @Override
  public void injectMembers(XMPPSessionService instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectChatActions(instance, chatActionsProvider.get());
    injectMessageRepository(instance, messageRepositoryProvider.get());
    injectInboxRepository(instance, inboxRepositoryProvider.get());
    injectGetXMPPConfigUseCase(instance, getXMPPConfigUseCaseProvider.get());
    injectXmppConnectionMonitor(instance, xmppConnectionMonitorProvider.get());
    injectWaitForNetworkWithBackoffUseCase(instance, waitForNetworkWithBackoffUseCaseProvider.get());
    injectChatSyncWorkerStarter(instance, chatSyncWorkerStarterProvider.get());
    injectMessageSendingWorkerStarter(instance, messageSendingWorkerStarterProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectChatEventUseCase(instance, chatEventUseCaseProvider.get());
    injectFetchRedDotUseCase(instance, fetchRedDotUseCaseProvider.get());
    injectUpdateRedDotUseCase(instance, updateRedDotUseCaseProvider.get());
    injectUpdateMessageMarkAsReadUseCase(instance, updateMessageMarkAsReadUseCaseProvider.get());
    injectStoreMessagesUseCase(instance, storeMessagesUseCaseProvider.get());
    // This is last in the sequence, so by the time it runs the other fifteen fields have been set.
    injectProcessIncomingMessageUseCase(instance, processIncomingMessageUseCaseProvider.get());
  }

  /**
   * Each static inject method is a single field assignment. It needs the target field to be
   * visible from this package and does no null check. It overwrites whatever the service held
   * before, so passing null clears that dependency.
   */
  public static void injectPreferences(XMPPSessionService instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectChatActions(XMPPSessionService instance, ChatActions chatActions) {
    instance.chatActions = chatActions;
  }

  public static void injectMessageRepository(XMPPSessionService instance,
      MessageRepository messageRepository) {
    instance.messageRepository = messageRepository;
  }

  public static void injectInboxRepository(XMPPSessionService instance,
      InboxRepository inboxRepository) {
    instance.inboxRepository = inboxRepository;
  }

  public static void injectGetXMPPConfigUseCase(XMPPSessionService instance,
      GetXMPPConfigUseCase getXMPPConfigUseCase) {
    instance.getXMPPConfigUseCase = getXMPPConfigUseCase;
  }

  public static void injectXmppConnectionMonitor(XMPPSessionService instance,
      XMPPConnectionMonitor xmppConnectionMonitor) {
    instance.xmppConnectionMonitor = xmppConnectionMonitor;
  }

  public static void injectWaitForNetworkWithBackoffUseCase(XMPPSessionService instance,
      WaitForNetworkWithBackoffUseCase waitForNetworkWithBackoffUseCase) {
    instance.waitForNetworkWithBackoffUseCase = waitForNetworkWithBackoffUseCase;
  }

  public static void injectChatSyncWorkerStarter(XMPPSessionService instance,
      ChatSyncWorker.Starter chatSyncWorkerStarter) {
    // The starter is only stored and never invoked, so injection itself starts no worker.
    instance.chatSyncWorkerStarter = chatSyncWorkerStarter;
  }

  public static void injectMessageSendingWorkerStarter(XMPPSessionService instance,
      MessageSendingWorker.Starter messageSendingWorkerStarter) {
    instance.messageSendingWorkerStarter = messageSendingWorkerStarter;
  }

  public static void injectSchedulerProvider(XMPPSessionService instance,
      SchedulerProvider schedulerProvider) {
    // The parameter shares its name with this injector's own schedulerProvider field, but here it
    // is the SchedulerProvider value already taken from that provider.
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectChatEventUseCase(XMPPSessionService instance,
      HandleChatEventUseCase chatEventUseCase) {
    instance.chatEventUseCase = chatEventUseCase;
  }

  public static void injectFetchRedDotUseCase(XMPPSessionService instance,
      FetchRedDotUseCase fetchRedDotUseCase) {
    // FetchRedDotUseCase comes from the bottom-navigation package, while the red-dot updater comes
    // from the xmpp use cases; both are stored side by side on the service.
    instance.fetchRedDotUseCase = fetchRedDotUseCase;
  }

  public static void injectUpdateRedDotUseCase(XMPPSessionService instance,
      UpdateRedDotUseCase updateRedDotUseCase) {
    instance.updateRedDotUseCase = updateRedDotUseCase;
  }

  public static void injectUpdateMessageMarkAsReadUseCase(XMPPSessionService instance,
      UpdateMessageMarkAsReadUseCase updateMessageMarkAsReadUseCase) {
    instance.updateMessageMarkAsReadUseCase = updateMessageMarkAsReadUseCase;
  }

  public static void injectStoreMessagesUseCase(XMPPSessionService instance,
      StoreMessagesUseCase storeMessagesUseCase) {
    // The message-storing and incoming-message-processing use cases are separate objects, each
    // from its own provider, so binding one does not supply the other.
    instance.storeMessagesUseCase = storeMessagesUseCase;
  }

  public static void injectProcessIncomingMessageUseCase(XMPPSessionService instance,
      ProcessIncomingMessageUseCase processIncomingMessageUseCase) {
    instance.processIncomingMessageUseCase = processIncomingMessageUseCase;
  }
}
