package ch.beekeeper.features.chat.dagger.components;

import android.app.Application;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideChatStateAddonDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideGroupChatDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideInboxDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideMessageDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideRedDotDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideTranslationDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideUnreadMarkerDAOFactory;
import ch.beekeeper.features.chat.data.daos.ChatStateAddonDAO;
import ch.beekeeper.features.chat.data.daos.GroupChatDAO;
import ch.beekeeper.features.chat.data.daos.InboxDAO;
import ch.beekeeper.features.chat.data.daos.MessageDAO;
import ch.beekeeper.features.chat.data.daos.MessageTranslationDAO;
import ch.beekeeper.features.chat.data.daos.RedDotDAO;
import ch.beekeeper.features.chat.data.daos.UnreadMarkerDAO;
import ch.beekeeper.features.chat.data.repositories.ChatRepository;
import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository;
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository;
import ch.beekeeper.features.chat.data.repositories.RedDotRepository;
import ch.beekeeper.features.chat.data.repositories.TypingNotificationRepository;
import ch.beekeeper.features.chat.data.repositories.UnreadMarkerRepository;
import ch.beekeeper.features.chat.data.services.GroupChatServiceProvider;
import ch.beekeeper.features.chat.data.services.MessageTranslationServiceProvider;
import ch.beekeeper.features.chat.ui.chat.usecases.RefetchOwnMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.RemotePlayerUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.RemoveMessageTranslationUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.RemovedFromChatUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ResendMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.SendFileMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.SendMessageUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.StoreMessageDraftUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatOpenedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackContentSharedIntoChatUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackMessageContextMenuUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackMessageReceiptsOpenedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackingHelper;
import ch.beekeeper.features.chat.ui.chat.usecases.TranslateMessageUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TranslationConsentUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.UserTypingUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.VoiceRecordingDownloadUseCase;
import ch.beekeeper.features.chat.ui.chat.utils.RepliedMessageMapper;
import ch.beekeeper.features.chat.ui.chat.utils.ReplyingStateManager;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.RemoveMemberUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.TrackChatInfoWindowOpenedUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.UpdateInboxIfNeededUseCase;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.UpdateFilesListUseCase;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.viewmodels.SendFilesConfirmationViewModel;
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.usecases.UpdateActivePreviewUseCase;
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.usecases.UpdatePhotosListUseCase;
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.viewmodels.SendPhotoConfirmationViewModel;
import ch.beekeeper.features.chat.ui.sharing.viewmodels.SharingViewModel;
import ch.beekeeper.features.chat.usecases.inbox.SaveInboxUseCase;
import ch.beekeeper.features.chat.usecases.messages.StoreMessagesUseCase;
import ch.beekeeper.features.chat.usecases.messages.UpdateInboxOnNewMessagesUseCase;
import ch.beekeeper.features.chat.usecases.settings.UpdateSettingUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.CheckIfCanUpdateUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.FetchAndStoreUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.StoreUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.UpdateUnreadMarkerUseCase;
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.FetchRedDotUseCase;
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.ShouldShowRedDotUseCase;
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker;
import ch.beekeeper.features.chat.xmpp.ChatActions;
import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor;
import ch.beekeeper.features.chat.xmpp.XMPPServiceManager;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.core.utils.workers.WorkUtil;
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics;
import ch.beekeeper.sdk.ui.dagger.components.UIComponent;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowProfileUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;
import ch.beekeeper.sdk.ui.utils.VibrationUtils;
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component wiring for the chat feature. Fields hold providers only for objects built
 * through a Provider. Everything else comes from the private factory methods below, and each call
 * to one of those builds a new graph. For example, saveInboxUseCase() builds its own
 * RedDotRepository inside inboxRepository(). It shares no instance with a repository created by
 * another call.
 */
public final class DaggerChatComponent implements ChatComponent {
    /**
     * Self-reference in the generated-component style, which gives nested factory code a stable
     * handle on this instance.
     */
    private final DaggerChatComponent chatComponent = this;

    /**
     * Parent component that supplies the platform and SDK dependencies such as context, workUtil,
     * configDAO, fileDAO, configRepository and schedulerProvider. Each value read from it is
     * null-checked at the point of use.
     */
    private final UIComponent uIComponent;

