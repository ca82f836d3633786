package ch.beekeeper.features.chat.dagger.components;
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatFragmentSubcomponent;
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatServiceSubcomponent;
import ch.beekeeper.features.chat.ui.chat.ChatFragment;
import ch.beekeeper.features.chat.ui.chat.views.helpers.JumpToBottomScrollHelper;
import ch.beekeeper.features.chat.ui.chatdetails.AddChatMemberFragment;
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsFragment;
import ch.beekeeper.features.chat.ui.creation.ChatCreationFragment;
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationFragment;
import ch.beekeeper.features.chat.ui.inbox.ArchiveFragment;
import ch.beekeeper.features.chat.ui.inbox.ChatsTabFragment;
import ch.beekeeper.features.chat.ui.inbox.InboxFragment;
import ch.beekeeper.features.chat.ui.messageinfo.MessageInfoFragment;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.SendFilesConfirmationFragment;
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.SendPhotoConfirmationFragment;
import ch.beekeeper.features.chat.ui.sharing.SharingFragment;
import ch.beekeeper.features.chat.usecases.messages.ProcessIncomingMessageUseCase;
import ch.beekeeper.features.chat.workers.sending.FileUploadBroadcastReceiver;
import ch.beekeeper.features.chat.workers.sending.FileUploadBroadcastReceiver_MembersInjector;
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker;
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker_MembersInjector;
import ch.beekeeper.features.chat.workers.sending.usecases.CleanUpSentMessagesUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.FileUploadToAttachmentUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.GetOutgoingMessagesUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.MessageSendingSchedulerUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.ProcessOutgoingMessageUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.ProcessOutgoingMessagesUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.UpdateMessageStatusUseCase;
import ch.beekeeper.features.chat.workers.sync.ChatSyncWorker;
import ch.beekeeper.features.chat.workers.sync.ChatSyncWorker_MembersInjector;
import ch.beekeeper.features.chat.workers.sync.usecases.DetermineInboxLimitUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.PruneOldMessagesUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.SyncChatsUseCase;
import ch.beekeeper.features.chat.xmpp.XMPPSessionService;
import ch.beekeeper.features.chat.xmpp.XMPPSessionService_MembersInjector;
import ch.beekeeper.features.chat.xmpp.usecases.DeleteGroupChatUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.GetXMPPConfigUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.HandleChatEventUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.OnAddedToGroupChatUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.ReplaceMessageWithTombstoneUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.UpdateMessageMarkAsReadUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.UpdateRedDotUseCase;
import ch.beekeeper.features.chat.xmpp.usecases.WaitForNetworkWithBackoffUseCase;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.domains.config.ConfigDAO;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.utils.CacheFileManager;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.ui.dagger.components.UIComponent;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer;
import ch.beekeeper.sdk.ui.utils.audio.AudioRecorderFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Chat feature component: it builds chat use cases from chat repositories and from objects
 * supplied by UIComponent. The UIComponent must be set before any subcomponent or provider below
 * is used.
 */
public final class DaggerChatComponent implements ChatComponent {
    private final DaggerChatComponent chatComponent = this;
    private final UIComponent uIComponent;

    /**
     * Injects background workers, the upload broadcast receiver and the XMPP service. Every
     * private factory below builds a new object on each call, so no use case here is shared
     * between two injections or between two fields of one target.
     */
    private static final class ChatServiceSubcomponentImpl implements ChatServiceSubcomponent {
        private final DaggerChatComponent chatComponent;

        private final ChatServiceSubcomponentImpl chatServiceSubcomponentImpl = this;

        private ChatServiceSubcomponentImpl(DaggerChatComponent chatComponent) {
          this.chatComponent = chatComponent;
        }

        /**
         * Each call returns a new instance. Two callers, such as a worker and the service, never
         * share state through it.
         */
        private GetOutgoingMessagesUseCase getOutgoingMessagesUseCase() {
          return new GetOutgoingMessagesUseCase(chatComponent.messageRepository());
        }

