package ch.beekeeper.features.chat.dagger.components;

import android.app.Application;
import android.content.Context;

import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.analytics.ChatAnalytics_Factory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideChatStateAddonDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideGroupChatDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideInboxDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideMessageDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideRedDotDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideTranslationDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideUnreadMarkerDAOFactory;
import ch.beekeeper.features.chat.data.repositories.ChatRepository;
import ch.beekeeper.features.chat.data.repositories.ChatRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository;
import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.features.chat.data.repositories.InboxRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.data.repositories.MessageRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository;
import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.RedDotRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.TypingNotificationRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.UnreadMarkerRepository_Factory;
import ch.beekeeper.features.chat.data.services.GroupChatServiceProvider;
import ch.beekeeper.features.chat.data.services.GroupChatServiceProvider_Factory;
import ch.beekeeper.features.chat.data.services.MessageTranslationServiceProvider;
import ch.beekeeper.features.chat.data.services.MessageTranslationServiceProvider_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.CancelMessageSendingUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CancelMessageSendingUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.CheckFailedMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CheckFailedMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ConvertToMessageListItemsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ConvertToMessageListItemsUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.FetchMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FetchMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.GetNextMessageParametersUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.GetNextMessageParametersUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.MarkMessagesAsReadUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MarkMessagesAsReadUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.MessageLongPressedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MessageLongPressedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.MessagePaginatorFactory;
import ch.beekeeper.features.chat.ui.chat.usecases.MessagePaginatorFactory_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.MessageSourceUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MessageSourceUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveTypingNotificationsUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.RefetchOwnMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.RemovedFromChatUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ResendMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.SendFileMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.SendMessageUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatOpenedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackMessageContextMenuUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackMessageReceiptsOpenedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackingHelper_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.UserTypingUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.utils.MessageLookupUtil;
import ch.beekeeper.features.chat.ui.chat.utils.MessageLookupUtil_Factory;
import ch.beekeeper.features.chat.ui.chat.utils.RepliedMessageMapper_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.AddChatMemberUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.AddChatMemberUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ArchiveChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ArchiveChatUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.EditGroupChatMemberUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.EditGroupChatMemberUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.EditGroupChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.EditGroupChatUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchGroupChatMembersUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchGroupChatMembersUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchGroupChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchGroupChatUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetAndFetchChatStateUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetAndFetchChatStateUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMemberMenuOptionsUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMemberMenuOptionsUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMutingOptionsUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.LeaveChatConfirmationUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.MuteChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.MuteChatUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ObserveGroupChatMembersUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ObserveGroupChatMembersUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ObserveGroupChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ObserveGroupChatUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.RemoveMemberUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.TrackChatInfoWindowOpenedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.AddChatMemberViewModel;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.AddChatMemberViewModel_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.ChatDetailsViewModel;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.ChatDetailsViewModel_Factory;
import ch.beekeeper.features.chat.ui.creation.viewmodels.ChatCreationViewModel;
import ch.beekeeper.features.chat.ui.creation.viewmodels.ChatCreationViewModel_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.ArchiveUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.ArchiveUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchArchiveUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchArchiveUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.GetChatsWithFailedMessagesUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.GetChatsWithFailedMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.GroupChatLookupUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.GroupChatLookupUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.MarkChatAsReadUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.MarkChatAsReadUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.MuteUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.MuteUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.UpdateInboxIfNeededUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveItemsChildViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveItemsChildViewModel_Factory;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveItemsChildViewModel_Provider_Factory;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveViewModel_Factory;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ChatsTabViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ChatsTabViewModel_Factory;
import ch.beekeeper.features.chat.ui.sharing.usecases.ObserveInboxItemsUseCase;
import ch.beekeeper.features.chat.ui.sharing.usecases.ObserveInboxItemsUseCase_Factory;
import ch.beekeeper.features.chat.usecases.featureFlags.CanCreateGroupChatUseCase;
import ch.beekeeper.features.chat.usecases.featureFlags.CanCreateGroupChatUseCase_Factory;
import ch.beekeeper.features.chat.usecases.inbox.SaveInboxUseCase_Factory;
import ch.beekeeper.features.chat.usecases.unreadmarker.CheckIfCanUpdateUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.CheckIfCanUpdateUnreadMarkerUseCase_Factory;
import ch.beekeeper.features.chat.usecases.unreadmarker.StoreUnreadMarkerUseCase_Factory;
import ch.beekeeper.features.chat.usecases.unreadmarker.UpdateUnreadMarkerUseCase_Factory;
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker_Starter_Factory;
import ch.beekeeper.features.chat.workers.sync.ActiveChatMonitor;
import ch.beekeeper.features.chat.workers.sync.ActiveChatMonitor_Factory;
import ch.beekeeper.features.chat.workers.sync.LoadingChatMonitor;
import ch.beekeeper.features.chat.workers.sync.LoadingChatMonitor_Factory;
import ch.beekeeper.features.chat.workers.sync.LoadingInboxMonitor;
import ch.beekeeper.features.chat.workers.sync.LoadingInboxMonitor_Factory;
import ch.beekeeper.features.chat.xmpp.ChatActions;
import ch.beekeeper.features.chat.xmpp.ChatActions_Factory;
import ch.beekeeper.features.chat.xmpp.ChatEventHandler_Factory;
import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor_Factory;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory_Factory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler_Factory;
import ch.beekeeper.sdk.core.domains.config.ConfigDAO;
import ch.beekeeper.sdk.core.domains.files.FileDAO;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.dagger.components.UIComponent;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowProfileUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfileListItemsMapper_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dependency graph for the chat feature. Each field holds a Provider, and the Provider decides
 * whether callers share one instance or get a new one. Providers wrapped in DoubleCheck build
 * their object on the first get() and return that same object afterwards, for the life of this
 * component. All others build a fresh object on every get().
 */
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava", "cast"})
public final class DaggerChatComponent implements ChatComponent {
  private Provider<Clock> clockProvider;