    private Provider<ChatActions> chatActionsProvider;

    private Provider<GroupChatServiceProvider> groupChatServiceProvider;

    private Provider<MessageTranslationServiceProvider> messageTranslationServiceProvider;

    private Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

    private Provider<RedDotRepository> redDotRepositoryProvider;

    private Provider<RefetchOwnMessagesUseCase> refetchOwnMessagesUseCaseProvider;

    private Provider<RemotePlayerUseCase> remotePlayerUseCaseProvider;

    private Provider<RemoveMemberUseCase> removeMemberUseCaseProvider;

    private Provider<RemoveMessageTranslationUseCase> removeMessageTranslationUseCaseProvider;

    private Provider<RemovedFromChatUseCase> removedFromChatUseCaseProvider;

    private Provider<RepliedMessageMapper> repliedMessageMapperProvider;

    private Provider<ReplyingStateManager> replyingStateManagerProvider;

    private Provider<ResendMessagesUseCase> resendMessagesUseCaseProvider;

    private Provider<ResourceUtils> resourceUtilsProvider;

    private Provider<SaveInboxUseCase> saveInboxUseCaseProvider;

    private Provider<SchedulerProvider> schedulerProvider;

    private Provider<SendFileMessagesUseCase> sendFileMessagesUseCaseProvider;

    private Provider<SendFilesConfirmationViewModel> sendFilesConfirmationViewModelProvider;

    private Provider<SendMessageUseCase> sendMessageUseCaseProvider;

    private Provider<SendPhotoConfirmationViewModel> sendPhotoConfirmationViewModelProvider;

    private Provider<SharingAnalytics> sharingAnalyticsProvider;

    private Provider<SharingViewModel> sharingViewModelProvider;

    private Provider<ShowProfileUseCase> showProfileUseCaseProvider;

    private Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider;

    private Provider<MessageSendingWorker.Starter> starterProvider;

    /**
     * Suffix 2 separates the file-download starter from the message-sending starter in the field
     * above, since both types are named Starter.
     */
    private Provider<FileDownloadWorker.Starter> starterProvider2;

    private Provider<StoreMessageDraftUseCase> storeMessageDraftUseCaseProvider;

    private Provider<StoreMessagesUseCase> storeMessagesUseCaseProvider;

    private Provider<StoreUnreadMarkerUseCase> storeUnreadMarkerUseCaseProvider;

    private Provider<TrackChatInfoWindowOpenedUseCase> trackChatInfoWindowOpenedUseCaseProvider;

    private Provider<TrackChatOpenedUseCase> trackChatOpenedUseCaseProvider;

    private Provider<TrackContentSharedIntoChatUseCase> trackContentSharedIntoChatUseCaseProvider;

    private Provider<TrackMessageContextMenuUseCase> trackMessageContextMenuUseCaseProvider;

    private Provider<TrackMessageReceiptsOpenedUseCase> trackMessageReceiptsOpenedUseCaseProvider;

    private Provider<TrackingHelper> trackingHelperProvider;

    private Provider<TranslateMessageUseCase> translateMessageUseCaseProvider;

    private Provider<TranslationConsentUseCase> translationConsentUseCaseProvider;

    private Provider<TypingNotificationRepository> typingNotificationRepositoryProvider;

    private Provider<UnreadMarkerRepository> unreadMarkerRepositoryProvider;

    private Provider<UpdateActivePreviewUseCase> updateActivePreviewUseCaseProvider;

    private Provider<UpdateFilesListUseCase> updateFilesListUseCaseProvider;

    private Provider<UpdateInboxIfNeededUseCase> updateInboxIfNeededUseCaseProvider;

    private Provider<UpdateInboxOnNewMessagesUseCase> updateInboxOnNewMessagesUseCaseProvider;

    private Provider<UpdatePhotosListUseCase> updatePhotosListUseCaseProvider;

    private Provider<UpdateSettingUseCase> updateSettingUseCaseProvider;

    private Provider<UpdateUnreadMarkerUseCase> updateUnreadMarkerUseCaseProvider;

    private Provider<UserPreferences> userPreferencesProvider;