        private ProcessOutgoingMessageUseCase processOutgoingMessageUseCase() {
          // Throws NullPointerException at build time if UIComponent returns null for
          // fileRepository or clock. The worker then fails during injection rather than at send
          // time.
          return new ProcessOutgoingMessageUseCase(chatComponent.chatRepository(), chatComponent.messageRepository(), Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.fileRepository()), new FileUploadToAttachmentUseCase(), Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.clock()));
        }

        private UpdateMessageStatusUseCase updateMessageStatusUseCase() {
          return new UpdateMessageStatusUseCase(chatComponent.messageRepository());
        }

        private ProcessOutgoingMessagesUseCase processOutgoingMessagesUseCase() {
          // All three collaborators are built fresh for this one aggregate. Reusing them elsewhere
          // would not carry over any state they hold.
          return new ProcessOutgoingMessagesUseCase(getOutgoingMessagesUseCase(), processOutgoingMessageUseCase(), updateMessageStatusUseCase());
        }

        private MessageSendingSchedulerUseCase messageSendingSchedulerUseCase() {
          return new MessageSendingSchedulerUseCase(Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.workUtil()));
        }

        private CleanUpSentMessagesUseCase cleanUpSentMessagesUseCase() {
          return new CleanUpSentMessagesUseCase(chatComponent.messageRepository(), Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.clock()));
        }

        private DetermineInboxLimitUseCase determineInboxLimitUseCase() {
          return new DetermineInboxLimitUseCase(chatComponent.inboxRepository(), Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.clock()));
        }

        private SyncChatsUseCase syncChatsUseCase() {
          // The three monitors come from component-level providers, while
          // determineInboxLimitUseCase is built new here. Whether the monitors are shared depends
          // on how those providers are set up, not on this method.
          return new SyncChatsUseCase(chatComponent.messageRepository(), chatComponent.inboxRepository(), chatComponent.groupChatRepository(), Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.profileRepository()), chatComponent.activeChatMonitorProvider.get(), determineInboxLimitUseCase(), chatComponent.saveInboxUseCase(), chatComponent.loadingChatMonitorProvider.get(), chatComponent.loadingInboxMonitorProvider.get());
        }

        private PruneOldMessagesUseCase pruneOldMessagesUseCase() {
          // Pruning reads clock at build time. A null clock fails injection of ChatSyncWorker
          // before any prune runs.
          return new PruneOldMessagesUseCase(chatComponent.messageRepository(), chatComponent.inboxRepository(), chatComponent.messageTranslationRepository(), Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.clock()));
        }

        private GetXMPPConfigUseCase getXMPPConfigUseCase() {
          return new GetXMPPConfigUseCase(Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.configRepository()));
        }

        private WaitForNetworkWithBackoffUseCase waitForNetworkWithBackoffUseCase() {
          return new WaitForNetworkWithBackoffUseCase(Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()), Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.schedulerProvider()));
        }

        /**
         * This starter is for ChatSyncWorker. Do not confuse it with chatComponent.starter(),
         * which is the one given to message-sending fields.
         */
        private ChatSyncWorker.Starter starter() {
          return new ChatSyncWorker.Starter(Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.workUtil()));
        }

        /**
         * Called twice during XMPP injection, once inside handleChatEventUseCase and once for the
         * service's own field. The two resulting objects are separate instances.
         */
        private UpdateRedDotUseCase updateRedDotUseCase() {
          return new UpdateRedDotUseCase(chatComponent.redDotRepository());
        }

        private ReplaceMessageWithTombstoneUseCase replaceMessageWithTombstoneUseCase() {
          return new ReplaceMessageWithTombstoneUseCase(chatComponent.messageRepository(), chatComponent.inboxRepository());
        }

        private DeleteGroupChatUseCase deleteGroupChatUseCase() {
          return new DeleteGroupChatUseCase(chatComponent.messageRepository(), chatComponent.groupChatRepository(), chatComponent.unreadMarkerRepository());
        }

        private OnAddedToGroupChatUseCase onAddedToGroupChatUseCase() {
          return new OnAddedToGroupChatUseCase(chatComponent.groupChatRepository(), chatComponent.fetchAndStoreUnreadMarkerUseCase());
        }

        private HandleChatEventUseCase handleChatEventUseCase() {
          // The userPreferences value passed here comes from a separate UIComponent call from the
          // one injected into the service at injectXMPPSessionService. Sameness depends on
          // UIComponent.
          return new HandleChatEventUseCase(chatComponent.chatStateAddonRepository(), chatComponent.groupChatRepository(), updateRedDotUseCase(), replaceMessageWithTombstoneUseCase(), deleteGroupChatUseCase(), Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()), onAddedToGroupChatUseCase());
        }

        private UpdateMessageMarkAsReadUseCase updateMessageMarkAsReadUseCase() {
          return new UpdateMessageMarkAsReadUseCase(chatComponent.messageRepository(), chatComponent.inboxRepository(), chatComponent.fetchRedDotUseCase(), chatComponent.updateUnreadMarkerUseCase());
        }

        private ProcessIncomingMessageUseCase processIncomingMessageUseCase() {
          // Shares chatComponent.updateUnreadMarkerUseCase() with the mark-as-read path only if
          // that outer method returns a shared instance.
          return new ProcessIncomingMessageUseCase(chatComponent.chatRepository(), Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.configRepository()), chatComponent.updateUnreadMarkerUseCase());
        }

        /**
         * Fields are set on an already constructed worker. Call this before the worker reads any
         * of them.
         */
        @Override
        public void inject(MessageSendingWorker messageSendingWorker) {
          injectMessageSendingWorker(messageSendingWorker);
        }

        @Override
        public void inject(ChatSyncWorker chatSyncWorker) {
          injectChatSyncWorker(chatSyncWorker);
        }

        @Override
        public void inject(FileUploadBroadcastReceiver fileUploadBroadcastReceiver) {
          injectFileUploadBroadcastReceiver(fileUploadBroadcastReceiver);
        }

        @Override
        public void inject(XMPPSessionService xmppSessionService) {
          injectXMPPSessionService(xmppSessionService);
        }

        /**
         * Each field gets its own freshly built graph. A null from UIComponent throws part-way,
         * leaving earlier fields set and later ones unset.
         */
        private MessageSendingWorker injectMessageSendingWorker(MessageSendingWorker instance) {
          MessageSendingWorker_MembersInjector.injectProcessOutgoingMessagesUseCase(instance, processOutgoingMessagesUseCase());
          MessageSendingWorker_MembersInjector.injectMessageSendingSchedulerUseCase(instance, messageSendingSchedulerUseCase());
          MessageSendingWorker_MembersInjector.injectCleanUpSentMessagesUseCase(instance, cleanUpSentMessagesUseCase());
          return instance;
        }

        private ChatSyncWorker injectChatSyncWorker(ChatSyncWorker instance) {
          ChatSyncWorker_MembersInjector.injectSyncChatsUseCase(instance, syncChatsUseCase());
          ChatSyncWorker_MembersInjector.injectPruneOldMessagesUseCase(instance, pruneOldMessagesUseCase());
          return instance;
        }

        private FileUploadBroadcastReceiver injectFileUploadBroadcastReceiver(
            FileUploadBroadcastReceiver instance) {
          // Uses the component-level starter, so the receiver can schedule message sending without
          // the sync-worker starter.
          FileUploadBroadcastReceiver_MembersInjector.injectMessageSendingWorkerStarter(instance, chatComponent.starter());
          return instance;
        }

        /**
         * Sets every field of the service in this fixed order. If a UIComponent provision returns
         * null, a NullPointerException stops injection at that step, leaving all later fields
         * unset. Call this before the service starts its session.
         */
        private XMPPSessionService injectXMPPSessionService(XMPPSessionService instance) {
          XMPPSessionService_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
          XMPPSessionService_MembersInjector.injectChatActions(instance, chatComponent.chatActionsProvider.get());
          XMPPSessionService_MembersInjector.injectMessageRepository(instance, chatComponent.messageRepository());
          XMPPSessionService_MembersInjector.injectInboxRepository(instance, chatComponent.inboxRepository());
          XMPPSessionService_MembersInjector.injectGetXMPPConfigUseCase(instance, getXMPPConfigUseCase());
          // The monitor comes from a component provider, so the service observes whatever instance
          // that provider yields, possibly one shared with UI code.
          XMPPSessionService_MembersInjector.injectXmppConnectionMonitor(instance, chatComponent.xMPPConnectionMonitorProvider.get());
          XMPPSessionService_MembersInjector.injectWaitForNetworkWithBackoffUseCase(instance, waitForNetworkWithBackoffUseCase());
          // The local starter() yields a ChatSyncWorker.Starter. The next line intentionally uses
          // the outer component's starter for message sending. Swapping them would cross-wire
          // which worker each field schedules.
          XMPPSessionService_MembersInjector.injectChatSyncWorkerStarter(instance, starter());
          XMPPSessionService_MembersInjector.injectMessageSendingWorkerStarter(instance, chatComponent.starter());
          XMPPSessionService_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.schedulerProvider()));
          XMPPSessionService_MembersInjector.injectChatEventUseCase(instance, handleChatEventUseCase());
          // The fetch use case comes from the outer component, while updateRedDotUseCase is built
          // locally. The service therefore holds a red-dot updater distinct from the one inside
          // handleChatEventUseCase.
          XMPPSessionService_MembersInjector.injectFetchRedDotUseCase(instance, chatComponent.fetchRedDotUseCase());
          XMPPSessionService_MembersInjector.injectUpdateRedDotUseCase(instance, updateRedDotUseCase());
          // Built new for this service. Its fetchRedDotUseCase dependency is a separate outer call
          // from the one injected just above.
          XMPPSessionService_MembersInjector.injectUpdateMessageMarkAsReadUseCase(instance, updateMessageMarkAsReadUseCase());
          XMPPSessionService_MembersInjector.injectStoreMessagesUseCase(instance, chatComponent.storeMessagesUseCase());
          XMPPSessionService_MembersInjector.injectProcessIncomingMessageUseCase(instance, processIncomingMessageUseCase());
          return instance;
        }
    }

    /**
     * Injects chat screens. Each inject call delegates to a matching member-injection method on
     * the same target, so a fragment must be injected before it reads its fields.
     */
    private static final class ChatFragmentSubcomponentImpl implements ChatFragmentSubcomponent {
        private final DaggerChatComponent chatComponent;

        private final ChatFragmentSubcomponentImpl chatFragmentSubcomponentImpl = this;

        private ChatFragmentSubcomponentImpl(DaggerChatComponent chatComponent) {
          this.chatComponent = chatComponent;
        }

        /**
         * A new helper is made per call, bound to the application context and scheduler provider
         * from UIComponent. A null from either throws when it is built.
         */
        private JumpToBottomScrollHelper jumpToBottomScrollHelper() {
          return new JumpToBottomScrollHelper(Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.context()), Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.schedulerProvider()));
        }

        @Override
        public void inject(AddChatMemberFragment addChatMemberFragment) {
          injectAddChatMemberFragment(addChatMemberFragment);
        }

        @Override
        public void inject(ArchiveFragment archiveFragment) {
          injectArchiveFragment(archiveFragment);
        }

        @Override
        public void inject(ChatCreationFragment chatCreationFragment) {
          injectChatCreationFragment(chatCreationFragment);
        }

        @Override
        public void inject(ChatDetailsFragment chatDetailsFragment) {
          injectChatDetailsFragment(chatDetailsFragment);
        }

        @Override
        public void inject(ChatFragment chatFragment) {
          injectChatFragment(chatFragment);
        }

        @Override
        public void inject(ChatsTabFragment chatsTabFragment) {
          injectChatsTabFragment(chatsTabFragment);
        }

        @Override
        public void inject(GroupChatCreationFragment groupChatCreationFragment) {
          injectGroupChatCreationFragment(groupChatCreationFragment);
        }

        @Override
        public void inject(InboxFragment inboxFragment) {
          injectInboxFragment(inboxFragment);
        }

        @Override
        public void inject(MessageInfoFragment messageInfoFragment) {
          injectMessageInfoFragment(messageInfoFragment);
        }

        @Override
        public void inject(SendFilesConfirmationFragment sendFilesConfirmationFragment) {
          injectSendFilesConfirmationFragment(sendFilesConfirmationFragment);
        }

        @Override
        public void inject(SendPhotoConfirmationFragment sendPhotoConfirmationFragment) {
          injectSendPhotoConfirmationFragment(sendPhotoConfirmationFragment);
        }

        @Override
        public void inject(SharingFragment sharingFragment) {
          injectSharingFragment(sharingFragment);
        }
    }

    /**
     * Adapts UIComponent.configRepository() to a Provider. Each get() asks UIComponent again, and
     * nothing is cached here, so instance identity is whatever UIComponent returns.
     */
    private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_configRepository
            implements Provider<ConfigRepository> {
        private final UIComponent uIComponent;

        ch_beekeeper_sdk_ui_dagger_components_UIComponent_configRepository(UIComponent uIComponent) {
          this.uIComponent = uIComponent;
        }

        @Override
        public ConfigRepository get() {
          // Throws NullPointerException if UIComponent yields null. Callers of get() never receive
          // null.
          return Preconditions.checkNotNullFromComponent(uIComponent.configRepository());
        }
    }

    /**
     * Provider over UIComponent.configDAO(). It re-queries on every get() and rejects null with
     * NullPointerException.
     */
    private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_configDAO
            implements Provider<ConfigDAO> {
        private final UIComponent uIComponent;

        ch_beekeeper_sdk_ui_dagger_components_UIComponent_configDAO(UIComponent uIComponent) {
          this.uIComponent = uIComponent;
        }

        @Override
        public ConfigDAO get() {
          return Preconditions.checkNotNullFromComponent(uIComponent.configDAO());
        }
    }

    /**
     * Provider over UIComponent.clock(). It re-queries on every get(), so a replaced clock in
     * UIComponent is seen by later calls.
     */
    private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_clock implements Provider<Clock> {
        private final UIComponent uIComponent;

        ch_beekeeper_sdk_ui_dagger_components_UIComponent_clock(UIComponent uIComponent) {
          this.uIComponent = uIComponent;
        }

        @Override
        public Clock get() {
          return Preconditions.checkNotNullFromComponent(uIComponent.clock());
        }
    }

    /**
     * Provider over UIComponent.cacheFileManager(). It re-queries on every get() and rejects null.
     */
    private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_cacheFileManager
            implements Provider<CacheFileManager> {
        private final UIComponent uIComponent;

        ch_beekeeper_sdk_ui_dagger_components_UIComponent_cacheFileManager(UIComponent uIComponent) {
          this.uIComponent = uIComponent;
        }

        @Override
        public CacheFileManager get() {
          return Preconditions.checkNotNullFromComponent(uIComponent.cacheFileManager());
        }
    }

    /**
     * Provider over UIComponent.beekeeperClient(). It re-queries on every get() and rejects null.
     */
    private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_beekeeperClient
            implements Provider<BeekeeperClient> {
        private final UIComponent uIComponent;

        ch_beekeeper_sdk_ui_dagger_components_UIComponent_beekeeperClient(UIComponent uIComponent) {
          this.uIComponent = uIComponent;
        }

        @Override
        public BeekeeperClient get() {
          return Preconditions.checkNotNullFromComponent(uIComponent.beekeeperClient());
        }
    }

    /**
     * Provider over UIComponent.audioRecorderFactory(). It re-queries on every get() and rejects
     * null.
     */
    private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_audioRecorderFactory
            implements Provider<AudioRecorderFactory> {
        private final UIComponent uIComponent;

        ch_beekeeper_sdk_ui_dagger_components_UIComponent_audioRecorderFactory(UIComponent uIComponent) {
          this.uIComponent = uIComponent;
        }

        @Override
        public AudioRecorderFactory get() {
          return Preconditions.checkNotNullFromComponent(uIComponent.audioRecorderFactory());
        }
    }

    /**
     * Provider over UIComponent.audioPlayer(). Whether repeated get() calls return one player
     * depends only on UIComponent.
     */
    private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_audioPlayer
            implements Provider<AudioPlayer> {
        private final UIComponent uIComponent;

        ch_beekeeper_sdk_ui_dagger_components_UIComponent_audioPlayer(UIComponent uIComponent) {
          this.uIComponent = uIComponent;
        }

        @Override
        public AudioPlayer get() {
          return Preconditions.checkNotNullFromComponent(uIComponent.audioPlayer());
        }
    }

    /**
     * Provider over UIComponent.appStateHelper(). It re-queries on every get() and rejects null.
     */
    private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_appStateHelper
            implements Provider<AppStateHelper> {
        private final UIComponent uIComponent;

        ch_beekeeper_sdk_ui_dagger_components_UIComponent_appStateHelper(UIComponent uIComponent) {
          this.uIComponent = uIComponent;
        }

        @Override
        public AppStateHelper get() {
          return Preconditions.checkNotNullFromComponent(uIComponent.appStateHelper());
        }
    }

    /**
     * Provider over UIComponent.apiManager(). It re-queries on every get() and rejects null.
     */
    private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_apiManager
            implements Provider<APIManager> {
        private final UIComponent uIComponent;

        ch_beekeeper_sdk_ui_dagger_components_UIComponent_apiManager(UIComponent uIComponent) {
          this.uIComponent = uIComponent;
        }

        @Override
        public APIManager get() {
          return Preconditions.checkNotNullFromComponent(uIComponent.apiManager());
        }
    }
}
