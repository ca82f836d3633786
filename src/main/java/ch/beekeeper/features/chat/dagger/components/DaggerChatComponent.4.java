package ch.beekeeper.features.chat.dagger.components;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.dagger.ChatViewModelProviderFactory;
import ch.beekeeper.features.chat.dagger.ChatViewModelProviderFactory_Factory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideViewModelProviderFactoryFactory;
import ch.beekeeper.features.chat.data.repositories.ChatRepository;
import ch.beekeeper.features.chat.data.repositories.ChatSettingsRepository;
import ch.beekeeper.features.chat.data.repositories.ChatSettingsRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository;
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.features.chat.ui.chat.usecases.AttachmentTypeOptionsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.AttachmentTypeOptionsUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.AudioRecorderUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.AudioRecorderUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.CanShareFilesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CanShareFilesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.CancelMessageSendingUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatBootstrappingUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatBootstrappingUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CheckFailedMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ConvertToMessageListItemsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CreateTaskLinkUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.CustomKeyboardOptionSelectedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CustomKeyboardOptionSelectedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.DeleteMessageDialogUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.DeleteMessageDialogUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.DeleteMessageUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.DeleteMessageUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.DetermineMessageBarStateUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.DetermineMessageBarStateUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.FileAttachmentClickedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FileAttachmentClickedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.FileDownloadTagUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.FilesUploadUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FilesUploadUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.FloatingDateUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FloatingDateUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.HasUnreadMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.LoadMessageDraftUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.LocalPlayerUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.MessagesPlayerUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveMessageFileDownloadsUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveMessageTranslationsUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveOutgoingChatMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.OnFilesPickedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.OpenFileWhenDownloadedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.OpenLinkUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ProgressBarUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.RemotePlayerUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.RemoveMessageTranslationUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ResendMessageDialogUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.StoreMessageDraftUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackContentSharedIntoChatUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TranslateMessageUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TranslationConsentUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.VoiceRecordingDownloadUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.utils.ReplyingStateManager_Factory;
import ch.beekeeper.features.chat.ui.chat.validator.MessageLengthValidator_Factory;
import ch.beekeeper.features.chat.ui.chat.viewmodels.ChatViewModel;
import ch.beekeeper.features.chat.ui.chat.viewmodels.ChatViewModel_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ArchiveChatUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.AddChatMemberViewModel;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.ChatDetailsViewModel;
import ch.beekeeper.features.chat.ui.creation.viewmodels.ChatCreationViewModel;
import ch.beekeeper.features.chat.ui.groupcreation.usecases.CreateGroupChatUseCase;
import ch.beekeeper.features.chat.ui.groupcreation.usecases.CreateGroupChatUseCase_Factory;
import ch.beekeeper.features.chat.ui.groupcreation.viewmodels.GroupChatCreationViewModel;
import ch.beekeeper.features.chat.ui.groupcreation.viewmodels.GroupChatCreationViewModel_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.ArchiveUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchInboxUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchInboxUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.GetChatsWithFailedMessagesUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.GroupChatLookupUseCase;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ChatsTabViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxItemsChildViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxItemsChildViewModel_Factory;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxItemsChildViewModel_Provider_Factory;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxViewModel_Factory;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.FetchMessageDetailsUseCase;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.FetchMessageDetailsUseCase_Factory;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.GetOrFetchMessageInfoUseCase;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.GetOrFetchMessageInfoUseCase_Factory;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.HideEmptyTabUseCase_Factory;
import ch.beekeeper.features.chat.ui.messageinfo.viewmodels.MessageInfoViewModel;
import ch.beekeeper.features.chat.ui.messageinfo.viewmodels.MessageInfoViewModel_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.CheckFileSizeUseCase;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.CheckFileSizeUseCase_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.UpdateFilesListUseCase_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.viewmodels.SendFilesConfirmationViewModel;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.viewmodels.SendFilesConfirmationViewModel_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.usecases.UpdateActivePreviewUseCase_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.usecases.UpdatePhotosListUseCase_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.viewmodels.SendPhotoConfirmationViewModel;
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.viewmodels.SendPhotoConfirmationViewModel_Factory;
import ch.beekeeper.features.chat.ui.sharing.viewmodels.SharingViewModel;
import ch.beekeeper.features.chat.ui.sharing.viewmodels.SharingViewModel_Factory;
import ch.beekeeper.features.chat.usecases.messages.StoreMessagesUseCase_Factory;
import ch.beekeeper.features.chat.usecases.messages.UpdateInboxOnNewMessagesUseCase_Factory;
import ch.beekeeper.features.chat.usecases.settings.IsRtfComposerVisibleUseCase_Factory;
import ch.beekeeper.features.chat.usecases.settings.UpdateSettingUseCase_Factory;
import ch.beekeeper.features.chat.usecases.unreadmarker.FetchAndStoreUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.FetchAndStoreUnreadMarkerUseCase_Factory;
import ch.beekeeper.features.chat.usecases.unreadmarker.GetUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.GetUnreadMarkerUseCase_Factory;
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.FetchRedDotUseCase;
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.FetchRedDotUseCase_Factory;
import ch.beekeeper.features.chat.workers.sync.ActiveChatMonitor;
import ch.beekeeper.features.chat.xmpp.XMPPServiceManager_Factory;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker_Starter_Factory;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.utils.CacheFileManager;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.ui.dagger.components.UIComponent;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileDownloadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileDownloadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloadUIUtils;
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloadUIUtils_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfileListItemsMapper_Factory;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;
import ch.beekeeper.sdk.ui.utils.VibrationUtils_Factory;
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer;
import ch.beekeeper.sdk.ui.utils.audio.AudioRecorderFactory;
import ch.beekeeper.sdk.ui.utils.device.DeviceUtils;
import ch.beekeeper.sdk.ui.utils.emoji.converter.EmojiConverter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import javax.inject.Provider;