    private Provider<UserTypingUseCase> userTypingUseCaseProvider;

    private Provider<VibrationUtils> vibrationUtilsProvider;

    private Provider<VoiceRecordingDownloadUseCase> voiceRecordingDownloadUseCaseProvider;

    private Provider<WorkUtil> workUtilProvider;

    private Provider<XMPPConnectionMonitor> xMPPConnectionMonitorProvider;

    private Provider<XMPPServiceManager> xMPPServiceManagerProvider;

    /**
     * Private so that instances are created only through builder(). The parent component is stored
     * before the initialize methods run, so any factory they reach can already read uIComponent.
     */
    private DaggerChatComponent(UIComponent uIComponentParam,
        Application applicationParam) {
        this.uIComponent = uIComponentParam;
        // Provider setup is split across two methods, and both must run before any factory method
        // below is used. Those methods dereference provider fields such as chatActionsProvider and
        // xMPPConnectionMonitorProvider, which stay null until initialization.
        initialize(uIComponentParam, applicationParam);
        initialize2(uIComponentParam, applicationParam);
    }

    public static ChatComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new Starter on each call, wrapping the WorkUtil taken from the parent component.
     */
    private MessageSendingWorker.Starter starter() {
        // checkNotNullFromComponent throws if the parent returns null for workUtil, so a missing
        // binding fails here rather than deeper in the worker.
        return new MessageSendingWorker.Starter(Preconditions.checkNotNullFromComponent(uIComponent.workUtil()));
    }

    /**
     * Each call creates a new RealmFactory from the parent's context. Every DAO below therefore
     * gets its own factory instance.
     */
    private RealmFactory realmFactory() {
        return new RealmFactory(Preconditions.checkNotNullFromComponent(uIComponent.context()));
    }

    /**
     * Like realmFactory(), this returns a fresh handler per call. DAOs built in one graph do not
     * share a transaction handler instance.
     */
    private RealmTransactionHandler realmTransactionHandler() {
        return new RealmTransactionHandler(Preconditions.checkNotNullFromComponent(uIComponent.context()));
    }

    /**
     * Every DAO is made by its ChatModule factory from the pair (realmFactory,
     * realmTransactionHandler), in that order.
     */
    private RedDotDAO redDotDAO() {
        return ChatModule_ProvideRedDotDAOFactory.provideRedDotDAO(realmFactory(), realmTransactionHandler());
    }

    private RedDotRepository redDotRepository() {
        // chatActionsProvider.get() is called per repository. Whether these calls share one
        // ChatActions depends on how that provider was set up in initialize.
        return new RedDotRepository(chatActionsProvider.get(), redDotDAO());
    }

    private ShouldShowRedDotUseCase shouldShowRedDotUseCase() {
        return new ShouldShowRedDotUseCase(redDotRepository());
    }

    private MessageDAO messageDAO() {
        return ChatModule_ProvideMessageDAOFactory.provideMessageDAO(realmFactory(), realmTransactionHandler());
    }

    /**
     * Takes configDAO and fileDAO from the parent. A null from either one throws before the
     * repository is built.
     */
    private MessageRepository messageRepository() {
        return new MessageRepository(chatActionsProvider.get(), messageDAO(), Preconditions.checkNotNullFromComponent(uIComponent.configDAO()), Preconditions.checkNotNullFromComponent(uIComponent.fileDAO()));
    }

    private ChatRepository chatRepository() {
        return new ChatRepository(chatActionsProvider.get());
    }

    private InboxDAO inboxDAO() {
        return ChatModule_ProvideInboxDAOFactory.provideInboxDAO(realmFactory(), realmTransactionHandler());
    }

    /**
     * The inbox repository gets its own red-dot repository, and with it a separate RedDotDAO.
     */
    private InboxRepository inboxRepository() {
        return new InboxRepository(chatActionsProvider.get(), inboxDAO(), redDotRepository());
    }

    private GroupChatDAO groupChatDAO() {
        return ChatModule_ProvideGroupChatDAOFactory.provideGroupChatDAO(realmFactory(), realmTransactionHandler());
    }