  private Provider<InboxRepository> inboxRepositoryProvider;

  private Provider<ObserveInboxItemsUseCase> observeInboxItemsUseCaseProvider;

  private Provider<Context> contextProvider;

  private Provider<APIManager> apiManagerProvider;

  private Provider<BeekeeperClient> beekeeperClientProvider;

  private Provider<GroupChatServiceProvider> groupChatServiceProvider;

  private Provider<ConfigDAO> configDAOProvider;

  private Provider<GroupChatRepository> groupChatRepositoryProvider;

  private Provider<GroupChatLookupUseCase> groupChatLookupUseCaseProvider;

  private Provider<Application> applicationProvider;

  private Provider<FileDAO> fileDAOProvider;

  private Provider<MessageRepository> messageRepositoryProvider;

  private Provider<GetChatsWithFailedMessagesUseCase> getChatsWithFailedMessagesUseCaseProvider;

  private Provider<ArchiveItemsChildViewModel> archiveItemsChildViewModelProvider;

  private Provider<FetchArchiveUseCase> fetchArchiveUseCaseProvider;

  private Provider<LoadingInboxMonitor> loadingInboxMonitorProvider;

  private Provider<ChatAnalytics> chatAnalyticsProvider;

  private Provider<ArchiveUseCase> archiveUseCaseProvider;

  private Provider<MarkChatAsReadUseCase> markChatAsReadUseCaseProvider;

  private Provider<MuteUseCase> muteUseCaseProvider;

  private Provider<FeatureFlags> featureFlagsProvider;

  private Provider<ArchiveViewModel> archiveViewModelProvider;

  private Provider<CanCreateGroupChatUseCase> canCreateGroupChatUseCaseProvider;

  private Provider<ChatCreationViewModel> chatCreationViewModelProvider;

  private Provider<ChatRepository> chatRepositoryProvider;