/**
 * Holds one Provider per binding of the chat graph. Plain factory providers build a new object on
 * every get(). Only those wrapped in DoubleCheck return the same instance for the life of this
 * component.
 */
public final class DaggerChatComponent implements ChatComponent {
  private Provider<ActiveChatMonitor> activeChatMonitorProvider;

  private Provider<AddChatMemberViewModel> addChatMemberViewModelProvider;

  private Provider<AppStateHelper> appStateHelperProvider;

  private Provider<Application> applicationProvider;

  private Provider<ArchiveChatUseCase> archiveChatUseCaseProvider;

  private Provider<ArchiveUseCase> archiveUseCaseProvider;

  private Provider<ArchiveViewModel> archiveViewModelProvider;

  private Provider<AttachmentTypeOptionsUseCase> attachmentTypeOptionsUseCaseProvider;

  private Provider<AudioPlayer> audioPlayerProvider;

  private Provider<AudioRecorderFactory> audioRecorderFactoryProvider;

  private Provider<AudioRecorderUseCase> audioRecorderUseCaseProvider;

  private Provider<CacheFileManager> cacheFileManagerProvider;

  private Provider<CanShareFilesUseCase> canShareFilesUseCaseProvider;

  private Provider<CancelMessageSendingUseCase> cancelMessageSendingUseCaseProvider;

  private Provider<ChatAnalytics> chatAnalyticsProvider;

  private Provider<ChatBootstrappingUseCase> chatBootstrappingUseCaseProvider;

  private Provider<ChatCreationViewModel> chatCreationViewModelProvider;

  private Provider<ChatDetailsViewModel> chatDetailsViewModelProvider;

  private Provider<ChatMessagesUseCase> chatMessagesUseCaseProvider;

  private Provider<ChatMetaLookupUseCase> chatMetaLookupUseCaseProvider;

  private Provider<ChatRepository> chatRepositoryProvider;

  private Provider<ChatSettingsRepository> chatSettingsRepositoryProvider;

  private Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider;

  private Provider<ChatViewModel> chatViewModelProvider;