    private GroupChatRepository groupChatRepository() {
        // The argument order is DAO, service, config, inboxDAO. The inbox DAO made here is
        // separate from any that inboxRepository() creates.
        return new GroupChatRepository(groupChatDAO(), groupChatServiceProvider.get(), Preconditions.checkNotNullFromComponent(uIComponent.configDAO()), inboxDAO());
    }

    private UnreadMarkerDAO unreadMarkerDAO() {
        return ChatModule_ProvideUnreadMarkerDAOFactory.provideUnreadMarkerDAO(realmFactory(), realmTransactionHandler());
    }

    private UnreadMarkerRepository unreadMarkerRepository() {
        return new UnreadMarkerRepository(chatActionsProvider.get(), unreadMarkerDAO());
    }

    private StoreUnreadMarkerUseCase storeUnreadMarkerUseCase() {
        // Needs xMPPConnectionMonitorProvider, so it is valid only after initialization has
        // assigned that provider.
        return new StoreUnreadMarkerUseCase(xMPPConnectionMonitorProvider.get(), unreadMarkerRepository());
    }

    private SaveInboxUseCase saveInboxUseCase() {
        // Builds three repository chains in one call. storeUnreadMarkerUseCase() adds its own
        // UnreadMarkerRepository and UnreadMarkerDAO.
        return new SaveInboxUseCase(chatRepository(), inboxRepository(), storeUnreadMarkerUseCase());
    }

    private MessageTranslationDAO messageTranslationDAO() {
        return ChatModule_ProvideTranslationDAOFactory.provideTranslationDAO(realmFactory(), realmTransactionHandler());
    }

    private MessageTranslationRepository messageTranslationRepository() {
        return new MessageTranslationRepository(messageTranslationDAO(), messageTranslationServiceProvider.get());
    }

    private ChatStateAddonDAO chatStateAddonDAO() {
        return ChatModule_ProvideChatStateAddonDAOFactory.provideChatStateAddonDAO(realmFactory(), realmTransactionHandler());
    }

    private ChatStateAddonRepository chatStateAddonRepository() {
        return new ChatStateAddonRepository(chatStateAddonDAO());
    }

    private FetchAndStoreUnreadMarkerUseCase fetchAndStoreUnreadMarkerUseCase() {
        // Calls unreadMarkerRepository() directly and also through storeUnreadMarkerUseCase(), so
        // it holds two separate UnreadMarkerRepository instances.
        return new FetchAndStoreUnreadMarkerUseCase(unreadMarkerRepository(), storeUnreadMarkerUseCase(), xMPPConnectionMonitorProvider.get(), Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider()));
    }

    private FetchRedDotUseCase fetchRedDotUseCase() {
        return new FetchRedDotUseCase(redDotRepository());
    }

    private CheckIfCanUpdateUnreadMarkerUseCase checkIfCanUpdateUnreadMarkerUseCase() {
        // Depends on both the unread-marker and message repositories, and builds a new instance of
        // each.
        return new CheckIfCanUpdateUnreadMarkerUseCase(unreadMarkerRepository(), messageRepository());
    }

    private UpdateUnreadMarkerUseCase updateUnreadMarkerUseCase() {
        // Holds one unread-marker repository directly and a second one inside
        // checkIfCanUpdateUnreadMarkerUseCase().
        return new UpdateUnreadMarkerUseCase(xMPPConnectionMonitorProvider.get(), unreadMarkerRepository(), checkIfCanUpdateUnreadMarkerUseCase());
    }

    private UpdateInboxOnNewMessagesUseCase updateInboxOnNewMessagesUseCase() {
        // redDotRepository() is built twice here, once as a direct argument and once inside
        // fetchRedDotUseCase(). inboxRepository() also makes a third. The three are separate
        // instances.
        return new UpdateInboxOnNewMessagesUseCase(Preconditions.checkNotNullFromComponent(uIComponent.configRepository()), chatRepository(), inboxRepository(), redDotRepository(), fetchRedDotUseCase());
    }

    private StoreMessagesUseCase storeMessagesUseCase() {
        // Storing messages also updates the inbox, so this chain pulls in the message, chat, inbox
        // and red-dot repositories together.
        return new StoreMessagesUseCase(messageRepository(), updateInboxOnNewMessagesUseCase());
    }
}
