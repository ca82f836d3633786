package ch.beekeeper.features.chat.dagger.components;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.dagger.ChatViewModelProviderFactory;
import ch.beekeeper.features.chat.data.daos.ChatStateAddonDAO;
import ch.beekeeper.features.chat.data.daos.GroupChatDAO;
import ch.beekeeper.features.chat.data.daos.InboxDAO;
import ch.beekeeper.features.chat.data.daos.MessageDAO;
import ch.beekeeper.features.chat.data.daos.MessageTranslationDAO;
import ch.beekeeper.features.chat.data.daos.RedDotDAO;
import ch.beekeeper.features.chat.data.daos.UnreadMarkerDAO;
import ch.beekeeper.features.chat.data.repositories.ChatRepository;
import ch.beekeeper.features.chat.data.repositories.ChatSettingsRepository;
import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository;
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository;
import ch.beekeeper.features.chat.data.services.GroupChatServiceProvider;
import ch.beekeeper.features.chat.data.services.MessageTranslationServiceProvider;
import ch.beekeeper.features.chat.ui.chat.usecases.AttachmentTypeOptionsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.AudioRecorderUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CanShareFilesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CancelMessageSendingUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatBootstrappingUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CheckFailedMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ConvertToMessageListItemsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CustomKeyboardOptionSelectedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.DeleteMessageDialogUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.DeleteMessageUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.DetermineMessageBarStateUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FetchMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FileAttachmentClickedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FilesUploadUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FloatingDateUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.GetNextMessageParametersUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.HasUnreadMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.LoadMessageDraftUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.LocalPlayerUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MarkMessagesAsReadUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MessageLongPressedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MessagePaginatorFactory;
import ch.beekeeper.features.chat.ui.chat.usecases.MessageSourceUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MessagesPlayerUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveMessageFileDownloadsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveMessageTranslationsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveOutgoingChatMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveTypingNotificationsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.OnFilesPickedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.OpenFileWhenDownloadedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ProgressBarUseCase;
import ch.beekeeper.features.chat.ui.chat.utils.MessageLookupUtil;
import ch.beekeeper.features.chat.ui.chat.viewmodels.ChatViewModel;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.AddChatMemberUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ArchiveChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.EditGroupChatMemberUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.EditGroupChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchGroupChatMembersUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchGroupChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetAndFetchChatStateUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMemberMenuOptionsUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.MuteChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ObserveGroupChatMembersUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ObserveGroupChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.AddChatMemberViewModel;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.ChatDetailsViewModel;
import ch.beekeeper.features.chat.ui.creation.viewmodels.ChatCreationViewModel;
import ch.beekeeper.features.chat.ui.groupcreation.usecases.CreateGroupChatUseCase;
import ch.beekeeper.features.chat.ui.groupcreation.viewmodels.GroupChatCreationViewModel;
import ch.beekeeper.features.chat.ui.inbox.usecases.ArchiveUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchArchiveUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchInboxUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.GetChatsWithFailedMessagesUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.GroupChatLookupUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.MarkChatAsReadUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.MuteUseCase;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveItemsChildViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ChatsTabViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxItemsChildViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxViewModel;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.FetchMessageDetailsUseCase;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.GetOrFetchMessageInfoUseCase;
import ch.beekeeper.features.chat.ui.messageinfo.viewmodels.MessageInfoViewModel;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.CheckFileSizeUseCase;
import ch.beekeeper.features.chat.ui.sharing.usecases.ObserveInboxItemsUseCase;
import ch.beekeeper.features.chat.usecases.featureFlags.CanCreateGroupChatUseCase;
import ch.beekeeper.features.chat.usecases.settings.IsRtfComposerVisibleUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.CheckIfCanUpdateUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.FetchAndStoreUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.GetUnreadMarkerUseCase;
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.FetchRedDotUseCase;
import ch.beekeeper.features.chat.workers.sync.ActiveChatMonitor;
import ch.beekeeper.features.chat.workers.sync.LoadingChatMonitor;
import ch.beekeeper.features.chat.workers.sync.LoadingInboxMonitor;
import ch.beekeeper.features.chat.xmpp.ChatActions;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.domains.config.ConfigDAO;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.domains.files.FileDAO;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.utils.CacheFileManager;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.LanguageUtils;
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileDownloadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileDownloadsUseCase;
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloadUIUtils;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;
import ch.beekeeper.sdk.ui.utils.PermissionChecker;
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer;
import ch.beekeeper.sdk.ui.utils.audio.AudioRecorderFactory;
import ch.beekeeper.sdk.ui.utils.device.DeviceUtils;