  private Provider<ChatViewModelProviderFactory> chatViewModelProviderFactoryProvider;

  private Provider<ChatsTabViewModel> chatsTabViewModelProvider;

  private Provider<CheckFailedMessagesUseCase> checkFailedMessagesUseCaseProvider;

  private Provider<CheckFileSizeUseCase> checkFileSizeUseCaseProvider;

  private Provider<Clock> clockProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<ConnectivityService> connectivityServiceProvider;

  private Provider<Context> contextProvider;

  private Provider<ConvertToMessageListItemsUseCase> convertToMessageListItemsUseCaseProvider;

  private Provider<CreateGroupChatUseCase> createGroupChatUseCaseProvider;

  private Provider<CustomKeyboardOptionSelectedUseCase> customKeyboardOptionSelectedUseCaseProvider;

  private Provider<DeleteMessageDialogUseCase> deleteMessageDialogUseCaseProvider;

  private Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider;

  private Provider<DetermineMessageBarStateUseCase> determineMessageBarStateUseCaseProvider;

  private Provider<DeviceUtils> deviceUtilsProvider;

  private Provider<FeatureFlags> featureFlagsProvider;

  private Provider<FetchAndStoreUnreadMarkerUseCase> fetchAndStoreUnreadMarkerUseCaseProvider;

  private Provider<FetchInboxUseCase> fetchInboxUseCaseProvider;

  private Provider<FetchMessageDetailsUseCase> fetchMessageDetailsUseCaseProvider;

  private Provider<FetchRedDotUseCase> fetchRedDotUseCaseProvider;

  private Provider<FileAttachmentClickedUseCase> fileAttachmentClickedUseCaseProvider;

  private Provider<FileDownloadUIUtils> fileDownloadUIUtilsProvider;

  private Provider<FileDownloadUseCase> fileDownloadUseCaseProvider;

  private Provider<FileDownloadUtils> fileDownloadUtilsProvider;

  private Provider<FileRepository> fileRepositoryProvider;

  private Provider<FileUploadUseCase> fileUploadUseCaseProvider;

  private Provider<FileUtils> fileUtilsProvider;

  private Provider<FilesUploadUseCase> filesUploadUseCaseProvider;

  private Provider<FloatingDateUseCase> floatingDateUseCaseProvider;

  private Provider<GetChatsWithFailedMessagesUseCase> getChatsWithFailedMessagesUseCaseProvider;

  private Provider<GetOrFetchMessageInfoUseCase> getOrFetchMessageInfoUseCaseProvider;

  private Provider<GetUnreadMarkerUseCase> getUnreadMarkerUseCaseProvider;

  private Provider<GroupChatCreationViewModel> groupChatCreationViewModelProvider;

  private Provider<GroupChatLookupUseCase> groupChatLookupUseCaseProvider;

  private Provider<GroupChatRepository> groupChatRepositoryProvider;

  private Provider<InboxItemsChildViewModel> inboxItemsChildViewModelProvider;