  private Provider<ObserveGroupChatMembersUseCase> observeGroupChatMembersUseCaseProvider;

  private Provider<ObserveGroupChatUseCase> observeGroupChatUseCaseProvider;

  private Provider<FetchGroupChatUseCase> fetchGroupChatUseCaseProvider;

  private Provider<GetAndFetchChatStateUseCase> getAndFetchChatStateUseCaseProvider;

  private Provider<MuteChatUseCase> muteChatUseCaseProvider;

  private Provider<ArchiveChatUseCase> archiveChatUseCaseProvider;

  private Provider<FileUploadUseCase> fileUploadUseCaseProvider;

  private Provider<EditGroupChatUseCase> editGroupChatUseCaseProvider;

  private Provider<FetchGroupChatMembersUseCase> fetchGroupChatMembersUseCaseProvider;

  private Provider<GetMemberMenuOptionsUseCase> getMemberMenuOptionsUseCaseProvider;

  private Provider<EditGroupChatMemberUseCase> editGroupChatMemberUseCaseProvider;

  private Provider<AddChatMemberUseCase> addChatMemberUseCaseProvider;

  private Provider<FileRepository> fileRepositoryProvider;

  private Provider<ActiveChatMonitor> activeChatMonitorProvider;

  private Provider<ChatDetailsViewModel> chatDetailsViewModelProvider;

  private Provider<ChatsTabViewModel> chatsTabViewModelProvider;

  private Provider<AddChatMemberViewModel> addChatMemberViewModelProvider;

  private Provider<ChatMetaLookupUseCase> chatMetaLookupUseCaseProvider;

  private Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider;

  private Provider<GetNextMessageParametersUseCase> getNextMessageParametersUseCaseProvider;

  private Provider<CheckIfCanUpdateUnreadMarkerUseCase> checkIfCanUpdateUnreadMarkerUseCaseProvider;

  private Provider<MarkMessagesAsReadUseCase> markMessagesAsReadUseCaseProvider;

  private Provider<FetchMessagesUseCase> fetchMessagesUseCaseProvider;

  private Provider<MessageTranslationServiceProvider> messageTranslationServiceProvider;

  private Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  private Provider<MessageLongPressedUseCase> messageLongPressedUseCaseProvider;

  private Provider<CancelMessageSendingUseCase> cancelMessageSendingUseCaseProvider;

  private Provider<CheckFailedMessagesUseCase> checkFailedMessagesUseCaseProvider;

  private Provider<ConvertToMessageListItemsUseCase> convertToMessageListItemsUseCaseProvider;

  private Provider<MessageLookupUtil> messageLookupUtilProvider;

  private Provider<MessagePaginatorFactory> messagePaginatorFactoryProvider;

  private Provider<LoadingChatMonitor> loadingChatMonitorProvider;

  private Provider<MessageSourceUseCase> messageSourceUseCaseProvider;

  private Provider<ChatActions> chatActionsProvider;