import java.util.Map;

import javax.inject.Provider;

/**
 * Implements ChatComponent by keeping one javax.inject.Provider per dependency. Each object is
 * built only when its provider's get() is called, not when the field is set. The class is final,
 * so this wiring cannot be changed by subclassing.
 */
public final class DaggerChatComponent implements ChatComponent {
  /**
   * The fields are not final, so they can be filled in one at a time after construction. A
   * provider must be assigned before any other provider whose get() reads it runs.
   */
  private Provider<Context> contextProvider;

  private Provider<ConfigDAO> configDAOProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<CacheFileManager> cacheFileManagerProvider;

  private Provider<FileDownloadUtils> fileDownloadUtilsProvider;

  private Provider<LanguageUtils> languageUtilsProvider;

  private Provider<FileUtils> fileUtilsProvider;

  private Provider<FileDAO> fileDAOProvider;

  private Provider<FileRepository> fileRepositoryProvider;

  private Provider<FileUploadUseCase> fileUploadUseCaseProvider;

  private Provider<FileDownloadUseCase> fileDownloadUseCaseProvider;

  private Provider<FeatureFlags> featureFlagsProvider;

  private Provider<APIManager> apiManagerProvider;

  private Provider<ConnectivityService> connectivityServiceProvider;

  /**
   * The fields with the "provide" prefix hold chat DAOs. Their type decides what get() returns, so
   * go by the type rather than the name.
   */
  private Provider<MessageDAO> provideMessageDAOProvider;

  private Provider<UnreadMarkerDAO> provideUnreadMarkerDAOProvider;

  private Provider<GroupChatDAO> provideGroupChatDAOProvider;

  private Provider<InboxDAO> provideInboxDAOProvider;

  private Provider<RedDotDAO> provideRedDotDAOProvider;

  private Provider<ChatStateAddonDAO> provideChatStateAddonDAOProvider;

  /**
   * The name differs from the type, but get() yields a MessageTranslationDAO.
   */
  private Provider<MessageTranslationDAO> provideTranslationDAOProvider;

  private Provider<RealmFactory> realmFactoryProvider;

  private Provider<MessageRepository> messageRepositoryProvider;

  private Provider<ChatRepository> chatRepositoryProvider;

  private Provider<InboxRepository> inboxRepositoryProvider;

  private Provider<ProfileRepository> profileRepositoryProvider;

  private Provider<GroupChatRepository> groupChatRepositoryProvider;

  private Provider<ChatSettingsRepository> chatSettingsRepositoryProvider;

  private Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider;

  /**
   * This wraps a MessageTranslationServiceProvider, so get() returns that object, not a
   * translation service itself.
   */
  private Provider<MessageTranslationServiceProvider> messageTranslationServiceProvider;

  private Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  private Provider<FetchMessagesUseCase> fetchMessagesUseCaseProvider;

  private Provider<MarkMessagesAsReadUseCase> markMessagesAsReadUseCaseProvider;

  private Provider<GetNextMessageParametersUseCase> getNextMessageParametersUseCaseProvider;

  private Provider<LoadingChatMonitor> loadingChatMonitorProvider;

  private Provider<ConvertToMessageListItemsUseCase> convertToMessageListItemsUseCaseProvider;

  private Provider<FetchGroupChatUseCase> fetchGroupChatUseCaseProvider;

  private Provider<ObserveGroupChatUseCase> observeGroupChatUseCaseProvider;

  private Provider<ObserveGroupChatMembersUseCase> observeGroupChatMembersUseCaseProvider;

  private Provider<FetchGroupChatMembersUseCase> fetchGroupChatMembersUseCaseProvider;

  /**
   * This follows the same pattern: get() returns the GroupChatServiceProvider held here.
   */
  private Provider<GroupChatServiceProvider> groupChatServiceProvider;

  private Provider<ArchiveChatUseCase> archiveChatUseCaseProvider;

  private Provider<MuteChatUseCase> muteChatUseCaseProvider;