  /**
   * Wires the second batch of providers. Each factory call stores the provider references it
   * receives, so every field it reads must already be assigned. That includes fields this method
   * does not set itself, which must be filled before it runs. A field read while still null is
   * stored as null and fails only later, when get() is called. Keep the assignments in dependency
   * order: a line may only read fields assigned above it or assigned earlier.
   */
  private void initialize2(final UIComponent uIComponentParam, final Application application) {
    // This must stay above the chatMessagesUseCaseProvider assignment, which reads this field.
    // Moving it below would hand the chat-messages factory a null provider.
    this.observeOutgoingChatMessagesUseCaseProvider = ObserveOutgoingChatMessagesUseCase_Factory.create(messageRepositoryProvider);
    // This and the other nested UIComponent adapters forward get() to uIComponentParam. Objects
    // from them therefore come from the parent component, with whatever scope it gives them, not
    // from this one.
    this.observeFileDownloadsUseCaseProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_observeFileDownloadsUseCase(uIComponentParam);
    // FileDownloadTagUseCase_Factory.create() is called again further down for other consumers.
    // Each call yields its own unscoped factory, so no tag use-case instance is shared between
    // them.
    this.observeMessageFileDownloadsUseCaseProvider = ObserveMessageFileDownloadsUseCase_Factory.create(observeFileDownloadsUseCaseProvider, FileDownloadTagUseCase_Factory.create(), featureFlagsProvider);
    this.observeMessageTranslationsUseCaseProvider = ObserveMessageTranslationsUseCase_Factory.create(messageTranslationRepositoryProvider);
    // Needs both observe*UseCaseProviders from the lines above, plus messageSource and typing
    // providers set before this method runs. Ten arguments must match the constructor order of
    // ChatMessagesUseCase exactly.
    this.chatMessagesUseCaseProvider = ChatMessagesUseCase_Factory.create(convertToMessageListItemsUseCaseProvider, simpleProfileLookupUseCaseProvider, messageLookupUtilProvider, observeTypingNotificationsUseCaseProvider, messageSourceUseCaseProvider, this.observeOutgoingChatMessagesUseCaseProvider, this.observeMessageFileDownloadsUseCaseProvider, observeMessageTranslationsUseCaseProvider, userPreferencesProvider, schedulerProvider);
    this.hasUnreadMessagesUseCaseProvider = HasUnreadMessagesUseCase_Factory.create(inboxRepositoryProvider);
    this.loadMessageDraftUseCaseProvider = LoadMessageDraftUseCase_Factory.create(messageRepositoryProvider);
    this.storeMessageDraftUseCaseProvider = StoreMessageDraftUseCase_Factory.create(messageRepositoryProvider, schedulerProvider);
    this.floatingDateUseCaseProvider = FloatingDateUseCase_Factory.create(schedulerProvider);
    // Assigned here because updateInboxOnNewMessagesUseCaseProvider two lines down, and
    // createGroupChatUseCaseProvider later, read it.
    this.configRepositoryProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_configRepository(uIComponentParam);
    this.fetchRedDotUseCaseProvider = FetchRedDotUseCase_Factory.create(redDotRepositoryProvider);
    // Depends on fetchRedDotUseCaseProvider just above. StoreMessagesUseCase then depends on this,
    // and ChatBootstrapping depends on that, so this chain fixes the order of these lines.
    this.updateInboxOnNewMessagesUseCaseProvider = UpdateInboxOnNewMessagesUseCase_Factory.create(configRepositoryProvider, chatRepositoryProvider, inboxRepositoryProvider, redDotRepositoryProvider, fetchRedDotUseCaseProvider);
    this.storeMessagesUseCaseProvider = StoreMessagesUseCase_Factory.create(messageRepositoryProvider, updateInboxOnNewMessagesUseCaseProvider);
    this.fetchAndStoreUnreadMarkerUseCaseProvider = FetchAndStoreUnreadMarkerUseCase_Factory.create(unreadMarkerRepositoryProvider, storeUnreadMarkerUseCaseProvider, xMPPConnectionMonitorProvider, schedulerProvider);
    this.getUnreadMarkerUseCaseProvider = GetUnreadMarkerUseCase_Factory.create(unreadMarkerRepositoryProvider);
    // Bootstrapping receives both the fetch-and-store and the get unread-marker use cases. Both
    // must be assigned before this line.
    this.chatBootstrappingUseCaseProvider = ChatBootstrappingUseCase_Factory.create(messageRepositoryProvider, xMPPConnectionMonitorProvider, schedulerProvider, storeMessagesUseCaseProvider, loadingChatMonitorProvider, unreadMarkerRepositoryProvider, fetchAndStoreUnreadMarkerUseCaseProvider, getUnreadMarkerUseCaseProvider);
    this.deviceUtilsProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_deviceUtils(uIComponentParam);
    this.attachmentTypeOptionsUseCaseProvider = AttachmentTypeOptionsUseCase_Factory.create(deviceUtilsProvider, featureFlagsProvider);
    this.determineMessageBarStateUseCaseProvider = DetermineMessageBarStateUseCase_Factory.create(chatStateAddonRepositoryProvider);
    this.customKeyboardOptionSelectedUseCaseProvider = CustomKeyboardOptionSelectedUseCase_Factory.create(chatStateAddonRepositoryProvider);
    this.progressBarUseCaseProvider = ProgressBarUseCase_Factory.create(chatStateAddonRepositoryProvider, schedulerProvider);
    // The audio recorder factory, cache file manager and file utils come from the parent
    // component. The recorder use case on the next lines combines them with a locally built
    // VibrationUtils.
    this.audioRecorderFactoryProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_audioRecorderFactory(uIComponentParam);
    this.cacheFileManagerProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_cacheFileManager(uIComponentParam);
    this.fileUtilsProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileUtils(uIComponentParam);
    // VibrationUtils is built from contextProvider, which is not a parent adapter. It must already
    // hold a value when this method starts.
    this.vibrationUtilsProvider = VibrationUtils_Factory.create(contextProvider);
    this.audioRecorderUseCaseProvider = AudioRecorderUseCase_Factory.create(audioRecorderFactoryProvider, cacheFileManagerProvider, fileUtilsProvider, vibrationUtilsProvider, schedulerProvider, userPreferencesProvider, clockProvider);
    this.audioPlayerProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_audioPlayer(uIComponentParam);
    this.localPlayerUseCaseProvider = LocalPlayerUseCase_Factory.create(audioPlayerProvider);
    this.fileDownloadUtilsProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileDownloadUtils(uIComponentParam);
    // The "2" suffix only keeps this starter provider distinct from another field of the same
    // kind. It feeds the download use case on the next line, so it must stay above it.
    this.starterProvider2 = FileDownloadWorker_Starter_Factory.create(workUtilProvider);
    // Unscoped: voice recordings, attachment clicks and any other consumer each get their own
    // FileDownloadUseCase instance on each get().
    this.fileDownloadUseCaseProvider = FileDownloadUseCase_Factory.create(fileRepositoryProvider, fileUtilsProvider, fileDownloadUtilsProvider, starterProvider2);
    this.voiceRecordingDownloadUseCaseProvider = VoiceRecordingDownloadUseCase_Factory.create(fileDownloadUseCaseProvider, fileDownloadUtilsProvider);
    // The remote player reuses localPlayerUseCaseProvider. The local player has to be assigned
    // before this, and the download chain above must be complete.
    this.remotePlayerUseCaseProvider = RemotePlayerUseCase_Factory.create(voiceRecordingDownloadUseCaseProvider, localPlayerUseCaseProvider, schedulerProvider);
    this.messagesPlayerUseCaseProvider = MessagesPlayerUseCase_Factory.create(remotePlayerUseCaseProvider);
    this.fileDownloadUIUtilsProvider = FileDownloadUIUtils_Factory.create(contextProvider, fileDownloadUtilsProvider);
    this.fileAttachmentClickedUseCaseProvider = FileAttachmentClickedUseCase_Factory.create(fileRepositoryProvider, fileDownloadUseCaseProvider, FileDownloadTagUseCase_Factory.create(), fileDownloadUtilsProvider, fileDownloadUIUtilsProvider, featureFlagsProvider);
    // Shares observeFileDownloadsUseCaseProvider with the message-download observer. Both read
    // from the same parent-supplied source.
    this.openFileWhenDownloadedUseCaseProvider = OpenFileWhenDownloadedUseCase_Factory.create(observeFileDownloadsUseCaseProvider, FileDownloadTagUseCase_Factory.create(), fileDownloadUIUtilsProvider);
    this.onFilesPickedUseCaseProvider = OnFilesPickedUseCase_Factory.create(fileUtilsProvider);
    this.deleteMessageUseCaseProvider = DeleteMessageUseCase_Factory.create(messageRepositoryProvider, chatAnalyticsProvider, trackingHelperProvider, clockProvider);
    this.deleteMessageDialogUseCaseProvider = DeleteMessageDialogUseCase_Factory.create(featureFlagsProvider);
    this.languageUtilsProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_languageUtils(uIComponentParam);
    this.translateMessageUseCaseProvider = TranslateMessageUseCase_Factory.create(messageTranslationRepositoryProvider, userPreferencesProvider, messageRepositoryProvider, trackingHelperProvider, chatAnalyticsProvider, languageUtilsProvider);
    this.removeMessageTranslationUseCaseProvider = RemoveMessageTranslationUseCase_Factory.create(messageTranslationRepositoryProvider, userPreferencesProvider, messageRepositoryProvider, trackingHelperProvider, chatAnalyticsProvider, languageUtilsProvider);
    this.translationConsentUseCaseProvider = TranslationConsentUseCase_Factory.create(messageTranslationRepositoryProvider);
    // ChatSettingsRepository is not wrapped in DoubleCheck. The RTF-visibility and update-setting
    // use cases therefore each receive a separate repository built over the same
    // userPreferencesProvider. Any state kept inside the repository itself is not shared between
    // them.
    this.chatSettingsRepositoryProvider = ChatSettingsRepository_Factory.create(userPreferencesProvider);
    this.isRtfComposerVisibleUseCaseProvider = IsRtfComposerVisibleUseCase_Factory.create(chatSettingsRepositoryProvider);
    this.updateSettingUseCaseProvider = UpdateSettingUseCase_Factory.create(chatSettingsRepositoryProvider);
    this.sharingAnalyticsProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_sharingAnalytics(uIComponentParam);
    this.trackContentSharedIntoChatUseCaseProvider = TrackContentSharedIntoChatUseCase_Factory.create(sharingAnalyticsProvider, fileUtilsProvider);
    this.canShareFilesUseCaseProvider = CanShareFilesUseCase_Factory.create(fileUtilsProvider, featureFlagsProvider);
    // ChatViewModel and both send-confirmation view models use this manager. Being unscoped, each
    // gets its own ReplyingStateManager rather than a shared reply state.
    this.replyingStateManagerProvider = ReplyingStateManager_Factory.create(repliedMessageMapperProvider, messageLookupUtilProvider, simpleProfileLookupUseCaseProvider);
    // The longest argument list here, and it must follow ChatViewModel's constructor parameter
    // order exactly. Several arguments are fresh factories created inline and carry no shared
    // state. The archive-chat, cancel-sending, check-failed-messages and file-upload providers are
    // read here but not assigned in this method, so they must be set beforehand.
    this.chatViewModelProvider = ChatViewModel_Factory.create(applicationProvider, userPreferencesProvider, permissionCheckerProvider, chatMetaLookupUseCaseProvider, xMPPConnectionMonitorProvider, sendMessageUseCaseProvider, sendFileMessagesUseCaseProvider, markMessagesAsReadUseCaseProvider, refetchOwnMessagesUseCaseProvider, messageLongPressedUseCaseProvider, ResendMessageDialogUseCase_Factory.create(), resendMessagesUseCaseProvider, cancelMessageSendingUseCaseProvider, checkFailedMessagesUseCaseProvider, trackMessageReceiptsOpenedUseCaseProvider, trackChatOpenedUseCaseProvider, removedFromChatUseCaseProvider, userTypingUseCaseProvider, chatMessagesUseCaseProvider, hasUnreadMessagesUseCaseProvider, loadMessageDraftUseCaseProvider, storeMessageDraftUseCaseProvider, floatingDateUseCaseProvider, chatBootstrappingUseCaseProvider, attachmentTypeOptionsUseCaseProvider, determineMessageBarStateUseCaseProvider, customKeyboardOptionSelectedUseCaseProvider, archiveChatUseCaseProvider, progressBarUseCaseProvider, audioRecorderUseCaseProvider, fileUploadUseCaseProvider, localPlayerUseCaseProvider, messagesPlayerUseCaseProvider, fileAttachmentClickedUseCaseProvider, openFileWhenDownloadedUseCaseProvider, onFilesPickedUseCaseProvider, CreateTaskLinkUseCase_Factory.create(), MessageLengthValidator_Factory.create(), EmojiConverter_Factory.create(), deleteMessageUseCaseProvider, deleteMessageDialogUseCaseProvider, showProfileUseCaseProvider, translateMessageUseCaseProvider, removeMessageTranslationUseCaseProvider, translationConsentUseCaseProvider, isRtfComposerVisibleUseCaseProvider, updateSettingUseCaseProvider, OpenLinkUseCase_Factory.create(), activeChatMonitorProvider, trackContentSharedIntoChatUseCaseProvider, canShareFilesUseCaseProvider, loadingChatMonitorProvider, chatAnalyticsProvider, replyingStateManagerProvider, loadingInboxMonitorProvider);
    this.createGroupChatUseCaseProvider = CreateGroupChatUseCase_Factory.create(groupChatRepositoryProvider, profileRepositoryProvider, configRepositoryProvider, chatAnalyticsProvider);
    this.groupChatCreationViewModelProvider = GroupChatCreationViewModel_Factory.create(applicationProvider, userPreferencesProvider, profileRepositoryProvider, createGroupChatUseCaseProvider, fileUploadUseCaseProvider, simpleProfileLookupUseCaseProvider, ProfileListItemsMapper_Factory.create(), schedulerProvider);
    this.inboxItemsChildViewModelProvider = InboxItemsChildViewModel_Factory.create(applicationProvider, observeInboxItemsUseCaseProvider, schedulerProvider, simpleProfileLookupUseCaseProvider, groupChatLookupUseCaseProvider, getChatsWithFailedMessagesUseCaseProvider, userPreferencesProvider);
    // Wraps the child view-model provider. The same providerProvider2 is passed to both
    // InboxViewModel and SharingViewModel, but each get() still produces a new child.
    this.providerProvider2 = InboxItemsChildViewModel_Provider_Factory.create(inboxItemsChildViewModelProvider);
    // Shared by the inbox and sharing view models. As a plain factory, each view model receives
    // its own FetchInboxUseCase.
    this.fetchInboxUseCaseProvider = FetchInboxUseCase_Factory.create(inboxRepositoryProvider, saveInboxUseCaseProvider, loadingInboxMonitorProvider);
    this.inboxViewModelProvider = InboxViewModel_Factory.create(applicationProvider, providerProvider2, updateInboxIfNeededUseCaseProvider, fetchInboxUseCaseProvider, archiveUseCaseProvider, markChatAsReadUseCaseProvider, muteUseCaseProvider, schedulerProvider, featureFlagsProvider);
    this.getOrFetchMessageInfoUseCaseProvider = GetOrFetchMessageInfoUseCase_Factory.create(messageRepositoryProvider, chatRepositoryProvider, repliedMessageMapperProvider, simpleProfileLookupUseCaseProvider, messageLookupUtilProvider, schedulerProvider);
    this.fetchMessageDetailsUseCaseProvider = FetchMessageDetailsUseCase_Factory.create(messageRepositoryProvider, simpleProfileLookupUseCaseProvider);
    this.connectivityServiceProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_connectivityService(uIComponentParam);
    this.messageInfoViewModelProvider = MessageInfoViewModel_Factory.create(applicationProvider, getOrFetchMessageInfoUseCaseProvider, fetchMessageDetailsUseCaseProvider, HideEmptyTabUseCase_Factory.create(), showProfileUseCaseProvider, connectivityServiceProvider, activeChatMonitorProvider);
    // Both the files and photos confirmation lists depend on this check-size provider and on
    // filesUploadUseCaseProvider below. Both must exist before the list use cases are built.
    this.checkFileSizeUseCaseProvider = CheckFileSizeUseCase_Factory.create(schedulerProvider, fileUtilsProvider, userPreferencesProvider);
    this.filesUploadUseCaseProvider = FilesUploadUseCase_Factory.create(fileUploadUseCaseProvider, fileUtilsProvider);
    // resourceUtilsProvider is read by both update-list use cases that follow, so it must be
    // assigned first.
    this.resourceUtilsProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_resourceUtils(uIComponentParam);
    this.updateFilesListUseCaseProvider = UpdateFilesListUseCase_Factory.create(schedulerProvider, checkFileSizeUseCaseProvider, filesUploadUseCaseProvider, fileRepositoryProvider, fileUtilsProvider, resourceUtilsProvider);
    this.sendFilesConfirmationViewModelProvider = SendFilesConfirmationViewModel_Factory.create(applicationProvider, updateFilesListUseCaseProvider, MessageLengthValidator_Factory.create(), chatMetaLookupUseCaseProvider, replyingStateManagerProvider);
    this.updatePhotosListUseCaseProvider = UpdatePhotosListUseCase_Factory.create(schedulerProvider, checkFileSizeUseCaseProvider, filesUploadUseCaseProvider, fileRepositoryProvider, resourceUtilsProvider);
    this.updateActivePreviewUseCaseProvider = UpdateActivePreviewUseCase_Factory.create(schedulerProvider, checkFileSizeUseCaseProvider, fileUtilsProvider, fileRepositoryProvider);
    this.sendPhotoConfirmationViewModelProvider = SendPhotoConfirmationViewModel_Factory.create(applicationProvider, updatePhotosListUseCaseProvider, updateActivePreviewUseCaseProvider, MessageLengthValidator_Factory.create(), chatMetaLookupUseCaseProvider, replyingStateManagerProvider);
    this.sharingViewModelProvider = SharingViewModel_Factory.create(applicationProvider, providerProvider2, fetchInboxUseCaseProvider, updateInboxIfNeededUseCaseProvider, schedulerProvider);
    // The expected-size hint of 12 matches the twelve put calls. Adding or removing a view model
    // should change both. Every provider placed here must already be non-null, which is why this
    // map comes after all view-model providers are assigned. A class missing from the map cannot
    // be produced by the factories built from it.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(12)
        .put(AddChatMemberViewModel.class, addChatMemberViewModelProvider)
        .put(ArchiveViewModel.class, archiveViewModelProvider)
        .put(ChatCreationViewModel.class, chatCreationViewModelProvider)
        .put(ChatDetailsViewModel.class, chatDetailsViewModelProvider)
        .put(ChatsTabViewModel.class, chatsTabViewModelProvider)
        .put(ChatViewModel.class, chatViewModelProvider)
        .put(GroupChatCreationViewModel.class, groupChatCreationViewModelProvider)
        .put(InboxViewModel.class, inboxViewModelProvider)
        .put(MessageInfoViewModel.class, messageInfoViewModelProvider)
        .put(SendFilesConfirmationViewModel.class, sendFilesConfirmationViewModelProvider)
        .put(SendPhotoConfirmationViewModel.class, sendPhotoConfirmationViewModelProvider)
        .put(SharingViewModel.class, sharingViewModelProvider)
        .build();
    // DoubleCheck makes the factory a single lazily created instance per component, even when
    // several threads call get() at the same time. It and the module-provided factory below are
    // built from the same map but are two separate scoped objects.
    this.chatViewModelProviderFactoryProvider = DoubleCheck.provider(ChatViewModelProviderFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    this.appStateHelperProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_appStateHelper(uIComponentParam);
    // Scoped once per component, so every consumer shares one XMPPServiceManager.
    // appStateHelperProvider is assigned on the line above because this factory reads it.
    this.xMPPServiceManagerProvider = DoubleCheck.provider(XMPPServiceManager_Factory.create(contextProvider, featureFlagsProvider, appStateHelperProvider, schedulerProvider));
    // This is a second view-model factory from ChatModule over the same map, also memoized. Both
    // factories resolve the same twelve view-model classes to the same providers.
    this.provideViewModelProviderFactoryProvider = DoubleCheck.provider(ChatModule_ProvideViewModelProviderFactoryFactory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

}