  // Builds the provider graph. It only wires providers together and creates no repositories, DAOs
  // or view models. Order matters: each factory stores the provider references it is given at the
  // moment create() runs. A field must therefore be assigned before any line that passes it on.
  // Otherwise the later factory keeps a null reference and fails on first use, not here.
  @SuppressWarnings("unchecked")
  private void initialize(final UIComponent uIComponentParam, final Application applicationParam) {
    // Wraps the Application that was passed in. Every get() returns that exact instance, so view
    // models here share the process-wide Application.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Providers backed by uIComponentParam forward each get() to that component. Scoping and
    // creation of these objects are decided there, not here.
    this.userPreferencesProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_userPreferences(uIComponentParam);
    this.profileRepositoryProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_profileRepository(uIComponentParam);
    this.addChatMemberViewModelProvider = AddChatMemberViewModel_Factory.create(applicationProvider, userPreferencesProvider, profileRepositoryProvider);
    this.schedulerProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_schedulerProvider(uIComponentParam);
    // ChatActions is held in DoubleCheck, so all repositories below that take chatActionsProvider
    // share one ChatActions and one ChatEventHandler. ChatEventHandler_Factory is passed inline
    // and has no field of its own. It is only reached through this single ChatActions.
    this.chatActionsProvider = DoubleCheck.provider(ChatActions_Factory.create(ChatEventHandler_Factory.create(), schedulerProvider));
    this.contextProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_context(uIComponentParam);
    // The Realm factory and transaction handler are unscoped. Each DAO built from them can get its
    // own instances rather than one shared handle.
    this.realmFactoryProvider = RealmFactory_Factory.create(contextProvider);
    this.realmTransactionHandlerProvider = RealmTransactionHandler_Factory.create(contextProvider);
    // The DAO providers all take the same pair of realm providers. They are assigned only after
    // both realm providers exist, so swapping these lines with 292 or 293 would hand null to every
    // DAO.
    this.provideInboxDAOProvider = ChatModule_ProvideInboxDAOFactory.create(realmFactoryProvider, realmTransactionHandlerProvider);
    this.provideRedDotDAOProvider = ChatModule_ProvideRedDotDAOFactory.create(realmFactoryProvider, realmTransactionHandlerProvider);
    this.redDotRepositoryProvider = RedDotRepository_Factory.create(chatActionsProvider, provideRedDotDAOProvider);
    // InboxRepository needs redDotRepositoryProvider, which is why the red dot DAO and repository
    // are assigned first. The repository itself is unscoped. Each use case that asks for it may
    // receive a separate InboxRepository over the shared ChatActions.
    this.inboxRepositoryProvider = InboxRepository_Factory.create(chatActionsProvider, provideInboxDAOProvider, redDotRepositoryProvider);
    this.observeInboxItemsUseCaseProvider = ObserveInboxItemsUseCase_Factory.create(inboxRepositoryProvider);
    this.simpleProfileLookupUseCaseProvider = SimpleProfileLookupUseCase_Factory.create(profileRepositoryProvider, schedulerProvider);
    this.provideGroupChatDAOProvider = ChatModule_ProvideGroupChatDAOFactory.create(realmFactoryProvider, realmTransactionHandlerProvider);
    this.apiManagerProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_apiManager(uIComponentParam);
    this.beekeeperClientProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_beekeeperClient(uIComponentParam);
    // The group chat service is held in DoubleCheck, so every GroupChatRepository instance talks
    // through one service object built from the API manager, client and scheduler.
    this.groupChatServiceProvider = DoubleCheck.provider(GroupChatServiceProvider_Factory.create(apiManagerProvider, beekeeperClientProvider, schedulerProvider));
    this.configDAOProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_configDAO(uIComponentParam);
    // GroupChatRepository also takes the inbox DAO provider. This line must stay after 294.
    this.groupChatRepositoryProvider = GroupChatRepository_Factory.create(provideGroupChatDAOProvider, groupChatServiceProvider, configDAOProvider, provideInboxDAOProvider);
    this.groupChatLookupUseCaseProvider = GroupChatLookupUseCase_Factory.create(groupChatRepositoryProvider, schedulerProvider);
    this.provideMessageDAOProvider = ChatModule_ProvideMessageDAOFactory.create(realmFactoryProvider, realmTransactionHandlerProvider);
    this.fileDAOProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileDAO(uIComponentParam);
    // MessageRepository combines the shared ChatActions, the message DAO, config and file DAOs.
    // Many message use cases below depend on it, so it is placed before all of them.
    this.messageRepositoryProvider = MessageRepository_Factory.create(chatActionsProvider, provideMessageDAOProvider, configDAOProvider, fileDAOProvider);
    this.getChatsWithFailedMessagesUseCaseProvider = GetChatsWithFailedMessagesUseCase_Factory.create(messageRepositoryProvider);
    // This child view model provider is not passed to the archive screen directly. It is wrapped
    // by the provider factory on the next line, and that wrapper is what ArchiveViewModel
    // receives.
    this.archiveItemsChildViewModelProvider = ArchiveItemsChildViewModel_Factory.create(applicationProvider, observeInboxItemsUseCaseProvider, schedulerProvider, simpleProfileLookupUseCaseProvider, groupChatLookupUseCaseProvider, getChatsWithFailedMessagesUseCaseProvider, userPreferencesProvider);
    // ArchiveViewModel gets this wrapper, not a single child instance. It can create child view
    // models as needed from archiveItemsChildViewModelProvider.
    this.providerProvider = ArchiveItemsChildViewModel_Provider_Factory.create(archiveItemsChildViewModelProvider);
    this.clockProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_clock(uIComponentParam);
    // The XMPP connection monitor is held in DoubleCheck. The inbox update, unread marker and
    // message fetch use cases all observe the same monitor state and share the one clock.
    this.xMPPConnectionMonitorProvider = DoubleCheck.provider(XMPPConnectionMonitor_Factory.create(clockProvider));
    this.updateInboxIfNeededUseCaseProvider = UpdateInboxIfNeededUseCase_Factory.create(inboxRepositoryProvider, xMPPConnectionMonitorProvider);
    this.chatRepositoryProvider = ChatRepository_Factory.create(chatActionsProvider);
    this.provideUnreadMarkerDAOProvider = ChatModule_ProvideUnreadMarkerDAOFactory.create(realmFactoryProvider, realmTransactionHandlerProvider);
    this.unreadMarkerRepositoryProvider = UnreadMarkerRepository_Factory.create(chatActionsProvider, provideUnreadMarkerDAOProvider);
    // Storing unread markers depends on both the shared connection monitor and the unread marker
    // repository. That is why 314 and 318 come first.
    this.storeUnreadMarkerUseCaseProvider = StoreUnreadMarkerUseCase_Factory.create(xMPPConnectionMonitorProvider, unreadMarkerRepositoryProvider);
    // Saving the inbox chains three providers assigned just above. Fetching the archive on 322
    // needs this one, so the order is inbox repository, unread marker, save, then fetch.
    this.saveInboxUseCaseProvider = SaveInboxUseCase_Factory.create(chatRepositoryProvider, inboxRepositoryProvider, storeUnreadMarkerUseCaseProvider);
    // LoadingInboxMonitor is held in DoubleCheck, so every fetch use case reports loading state
    // into one shared monitor.
    this.loadingInboxMonitorProvider = DoubleCheck.provider(LoadingInboxMonitor_Factory.create());
    this.fetchArchiveUseCaseProvider = FetchArchiveUseCase_Factory.create(inboxRepositoryProvider, saveInboxUseCaseProvider, loadingInboxMonitorProvider);
    // ChatAnalytics is held in DoubleCheck, so all tracking use cases send through one analytics
    // instance.
    this.chatAnalyticsProvider = DoubleCheck.provider(ChatAnalytics_Factory.create());
    this.archiveUseCaseProvider = ArchiveUseCase_Factory.create(inboxRepositoryProvider, chatAnalyticsProvider);
    this.markChatAsReadUseCaseProvider = MarkChatAsReadUseCase_Factory.create(inboxRepositoryProvider);
    this.muteUseCaseProvider = MuteUseCase_Factory.create(inboxRepositoryProvider);
    this.featureFlagsProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_featureFlags(uIComponentParam);
    // ArchiveViewModel is unscoped. Each get() builds a new view model with fresh use cases, and
    // only the DoubleCheck-held objects among its dependencies are shared.
    this.archiveViewModelProvider = ArchiveViewModel_Factory.create(applicationProvider, providerProvider, updateInboxIfNeededUseCaseProvider, fetchArchiveUseCaseProvider, archiveUseCaseProvider, markChatAsReadUseCaseProvider, muteUseCaseProvider, schedulerProvider, featureFlagsProvider);
    this.canCreateGroupChatUseCaseProvider = CanCreateGroupChatUseCase_Factory.create(featureFlagsProvider);
    // ProfileListItemsMapper_Factory.create() is passed inline with no dependencies. A new mapper
    // can be built for each view model.
    this.chatCreationViewModelProvider = ChatCreationViewModel_Factory.create(applicationProvider, userPreferencesProvider, profileRepositoryProvider, canCreateGroupChatUseCaseProvider, ProfileListItemsMapper_Factory.create());
    this.observeGroupChatMembersUseCaseProvider = ObserveGroupChatMembersUseCase_Factory.create(groupChatRepositoryProvider);
    this.observeGroupChatUseCaseProvider = ObserveGroupChatUseCase_Factory.create(groupChatRepositoryProvider);
    this.fetchGroupChatUseCaseProvider = FetchGroupChatUseCase_Factory.create(groupChatRepositoryProvider);
    this.getAndFetchChatStateUseCaseProvider = GetAndFetchChatStateUseCase_Factory.create(inboxRepositoryProvider);
    this.muteChatUseCaseProvider = MuteChatUseCase_Factory.create(inboxRepositoryProvider);
    this.archiveChatUseCaseProvider = ArchiveChatUseCase_Factory.create(inboxRepositoryProvider, chatAnalyticsProvider);
    this.fileUploadUseCaseProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileUploadUseCase(uIComponentParam);
    this.editGroupChatUseCaseProvider = EditGroupChatUseCase_Factory.create(groupChatRepositoryProvider);
    this.fetchGroupChatMembersUseCaseProvider = FetchGroupChatMembersUseCase_Factory.create(groupChatRepositoryProvider);
    this.getMemberMenuOptionsUseCaseProvider = GetMemberMenuOptionsUseCase_Factory.create(featureFlagsProvider);
    this.editGroupChatMemberUseCaseProvider = EditGroupChatMemberUseCase_Factory.create(groupChatRepositoryProvider);
    this.addChatMemberUseCaseProvider = AddChatMemberUseCase_Factory.create(groupChatRepositoryProvider);
    // Removing a member and reacting to being removed both need userPreferencesProvider. It must
    // already be assigned, which line 286 ensures.
    this.removeMemberUseCaseProvider = RemoveMemberUseCase_Factory.create(groupChatRepositoryProvider, userPreferencesProvider);
    this.removedFromChatUseCaseProvider = RemovedFromChatUseCase_Factory.create(chatRepositoryProvider, userPreferencesProvider);
    this.fileRepositoryProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileRepository(uIComponentParam);
    // TrackingHelper is held in DoubleCheck and reads from the inbox, group chat and file
    // repositories. All tracking use cases built after this line share it.
    this.trackingHelperProvider = DoubleCheck.provider(TrackingHelper_Factory.create(inboxRepositoryProvider, groupChatRepositoryProvider, fileRepositoryProvider));
    this.trackChatInfoWindowOpenedUseCaseProvider = TrackChatInfoWindowOpenedUseCase_Factory.create(trackingHelperProvider, chatAnalyticsProvider);
    this.showProfileUseCaseProvider = ShowProfileUseCase_Factory.create(profileRepositoryProvider);
    // ActiveChatMonitor is held in DoubleCheck. Every ChatDetailsViewModel receives the same
    // monitor, so the active-chat state seen by one screen is the state seen by all.
    this.activeChatMonitorProvider = DoubleCheck.provider(ActiveChatMonitor_Factory.create(schedulerProvider));
    // Takes twenty-two providers in a fixed order. GetMutingOptionsUseCase and
    // LeaveChatConfirmationUseCase are passed as inline factories with no inputs. Every other
    // argument must be assigned above this line.
    this.chatDetailsViewModelProvider = ChatDetailsViewModel_Factory.create(applicationProvider, observeGroupChatMembersUseCaseProvider, userPreferencesProvider, observeGroupChatUseCaseProvider, fetchGroupChatUseCaseProvider, getAndFetchChatStateUseCaseProvider, GetMutingOptionsUseCase_Factory.create(), muteChatUseCaseProvider, archiveChatUseCaseProvider, fileUploadUseCaseProvider, editGroupChatUseCaseProvider, simpleProfileLookupUseCaseProvider, fetchGroupChatMembersUseCaseProvider, getMemberMenuOptionsUseCaseProvider, editGroupChatMemberUseCaseProvider, addChatMemberUseCaseProvider, removeMemberUseCaseProvider, LeaveChatConfirmationUseCase_Factory.create(), removedFromChatUseCaseProvider, trackChatInfoWindowOpenedUseCaseProvider, showProfileUseCaseProvider, activeChatMonitorProvider);
    this.chatsTabViewModelProvider = ChatsTabViewModel_Factory.create(applicationProvider, featureFlagsProvider);
    this.permissionCheckerProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_permissionChecker(uIComponentParam);
    this.chatMetaLookupUseCaseProvider = ChatMetaLookupUseCase_Factory.create(groupChatLookupUseCaseProvider, simpleProfileLookupUseCaseProvider, schedulerProvider);
    this.provideChatStateAddonDAOProvider = ChatModule_ProvideChatStateAddonDAOFactory.create(realmFactoryProvider, realmTransactionHandlerProvider);
    this.chatStateAddonRepositoryProvider = ChatStateAddonRepository_Factory.create(provideChatStateAddonDAOProvider);
    this.workUtilProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_workUtil(uIComponentParam);
    // The message sending worker starter wraps the work utility from UIComponent. Sending and
    // resending both take this starter, so it is assigned before 359 and 370.
    this.starterProvider = MessageSendingWorker_Starter_Factory.create(workUtilProvider);
    this.getNextMessageParametersUseCaseProvider = GetNextMessageParametersUseCase_Factory.create(chatStateAddonRepositoryProvider);
    // SendMessageUseCase takes eight providers, including the clock and the
    // next-message-parameters use case from the line above. File sending on 360 is built only on
    // top of this provider.
    this.sendMessageUseCaseProvider = SendMessageUseCase_Factory.create(chatStateAddonRepositoryProvider, messageRepositoryProvider, trackingHelperProvider, starterProvider, chatAnalyticsProvider, schedulerProvider, getNextMessageParametersUseCaseProvider, clockProvider);
    this.sendFileMessagesUseCaseProvider = SendFileMessagesUseCase_Factory.create(sendMessageUseCaseProvider);
    this.checkIfCanUpdateUnreadMarkerUseCaseProvider = CheckIfCanUpdateUnreadMarkerUseCase_Factory.create(unreadMarkerRepositoryProvider, messageRepositoryProvider);
    // Updating the unread marker reuses the check use case from 361. That check also reads
    // messageRepositoryProvider, so both 309 and 318 must come earlier.
    this.updateUnreadMarkerUseCaseProvider = UpdateUnreadMarkerUseCase_Factory.create(xMPPConnectionMonitorProvider, unreadMarkerRepositoryProvider, checkIfCanUpdateUnreadMarkerUseCaseProvider);
    // Marking messages read combines the message and inbox repositories, the chat-level
    // mark-as-read use case from 325, and both unread marker use cases. It is placed after all of
    // them.
    this.markMessagesAsReadUseCaseProvider = MarkMessagesAsReadUseCase_Factory.create(messageRepositoryProvider, inboxRepositoryProvider, markChatAsReadUseCaseProvider, checkIfCanUpdateUnreadMarkerUseCaseProvider, updateUnreadMarkerUseCaseProvider);
    this.refetchOwnMessagesUseCaseProvider = RefetchOwnMessagesUseCase_Factory.create(messageRepositoryProvider, schedulerProvider);
    this.trackMessageContextMenuUseCaseProvider = TrackMessageContextMenuUseCase_Factory.create(userPreferencesProvider, messageRepositoryProvider, trackingHelperProvider, chatAnalyticsProvider);
    this.provideTranslationDAOProvider = ChatModule_ProvideTranslationDAOFactory.create(realmFactoryProvider, realmTransactionHandlerProvider);
    // The translation service is held in DoubleCheck and built from the same API manager and
    // client as the group chat service. Each is a separate object, however.
    this.messageTranslationServiceProvider = DoubleCheck.provider(MessageTranslationServiceProvider_Factory.create(apiManagerProvider, beekeeperClientProvider));
    this.messageTranslationRepositoryProvider = MessageTranslationRepository_Factory.create(provideTranslationDAOProvider, messageTranslationServiceProvider);
    // The long-press use case depends on translation and context menu tracking, so 365 through 368
    // must come first.
    this.messageLongPressedUseCaseProvider = MessageLongPressedUseCase_Factory.create(featureFlagsProvider, trackMessageContextMenuUseCaseProvider, messageTranslationRepositoryProvider);
    this.resendMessagesUseCaseProvider = ResendMessagesUseCase_Factory.create(messageRepositoryProvider, starterProvider, clockProvider);
    this.cancelMessageSendingUseCaseProvider = CancelMessageSendingUseCase_Factory.create(messageRepositoryProvider);
    this.checkFailedMessagesUseCaseProvider = CheckFailedMessagesUseCase_Factory.create(messageRepositoryProvider);
    this.trackMessageReceiptsOpenedUseCaseProvider = TrackMessageReceiptsOpenedUseCase_Factory.create(messageRepositoryProvider, trackingHelperProvider, chatAnalyticsProvider);
    this.trackChatOpenedUseCaseProvider = TrackChatOpenedUseCase_Factory.create(trackingHelperProvider, chatAnalyticsProvider);
    // The typing notification repository is unscoped. The sending side on 376 and the observing
    // side on 380 may hold separate repository instances over the shared ChatActions.
    this.typingNotificationRepositoryProvider = TypingNotificationRepository_Factory.create(chatActionsProvider, schedulerProvider);
    this.userTypingUseCaseProvider = UserTypingUseCase_Factory.create(typingNotificationRepositoryProvider, userPreferencesProvider, schedulerProvider);
    this.repliedMessageMapperProvider = RepliedMessageMapper_Factory.create(featureFlagsProvider, userPreferencesProvider);
    // Message list conversion needs the replied message mapper from the line above, and both read
    // the same feature flags and user preferences.
    this.convertToMessageListItemsUseCaseProvider = ConvertToMessageListItemsUseCase_Factory.create(featureFlagsProvider, userPreferencesProvider, repliedMessageMapperProvider);
    this.messageLookupUtilProvider = MessageLookupUtil_Factory.create(messageRepositoryProvider, schedulerProvider);
    this.observeTypingNotificationsUseCaseProvider = ObserveTypingNotificationsUseCase_Factory.create(typingNotificationRepositoryProvider, simpleProfileLookupUseCaseProvider, schedulerProvider);
    this.fetchMessagesUseCaseProvider = FetchMessagesUseCase_Factory.create(messageRepositoryProvider, xMPPConnectionMonitorProvider, schedulerProvider);
    this.messagePaginatorFactoryProvider = MessagePaginatorFactory_Factory.create(messageRepositoryProvider);
    // LoadingChatMonitor is held in DoubleCheck, so every message source reports loading state
    // into one shared monitor.
    this.loadingChatMonitorProvider = DoubleCheck.provider(LoadingChatMonitor_Factory.create());
    // Last assignment. It needs fetch, paginator and loading monitor providers from 381 to 383, so
    // any new dependency of MessageSourceUseCase must be assigned above this line.
    this.messageSourceUseCaseProvider = MessageSourceUseCase_Factory.create(messageRepositoryProvider, fetchMessagesUseCaseProvider, messagePaginatorFactoryProvider, loadingChatMonitorProvider, schedulerProvider);
  }
}