  private Provider<MessageLookupUtil> messageLookupUtilProvider;

  private Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider;

  private Provider<CancelMessageSendingUseCase> cancelMessageSendingUseCaseProvider;

  private Provider<CheckFailedMessagesUseCase> checkFailedMessagesUseCaseProvider;

  private Provider<MessagesPlayerUseCase> messagesPlayerUseCaseProvider;

  /**
   * ViewModel providers are mixed in with use-case providers. Their position in the field list has
   * no effect on lookup, which goes through the class-keyed map.
   */
  private Provider<MessageInfoViewModel> messageInfoViewModelProvider;

  private Provider<OpenFileWhenDownloadedUseCase> openFileWhenDownloadedUseCaseProvider;

  private Provider<MessagePaginatorFactory> messagePaginatorFactoryProvider;

  private Provider<ChatDetailsViewModel> chatDetailsViewModelProvider;

  private Provider<AddChatMemberUseCase> addChatMemberUseCaseProvider;

  private Provider<ArchiveUseCase> archiveUseCaseProvider;

  private Provider<MuteUseCase> muteUseCaseProvider;

  private Provider<FetchArchiveUseCase> fetchArchiveUseCaseProvider;

  private Provider<InboxViewModel> inboxViewModelProvider;

  private Provider<ObserveInboxItemsUseCase> observeInboxItemsUseCaseProvider;

  private Provider<FetchInboxUseCase> fetchInboxUseCaseProvider;

  private Provider<GetChatsWithFailedMessagesUseCase> getChatsWithFailedMessagesUseCaseProvider;

  private Provider<FetchAndStoreUnreadMarkerUseCase> fetchAndStoreUnreadMarkerUseCaseProvider;

  private Provider<CheckIfCanUpdateUnreadMarkerUseCase> checkIfCanUpdateUnreadMarkerUseCaseProvider;

  private Provider<GetUnreadMarkerUseCase> getUnreadMarkerUseCaseProvider;

  private Provider<LoadingInboxMonitor> loadingInboxMonitorProvider;

  private Provider<FetchRedDotUseCase> fetchRedDotUseCaseProvider;

  private Provider<MarkChatAsReadUseCase> markChatAsReadUseCaseProvider;

  /**
   * The field type is the nested ArchiveItemsChildViewModel.Provider, not javax.inject.Provider.
   * get() returns that nested type, and code that needs a child view model still has to go through
   * it.
   */
  private Provider<ArchiveItemsChildViewModel.Provider> providerProvider;

  private Provider<ArchiveViewModel> archiveViewModelProvider;

  private Provider<ArchiveItemsChildViewModel> archiveItemsChildViewModelProvider;

  private Provider<GroupChatLookupUseCase> groupChatLookupUseCaseProvider;

  private Provider<ActiveChatMonitor> activeChatMonitorProvider;

  /**
   * The "2" suffix keeps this name apart from providerProvider. This one wraps
   * InboxItemsChildViewModel.Provider, and swapping the two fields would hand the inbox the
   * archive's provider type.
   */
  private Provider<InboxItemsChildViewModel.Provider> providerProvider2;

  private Provider<ChatsTabViewModel> chatsTabViewModelProvider;

  private Provider<InboxItemsChildViewModel> inboxItemsChildViewModelProvider;

  private Provider<BeekeeperClient> beekeeperClientProvider;

  private Provider<ChatActions> chatActionsProvider;

  private Provider<ChatAnalytics> chatAnalyticsProvider;

  private Provider<ObserveOutgoingChatMessagesUseCase> observeOutgoingChatMessagesUseCaseProvider;

  private Provider<HasUnreadMessagesUseCase> hasUnreadMessagesUseCaseProvider;

  private Provider<DeviceUtils> deviceUtilsProvider;

  private Provider<FetchMessageDetailsUseCase> fetchMessageDetailsUseCaseProvider;

  private Provider<GetOrFetchMessageInfoUseCase> getOrFetchMessageInfoUseCaseProvider;

  private Provider<ChatMessagesUseCase> chatMessagesUseCaseProvider;

  private Provider<OnFilesPickedUseCase> onFilesPickedUseCaseProvider;

  private Provider<DeleteMessageDialogUseCase> deleteMessageDialogUseCaseProvider;

  private Provider<PermissionChecker> permissionCheckerProvider;

  private Provider<CanShareFilesUseCase> canShareFilesUseCaseProvider;

  private Provider<AppStateHelper> appStateHelperProvider;

  private Provider<ObserveFileDownloadsUseCase> observeFileDownloadsUseCaseProvider;

  private Provider<ObserveMessageFileDownloadsUseCase> observeMessageFileDownloadsUseCaseProvider;

  /**
   * Application and Context are held as separate providers. Code asking for Context receives
   * whatever contextProvider yields, not this field.
   */
  private Provider<Application> applicationProvider;

  private Provider<AudioPlayer> audioPlayerProvider;

  private Provider<AudioRecorderFactory> audioRecorderFactoryProvider;

  private Provider<AudioRecorderUseCase> audioRecorderUseCaseProvider;

  private Provider<Clock> clockProvider;

  private Provider<ChatMetaLookupUseCase> chatMetaLookupUseCaseProvider;

  private Provider<ChatBootstrappingUseCase> chatBootstrappingUseCaseProvider;

  private Provider<GetAndFetchChatStateUseCase> getAndFetchChatStateUseCaseProvider;

  private Provider<FileAttachmentClickedUseCase> fileAttachmentClickedUseCaseProvider;

  private Provider<CheckFileSizeUseCase> checkFileSizeUseCaseProvider;

  private Provider<FileDownloadUIUtils> fileDownloadUIUtilsProvider;

  private Provider<FilesUploadUseCase> filesUploadUseCaseProvider;

  private Provider<LoadMessageDraftUseCase> loadMessageDraftUseCaseProvider;

  private Provider<CanCreateGroupChatUseCase> canCreateGroupChatUseCaseProvider;

  private Provider<MessageSourceUseCase> messageSourceUseCaseProvider;

  /**
   * ChatViewModelProviderFactory is a separate type from the ViewModelProvider.Factory held
   * further down. The two fields are not interchangeable.
   */
  private Provider<ChatViewModelProviderFactory> chatViewModelProviderFactoryProvider;

  private Provider<LocalPlayerUseCase> localPlayerUseCaseProvider;

  private Provider<ProgressBarUseCase> progressBarUseCaseProvider;

  private Provider<ChatViewModel> chatViewModelProvider;

  private Provider<EditGroupChatUseCase> editGroupChatUseCaseProvider;

  private Provider<ObserveMessageTranslationsUseCase> observeMessageTranslationsUseCaseProvider;

  private Provider<IsRtfComposerVisibleUseCase> isRtfComposerVisibleUseCaseProvider;

  private Provider<AddChatMemberViewModel> addChatMemberViewModelProvider;

  private Provider<GetMemberMenuOptionsUseCase> getMemberMenuOptionsUseCaseProvider;

  private Provider<EditGroupChatMemberUseCase> editGroupChatMemberUseCaseProvider;

  private Provider<ChatCreationViewModel> chatCreationViewModelProvider;

  private Provider<CreateGroupChatUseCase> createGroupChatUseCaseProvider;

  private Provider<GroupChatCreationViewModel> groupChatCreationViewModelProvider;

  /**
   * androidx ViewModelProvider uses this factory to create ViewModel instances for a
   * ViewModelStoreOwner.
   */
  private Provider<ViewModelProvider.Factory> provideViewModelProviderFactoryProvider;

  /**
   * View model providers are keyed by their exact Class. A class with no entry has no provider in
   * this map, and a subclass does not match its parent's key. Values are Providers, so the map
   * itself holds no ViewModel instances.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * The chat screen use cases from here down are listed after the map and factory. Like the rest,
   * they are only built when their own get() is called.
   */
  private Provider<AttachmentTypeOptionsUseCase> attachmentTypeOptionsUseCaseProvider;

  private Provider<MessageLongPressedUseCase> messageLongPressedUseCaseProvider;

  private Provider<CustomKeyboardOptionSelectedUseCase> customKeyboardOptionSelectedUseCaseProvider;

  private Provider<FloatingDateUseCase> floatingDateUseCaseProvider;

  private Provider<ObserveTypingNotificationsUseCase> observeTypingNotificationsUseCaseProvider;

  private Provider<DetermineMessageBarStateUseCase> determineMessageBarStateUseCaseProvider;

}
