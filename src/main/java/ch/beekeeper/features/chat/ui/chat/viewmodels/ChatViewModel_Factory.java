/*
 * Builds ChatViewModel instances on demand for Dagger from fifty-five javax.inject.Provider
 * objects, one per constructor dependency of the view model. The constructor and the static create
 * method only store the providers; nothing is built at that point. Each call to get asks every
 * provider for a value, in a fixed order, and hands the results to newInstance, which passes them
 * on to the ChatViewModel constructor. The same parameter order is repeated in the fields, the
 * constructor, get, create and newInstance, and matching is by position, so all five must list the
 * dependencies in the same sequence for each value to land in the right ChatViewModel parameter.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels;

import android.app.Application;

import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.ui.chat.usecases.AttachmentTypeOptionsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.AudioRecorderUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CanShareFilesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CancelMessageSendingUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatBootstrappingUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CheckFailedMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CreateTaskLinkUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CustomKeyboardOptionSelectedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.DeleteMessageDialogUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.DeleteMessageUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.DetermineMessageBarStateUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FileAttachmentClickedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FloatingDateUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.HasUnreadMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.LoadMessageDraftUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.LocalPlayerUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MarkMessagesAsReadUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MessageLongPressedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MessagesPlayerUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.OnFilesPickedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.OpenFileWhenDownloadedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.OpenLinkUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ProgressBarUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.RefetchOwnMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.RemoveMessageTranslationUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.RemovedFromChatUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ResendMessageDialogUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ResendMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.SendFileMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.SendMessageUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.StoreMessageDraftUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatOpenedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackContentSharedIntoChatUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackMessageReceiptsOpenedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TranslateMessageUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TranslationConsentUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.UserTypingUseCase;
import ch.beekeeper.features.chat.ui.chat.utils.ReplyingStateManager;
import ch.beekeeper.features.chat.ui.chat.validator.MessageLengthValidator;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ArchiveChatUseCase;
import ch.beekeeper.features.chat.usecases.settings.IsRtfComposerVisibleUseCase;
import ch.beekeeper.features.chat.usecases.settings.UpdateSettingUseCase;
import ch.beekeeper.features.chat.workers.sync.ActiveChatMonitor;
import ch.beekeeper.features.chat.workers.sync.LoadingChatMonitor;
import ch.beekeeper.features.chat.workers.sync.LoadingInboxMonitor;
import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowProfileUseCase;
import ch.beekeeper.sdk.ui.utils.PermissionChecker;
import ch.beekeeper.sdk.ui.utils.emoji.converter.EmojiConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory of ChatViewModel, which is itself a Provider, so an instance can be
 * passed wherever a Provider of ChatViewModel is expected; the class is final and its only state
 * is the fifty-five final provider fields set once in the constructor.
 */
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  /**
   * Supplies the Application, the first argument of every ChatViewModel built; like every field
   * here it is read only inside get, so the provider is asked for a value once per get call and
   * never when the factory is created.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Supplies UserPreferences, passed second under the parameter name preferences; the field name
   * drops the type's User prefix, so match it by position rather than by spelling.
   */
  private final Provider<UserPreferences> preferencesProvider;

  /**
   * Supplies the PermissionChecker, the third argument; it comes from the SDK UI utils package
   * rather than the chat feature, like EmojiConverter further down.
   */
  private final Provider<PermissionChecker> permissionCheckerProvider;

  private final Provider<ChatMetaLookupUseCase> chatMetaLookupUseCaseProvider;

  /**
   * Supplies the XMPPConnectionMonitor, the fifth argument; it is one of four monitor
   * dependencies, the other three being the active chat, loading chat and loading inbox monitors
   * near the end of the list.
   */
  private final Provider<XMPPConnectionMonitor> xmppConnectionMonitorProvider;

  private final Provider<SendMessageUseCase> sendMessageUseCaseProvider;

  private final Provider<SendFileMessagesUseCase> sendFileMessagesUseCaseProvider;

  private final Provider<MarkMessagesAsReadUseCase> markMessagesAsReadUseCaseProvider;

  private final Provider<RefetchOwnMessagesUseCase> refetchOwnMessagesUseCaseProvider;

  private final Provider<MessageLongPressedUseCase> messageLongPressedUseCaseProvider;

  /**
   * Supplies the ResendMessageDialogUseCase, eleventh in order, directly before the resend use
   * case itself; the two have different types, so the compiler can tell them apart at each call
   * site.
   */
  private final Provider<ResendMessageDialogUseCase> resendMessageDialogUseCaseProvider;

  /**
   * Holds a provider of ResendMessagesUseCase even though the field and the matching newInstance
   * parameter are both named resendMessageUseCase in the singular; the value is the twelfth
   * argument.
   */
  private final Provider<ResendMessagesUseCase> resendMessageUseCaseProvider;

  private final Provider<CancelMessageSendingUseCase> cancelMessageSendingUseCaseProvider;

  private final Provider<CheckFailedMessagesUseCase> checkFailedMessagesUseCaseProvider;

  private final Provider<TrackMessageReceiptsOpenedUseCase> trackMessageReceiptsOpenedUseCaseProvider;

  private final Provider<TrackChatOpenedUseCase> trackChatOpenedUseCaseProvider;

  private final Provider<RemovedFromChatUseCase> removedFromChatUseCaseProvider;

  private final Provider<UserTypingUseCase> userTypingUseCaseProvider;

  private final Provider<ChatMessagesUseCase> chatMessagesUseCaseProvider;

  private final Provider<HasUnreadMessagesUseCase> hasUnreadMessagesUseCaseProvider;

  private final Provider<LoadMessageDraftUseCase> loadMessageDraftUseCaseProvider;

  private final Provider<StoreMessageDraftUseCase> storeMessageDraftUseCaseProvider;

  private final Provider<FloatingDateUseCase> floatingDateUseCaseProvider;

  private final Provider<ChatBootstrappingUseCase> chatBootstrappingUseCaseProvider;

  private final Provider<AttachmentTypeOptionsUseCase> attachmentTypeOptionsUseCaseProvider;

  private final Provider<DetermineMessageBarStateUseCase> determineMessageBarStateUseCaseProvider;

  private final Provider<CustomKeyboardOptionSelectedUseCase> customKeyboardOptionSelectedUseCaseProvider;

  /**
   * Supplies ArchiveChatUseCase, which is imported from the chat details package rather than from
   * the chat screen's own use cases; it is the twenty-eighth argument.
   */
  private final Provider<ArchiveChatUseCase> archiveChatUseCaseProvider;

  private final Provider<ProgressBarUseCase> progressBarUseCaseProvider;

  private final Provider<AudioRecorderUseCase> audioRecorderUseCaseProvider;

  /**
   * Supplies the FileUploadUseCase from the SDK files domain, the thirty-first argument, placed
   * between the audio recorder and the local player providers.
   */
  private final Provider<FileUploadUseCase> fileUploadUseCaseProvider;

  /**
   * Holds a provider of LocalPlayerUseCase under the name voiceRecordingPlayerUseCaseProvider,
   * while newInstance calls the same value localPlayerUseCase; it is the thirty-second argument,
   * and the differing names mean it should be traced by position and type.
   */
  private final Provider<LocalPlayerUseCase> voiceRecordingPlayerUseCaseProvider;

  private final Provider<MessagesPlayerUseCase> messagesPlayerUseCaseProvider;

  private final Provider<FileAttachmentClickedUseCase> fileAttachmentClickedUseCaseProvider;

  private final Provider<OpenFileWhenDownloadedUseCase> openFileWhenDownloadedUseCaseProvider;

  private final Provider<OnFilesPickedUseCase> onFilesPickedUseCaseProvider;

  private final Provider<CreateTaskLinkUseCase> createTaskLinkUseCaseProvider;

  /**
   * Supplies the MessageLengthValidator from the validator package, the thirty-eighth argument; it
   * is one of the few dependencies here that is not a use case.
   */
  private final Provider<MessageLengthValidator> messageLengthValidatorProvider;

  private final Provider<EmojiConverter> emojiConverterProvider;

  private final Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider;

  private final Provider<DeleteMessageDialogUseCase> deleteMessageDialogUseCaseProvider;

  /**
   * Supplies the ShowProfileUseCase from the SDK profiles domain, the forty-second argument, just
   * ahead of the three translation-related providers.
   */
  private final Provider<ShowProfileUseCase> showProfileUseCaseProvider;

  private final Provider<TranslateMessageUseCase> translateMessageUseCaseProvider;

  private final Provider<RemoveMessageTranslationUseCase> removeMessageTranslationUseCaseProvider;

  private final Provider<TranslationConsentUseCase> translationConsentUseCaseProvider;

  /**
   * Supplies IsRtfComposerVisibleUseCase from the chat settings use cases, the forty-sixth
   * argument; it is followed directly by UpdateSettingUseCase from the same package.
   */
  private final Provider<IsRtfComposerVisibleUseCase> isRtfComposerVisibleUseCaseProvider;

  private final Provider<UpdateSettingUseCase> updateSettingUseCaseProvider;

  private final Provider<OpenLinkUseCase> openLinkUseCaseProvider;

  /**
   * Supplies the ActiveChatMonitor from the sync workers package, the forty-ninth argument.
   */
  private final Provider<ActiveChatMonitor> activeChatMonitorProvider;

  private final Provider<TrackContentSharedIntoChatUseCase> trackContentSharedIntoChatUseCaseProvider;

  private final Provider<CanShareFilesUseCase> canShareFilesUseCaseProvider;

  /**
   * Supplies the LoadingChatMonitor, the fifty-second argument, also from the sync workers
   * package.
   */
  private final Provider<LoadingChatMonitor> loadingChatMonitorProvider;

  private final Provider<ChatAnalytics> chatAnalyticsProvider;

  /**
   * Supplies the ReplyingStateManager from the chat utils package, the fifty-fourth argument.
   */
  private final Provider<ReplyingStateManager> replyingStateManagerProvider;

  /**
   * Supplies the LoadingInboxMonitor, the last of the fifty-five arguments; a new dependency has
   * to be added as a field, a constructor parameter and assignment, a get call, a create parameter
   * and argument, and a newInstance parameter and argument, all at the same position.
   */
  private final Provider<LoadingInboxMonitor> loadingInboxMonitorProvider;

  /**
   * Only stores the given providers and calls none of them, so building the factory never creates
   * a dependency or a view model; there are no null checks, so a null provider is accepted here
   * and only surfaces as a NullPointerException when get calls it.
   */
  public ChatViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<ChatMetaLookupUseCase> chatMetaLookupUseCaseProvider,
      Provider<XMPPConnectionMonitor> xmppConnectionMonitorProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<SendFileMessagesUseCase> sendFileMessagesUseCaseProvider,
      Provider<MarkMessagesAsReadUseCase> markMessagesAsReadUseCaseProvider,
      Provider<RefetchOwnMessagesUseCase> refetchOwnMessagesUseCaseProvider,
      Provider<MessageLongPressedUseCase> messageLongPressedUseCaseProvider,
      Provider<ResendMessageDialogUseCase> resendMessageDialogUseCaseProvider,
      Provider<ResendMessagesUseCase> resendMessageUseCaseProvider,
      Provider<CancelMessageSendingUseCase> cancelMessageSendingUseCaseProvider,
      Provider<CheckFailedMessagesUseCase> checkFailedMessagesUseCaseProvider,
      Provider<TrackMessageReceiptsOpenedUseCase> trackMessageReceiptsOpenedUseCaseProvider,
      Provider<TrackChatOpenedUseCase> trackChatOpenedUseCaseProvider,
      Provider<RemovedFromChatUseCase> removedFromChatUseCaseProvider,
      Provider<UserTypingUseCase> userTypingUseCaseProvider,
      Provider<ChatMessagesUseCase> chatMessagesUseCaseProvider,
      Provider<HasUnreadMessagesUseCase> hasUnreadMessagesUseCaseProvider,
      Provider<LoadMessageDraftUseCase> loadMessageDraftUseCaseProvider,
      Provider<StoreMessageDraftUseCase> storeMessageDraftUseCaseProvider,
      Provider<FloatingDateUseCase> floatingDateUseCaseProvider,
      Provider<ChatBootstrappingUseCase> chatBootstrappingUseCaseProvider,
      Provider<AttachmentTypeOptionsUseCase> attachmentTypeOptionsUseCaseProvider,
      Provider<DetermineMessageBarStateUseCase> determineMessageBarStateUseCaseProvider,
      Provider<CustomKeyboardOptionSelectedUseCase> customKeyboardOptionSelectedUseCaseProvider,
      Provider<ArchiveChatUseCase> archiveChatUseCaseProvider,
      Provider<ProgressBarUseCase> progressBarUseCaseProvider,
      Provider<AudioRecorderUseCase> audioRecorderUseCaseProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider,
      Provider<LocalPlayerUseCase> voiceRecordingPlayerUseCaseProvider,
      Provider<MessagesPlayerUseCase> messagesPlayerUseCaseProvider,
      Provider<FileAttachmentClickedUseCase> fileAttachmentClickedUseCaseProvider,
      Provider<OpenFileWhenDownloadedUseCase> openFileWhenDownloadedUseCaseProvider,
      Provider<OnFilesPickedUseCase> onFilesPickedUseCaseProvider,
      Provider<CreateTaskLinkUseCase> createTaskLinkUseCaseProvider,
      Provider<MessageLengthValidator> messageLengthValidatorProvider,
      Provider<EmojiConverter> emojiConverterProvider,
      Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider,
      Provider<DeleteMessageDialogUseCase> deleteMessageDialogUseCaseProvider,
      Provider<ShowProfileUseCase> showProfileUseCaseProvider,
      Provider<TranslateMessageUseCase> translateMessageUseCaseProvider,
      Provider<RemoveMessageTranslationUseCase> removeMessageTranslationUseCaseProvider,
      Provider<TranslationConsentUseCase> translationConsentUseCaseProvider,
      Provider<IsRtfComposerVisibleUseCase> isRtfComposerVisibleUseCaseProvider,
      Provider<UpdateSettingUseCase> updateSettingUseCaseProvider,
      Provider<OpenLinkUseCase> openLinkUseCaseProvider,
      Provider<ActiveChatMonitor> activeChatMonitorProvider,
      Provider<TrackContentSharedIntoChatUseCase> trackContentSharedIntoChatUseCaseProvider,
      Provider<CanShareFilesUseCase> canShareFilesUseCaseProvider,
      Provider<LoadingChatMonitor> loadingChatMonitorProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider,
      Provider<ReplyingStateManager> replyingStateManagerProvider,
      Provider<LoadingInboxMonitor> loadingInboxMonitorProvider) {
    // The assignments follow the parameter order one for one; each final field is written exactly
    // once, which the language enforces, so the factory cannot be re-pointed at other providers
    // after construction.
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.chatMetaLookupUseCaseProvider = chatMetaLookupUseCaseProvider;
    this.xmppConnectionMonitorProvider = xmppConnectionMonitorProvider;
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
    this.sendFileMessagesUseCaseProvider = sendFileMessagesUseCaseProvider;
    this.markMessagesAsReadUseCaseProvider = markMessagesAsReadUseCaseProvider;
    this.refetchOwnMessagesUseCaseProvider = refetchOwnMessagesUseCaseProvider;
    this.messageLongPressedUseCaseProvider = messageLongPressedUseCaseProvider;
    this.resendMessageDialogUseCaseProvider = resendMessageDialogUseCaseProvider;
    this.resendMessageUseCaseProvider = resendMessageUseCaseProvider;
    this.cancelMessageSendingUseCaseProvider = cancelMessageSendingUseCaseProvider;
    this.checkFailedMessagesUseCaseProvider = checkFailedMessagesUseCaseProvider;
    this.trackMessageReceiptsOpenedUseCaseProvider = trackMessageReceiptsOpenedUseCaseProvider;
    this.trackChatOpenedUseCaseProvider = trackChatOpenedUseCaseProvider;
    this.removedFromChatUseCaseProvider = removedFromChatUseCaseProvider;
    this.userTypingUseCaseProvider = userTypingUseCaseProvider;
    this.chatMessagesUseCaseProvider = chatMessagesUseCaseProvider;
    this.hasUnreadMessagesUseCaseProvider = hasUnreadMessagesUseCaseProvider;
    this.loadMessageDraftUseCaseProvider = loadMessageDraftUseCaseProvider;
    this.storeMessageDraftUseCaseProvider = storeMessageDraftUseCaseProvider;
    this.floatingDateUseCaseProvider = floatingDateUseCaseProvider;
    this.chatBootstrappingUseCaseProvider = chatBootstrappingUseCaseProvider;
    this.attachmentTypeOptionsUseCaseProvider = attachmentTypeOptionsUseCaseProvider;
    this.determineMessageBarStateUseCaseProvider = determineMessageBarStateUseCaseProvider;
    this.customKeyboardOptionSelectedUseCaseProvider = customKeyboardOptionSelectedUseCaseProvider;
    this.archiveChatUseCaseProvider = archiveChatUseCaseProvider;
    this.progressBarUseCaseProvider = progressBarUseCaseProvider;
    this.audioRecorderUseCaseProvider = audioRecorderUseCaseProvider;
    this.fileUploadUseCaseProvider = fileUploadUseCaseProvider;
    this.voiceRecordingPlayerUseCaseProvider = voiceRecordingPlayerUseCaseProvider;
    this.messagesPlayerUseCaseProvider = messagesPlayerUseCaseProvider;
    this.fileAttachmentClickedUseCaseProvider = fileAttachmentClickedUseCaseProvider;
    this.openFileWhenDownloadedUseCaseProvider = openFileWhenDownloadedUseCaseProvider;
    this.onFilesPickedUseCaseProvider = onFilesPickedUseCaseProvider;
    this.createTaskLinkUseCaseProvider = createTaskLinkUseCaseProvider;
    this.messageLengthValidatorProvider = messageLengthValidatorProvider;
    this.emojiConverterProvider = emojiConverterProvider;
    this.deleteMessageUseCaseProvider = deleteMessageUseCaseProvider;
    this.deleteMessageDialogUseCaseProvider = deleteMessageDialogUseCaseProvider;
    this.showProfileUseCaseProvider = showProfileUseCaseProvider;
    this.translateMessageUseCaseProvider = translateMessageUseCaseProvider;
    this.removeMessageTranslationUseCaseProvider = removeMessageTranslationUseCaseProvider;
    this.translationConsentUseCaseProvider = translationConsentUseCaseProvider;
    this.isRtfComposerVisibleUseCaseProvider = isRtfComposerVisibleUseCaseProvider;
    this.updateSettingUseCaseProvider = updateSettingUseCaseProvider;
    this.openLinkUseCaseProvider = openLinkUseCaseProvider;
    this.activeChatMonitorProvider = activeChatMonitorProvider;
    this.trackContentSharedIntoChatUseCaseProvider = trackContentSharedIntoChatUseCaseProvider;
    this.canShareFilesUseCaseProvider = canShareFilesUseCaseProvider;
    this.loadingChatMonitorProvider = loadingChatMonitorProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
    this.replyingStateManagerProvider = replyingStateManagerProvider;
    // Last assignment; once the constructor returns, all fifty-five fields are set and the factory
    // is ready for any number of get calls.
    this.loadingInboxMonitorProvider = loadingInboxMonitorProvider;
  }

  /**
   * Overrides the Provider get method inherited through Factory, which is how Dagger obtains a
   * ChatViewModel from this object.
   */
  @Override
  public ChatViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried from
    // applicationProvider through loadingInboxMonitorProvider in that order; if one throws, the
    // later ones are never called and no ChatViewModel is built. Each call builds a new
    // ChatViewModel, and whether two calls receive the same dependency objects depends on how each
    // provider is bound. Routing through newInstance keeps this path and direct newInstance
    // callers building the view model the same way.
    return newInstance(applicationProvider.get(), preferencesProvider.get(), permissionCheckerProvider.get(), chatMetaLookupUseCaseProvider.get(), xmppConnectionMonitorProvider.get(), sendMessageUseCaseProvider.get(), sendFileMessagesUseCaseProvider.get(), markMessagesAsReadUseCaseProvider.get(), refetchOwnMessagesUseCaseProvider.get(), messageLongPressedUseCaseProvider.get(), resendMessageDialogUseCaseProvider.get(), resendMessageUseCaseProvider.get(), cancelMessageSendingUseCaseProvider.get(), checkFailedMessagesUseCaseProvider.get(), trackMessageReceiptsOpenedUseCaseProvider.get(), trackChatOpenedUseCaseProvider.get(), removedFromChatUseCaseProvider.get(), userTypingUseCaseProvider.get(), chatMessagesUseCaseProvider.get(), hasUnreadMessagesUseCaseProvider.get(), loadMessageDraftUseCaseProvider.get(), storeMessageDraftUseCaseProvider.get(), floatingDateUseCaseProvider.get(), chatBootstrappingUseCaseProvider.get(), attachmentTypeOptionsUseCaseProvider.get(), determineMessageBarStateUseCaseProvider.get(), customKeyboardOptionSelectedUseCaseProvider.get(), archiveChatUseCaseProvider.get(), progressBarUseCaseProvider.get(), audioRecorderUseCaseProvider.get(), fileUploadUseCaseProvider.get(), voiceRecordingPlayerUseCaseProvider.get(), messagesPlayerUseCaseProvider.get(), fileAttachmentClickedUseCaseProvider.get(), openFileWhenDownloadedUseCaseProvider.get(), onFilesPickedUseCaseProvider.get(), createTaskLinkUseCaseProvider.get(), messageLengthValidatorProvider.get(), emojiConverterProvider.get(), deleteMessageUseCaseProvider.get(), deleteMessageDialogUseCaseProvider.get(), showProfileUseCaseProvider.get(), translateMessageUseCaseProvider.get(), removeMessageTranslationUseCaseProvider.get(), translationConsentUseCaseProvider.get(), isRtfComposerVisibleUseCaseProvider.get(), updateSettingUseCaseProvider.get(), openLinkUseCaseProvider.get(), activeChatMonitorProvider.get(), trackContentSharedIntoChatUseCaseProvider.get(), canShareFilesUseCaseProvider.get(), loadingChatMonitorProvider.get(), chatAnalyticsProvider.get(), replyingStateManagerProvider.get(), loadingInboxMonitorProvider.get());
  }

  /**
   * Static entry point that takes the same fifty-five providers in the same order as the
   * constructor and returns a new factory; it adds no checks or caching of its own.
   */
  public static ChatViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<ChatMetaLookupUseCase> chatMetaLookupUseCaseProvider,
      Provider<XMPPConnectionMonitor> xmppConnectionMonitorProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<SendFileMessagesUseCase> sendFileMessagesUseCaseProvider,
      Provider<MarkMessagesAsReadUseCase> markMessagesAsReadUseCaseProvider,
      Provider<RefetchOwnMessagesUseCase> refetchOwnMessagesUseCaseProvider,
      Provider<MessageLongPressedUseCase> messageLongPressedUseCaseProvider,
      Provider<ResendMessageDialogUseCase> resendMessageDialogUseCaseProvider,
      Provider<ResendMessagesUseCase> resendMessageUseCaseProvider,
      Provider<CancelMessageSendingUseCase> cancelMessageSendingUseCaseProvider,
      Provider<CheckFailedMessagesUseCase> checkFailedMessagesUseCaseProvider,
      Provider<TrackMessageReceiptsOpenedUseCase> trackMessageReceiptsOpenedUseCaseProvider,
      Provider<TrackChatOpenedUseCase> trackChatOpenedUseCaseProvider,
      Provider<RemovedFromChatUseCase> removedFromChatUseCaseProvider,
      Provider<UserTypingUseCase> userTypingUseCaseProvider,
      Provider<ChatMessagesUseCase> chatMessagesUseCaseProvider,
      Provider<HasUnreadMessagesUseCase> hasUnreadMessagesUseCaseProvider,
      Provider<LoadMessageDraftUseCase> loadMessageDraftUseCaseProvider,
      Provider<StoreMessageDraftUseCase> storeMessageDraftUseCaseProvider,
      Provider<FloatingDateUseCase> floatingDateUseCaseProvider,
      Provider<ChatBootstrappingUseCase> chatBootstrappingUseCaseProvider,
      Provider<AttachmentTypeOptionsUseCase> attachmentTypeOptionsUseCaseProvider,
      Provider<DetermineMessageBarStateUseCase> determineMessageBarStateUseCaseProvider,
      Provider<CustomKeyboardOptionSelectedUseCase> customKeyboardOptionSelectedUseCaseProvider,
      Provider<ArchiveChatUseCase> archiveChatUseCaseProvider,
      Provider<ProgressBarUseCase> progressBarUseCaseProvider,
      Provider<AudioRecorderUseCase> audioRecorderUseCaseProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider,
      Provider<LocalPlayerUseCase> voiceRecordingPlayerUseCaseProvider,
      Provider<MessagesPlayerUseCase> messagesPlayerUseCaseProvider,
      Provider<FileAttachmentClickedUseCase> fileAttachmentClickedUseCaseProvider,
      Provider<OpenFileWhenDownloadedUseCase> openFileWhenDownloadedUseCaseProvider,
      Provider<OnFilesPickedUseCase> onFilesPickedUseCaseProvider,
      Provider<CreateTaskLinkUseCase> createTaskLinkUseCaseProvider,
      Provider<MessageLengthValidator> messageLengthValidatorProvider,
      Provider<EmojiConverter> emojiConverterProvider,
      Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider,
      Provider<DeleteMessageDialogUseCase> deleteMessageDialogUseCaseProvider,
      Provider<ShowProfileUseCase> showProfileUseCaseProvider,
      Provider<TranslateMessageUseCase> translateMessageUseCaseProvider,
      Provider<RemoveMessageTranslationUseCase> removeMessageTranslationUseCaseProvider,
      Provider<TranslationConsentUseCase> translationConsentUseCaseProvider,
      Provider<IsRtfComposerVisibleUseCase> isRtfComposerVisibleUseCaseProvider,
      Provider<UpdateSettingUseCase> updateSettingUseCaseProvider,
      Provider<OpenLinkUseCase> openLinkUseCaseProvider,
      Provider<ActiveChatMonitor> activeChatMonitorProvider,
      Provider<TrackContentSharedIntoChatUseCase> trackContentSharedIntoChatUseCaseProvider,
      Provider<CanShareFilesUseCase> canShareFilesUseCaseProvider,
      Provider<LoadingChatMonitor> loadingChatMonitorProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider,
      Provider<ReplyingStateManager> replyingStateManagerProvider,
      Provider<LoadingInboxMonitor> loadingInboxMonitorProvider) {
    // Forwards every provider unchanged and in order, so a factory from create behaves exactly
    // like one built with the constructor.
    return new ChatViewModel_Factory(applicationProvider, preferencesProvider, permissionCheckerProvider, chatMetaLookupUseCaseProvider, xmppConnectionMonitorProvider, sendMessageUseCaseProvider, sendFileMessagesUseCaseProvider, markMessagesAsReadUseCaseProvider, refetchOwnMessagesUseCaseProvider, messageLongPressedUseCaseProvider, resendMessageDialogUseCaseProvider, resendMessageUseCaseProvider, cancelMessageSendingUseCaseProvider, checkFailedMessagesUseCaseProvider, trackMessageReceiptsOpenedUseCaseProvider, trackChatOpenedUseCaseProvider, removedFromChatUseCaseProvider, userTypingUseCaseProvider, chatMessagesUseCaseProvider, hasUnreadMessagesUseCaseProvider, loadMessageDraftUseCaseProvider, storeMessageDraftUseCaseProvider, floatingDateUseCaseProvider, chatBootstrappingUseCaseProvider, attachmentTypeOptionsUseCaseProvider, determineMessageBarStateUseCaseProvider, customKeyboardOptionSelectedUseCaseProvider, archiveChatUseCaseProvider, progressBarUseCaseProvider, audioRecorderUseCaseProvider, fileUploadUseCaseProvider, voiceRecordingPlayerUseCaseProvider, messagesPlayerUseCaseProvider, fileAttachmentClickedUseCaseProvider, openFileWhenDownloadedUseCaseProvider, onFilesPickedUseCaseProvider, createTaskLinkUseCaseProvider, messageLengthValidatorProvider, emojiConverterProvider, deleteMessageUseCaseProvider, deleteMessageDialogUseCaseProvider, showProfileUseCaseProvider, translateMessageUseCaseProvider, removeMessageTranslationUseCaseProvider, translationConsentUseCaseProvider, isRtfComposerVisibleUseCaseProvider, updateSettingUseCaseProvider, openLinkUseCaseProvider, activeChatMonitorProvider, trackContentSharedIntoChatUseCaseProvider, canShareFilesUseCaseProvider, loadingChatMonitorProvider, chatAnalyticsProvider, replyingStateManagerProvider, loadingInboxMonitorProvider);
  }

  /**
   * Builds a ChatViewModel from ready-made objects instead of providers, which lets callers that
   * already hold the dependencies skip the provider layer; get uses it too, so it is the single
   * place where the ChatViewModel constructor is called.
   */
  public static ChatViewModel newInstance(Application application, UserPreferences preferences,
      PermissionChecker permissionChecker, ChatMetaLookupUseCase chatMetaLookupUseCase,
      XMPPConnectionMonitor xmppConnectionMonitor, SendMessageUseCase sendMessageUseCase,
      SendFileMessagesUseCase sendFileMessagesUseCase,
      MarkMessagesAsReadUseCase markMessagesAsReadUseCase,
      RefetchOwnMessagesUseCase refetchOwnMessagesUseCase,
      MessageLongPressedUseCase messageLongPressedUseCase,
      ResendMessageDialogUseCase resendMessageDialogUseCase,
      ResendMessagesUseCase resendMessageUseCase,
      CancelMessageSendingUseCase cancelMessageSendingUseCase,
      CheckFailedMessagesUseCase checkFailedMessagesUseCase,
      TrackMessageReceiptsOpenedUseCase trackMessageReceiptsOpenedUseCase,
      TrackChatOpenedUseCase trackChatOpenedUseCase,
      RemovedFromChatUseCase removedFromChatUseCase, UserTypingUseCase userTypingUseCase,
      ChatMessagesUseCase chatMessagesUseCase, HasUnreadMessagesUseCase hasUnreadMessagesUseCase,
      LoadMessageDraftUseCase loadMessageDraftUseCase,
      StoreMessageDraftUseCase storeMessageDraftUseCase,
      FloatingDateUseCase floatingDateUseCase,
      ChatBootstrappingUseCase chatBootstrappingUseCase,
      AttachmentTypeOptionsUseCase attachmentTypeOptionsUseCase,
      DetermineMessageBarStateUseCase determineMessageBarStateUseCase,
      CustomKeyboardOptionSelectedUseCase customKeyboardOptionSelectedUseCase,
      ArchiveChatUseCase archiveChatUseCase, ProgressBarUseCase progressBarUseCase,
      AudioRecorderUseCase audioRecorderUseCase, FileUploadUseCase fileUploadUseCase,
      LocalPlayerUseCase localPlayerUseCase, MessagesPlayerUseCase messagesPlayerUseCase,
      FileAttachmentClickedUseCase fileAttachmentClickedUseCase,
      OpenFileWhenDownloadedUseCase openFileWhenDownloadedUseCase,
      OnFilesPickedUseCase onFilesPickedUseCase, CreateTaskLinkUseCase createTaskLinkUseCase,
      MessageLengthValidator messageLengthValidator, EmojiConverter emojiConverter,
      DeleteMessageUseCase deleteMessageUseCase, DeleteMessageDialogUseCase deleteMessageDialogUseCase,
      ShowProfileUseCase showProfileUseCase, TranslateMessageUseCase translateMessageUseCase,
      RemoveMessageTranslationUseCase removeMessageTranslationUseCase,
      TranslationConsentUseCase translationConsentUseCase,
      IsRtfComposerVisibleUseCase isRtfComposerVisibleUseCase,
      UpdateSettingUseCase updateSettingUseCase, OpenLinkUseCase openLinkUseCase,
      ActiveChatMonitor activeChatMonitor,
      TrackContentSharedIntoChatUseCase trackContentSharedIntoChatUseCase,
      CanShareFilesUseCase canShareFilesUseCase, LoadingChatMonitor loadingChatMonitor,
      ChatAnalytics chatAnalytics, ReplyingStateManager replyingStateManager,
      LoadingInboxMonitor loadingInboxMonitor) {
    // Passes the fifty-five values straight to the ChatViewModel constructor in parameter order,
    // with no defaults, conversions or null checks; each parameter has its own declared type, so
    // the compiler checks every argument against the constructor signature and a wrong type at any
    // position will not compile.
    return new ChatViewModel(application, preferences, permissionChecker, chatMetaLookupUseCase, xmppConnectionMonitor, sendMessageUseCase, sendFileMessagesUseCase, markMessagesAsReadUseCase, refetchOwnMessagesUseCase, messageLongPressedUseCase, resendMessageDialogUseCase, resendMessageUseCase, cancelMessageSendingUseCase, checkFailedMessagesUseCase, trackMessageReceiptsOpenedUseCase, trackChatOpenedUseCase, removedFromChatUseCase, userTypingUseCase, chatMessagesUseCase, hasUnreadMessagesUseCase, loadMessageDraftUseCase, storeMessageDraftUseCase, floatingDateUseCase, chatBootstrappingUseCase, attachmentTypeOptionsUseCase, determineMessageBarStateUseCase, customKeyboardOptionSelectedUseCase, archiveChatUseCase, progressBarUseCase, audioRecorderUseCase, fileUploadUseCase, localPlayerUseCase, messagesPlayerUseCase, fileAttachmentClickedUseCase, openFileWhenDownloadedUseCase, onFilesPickedUseCase, createTaskLinkUseCase, messageLengthValidator, emojiConverter, deleteMessageUseCase, deleteMessageDialogUseCase, showProfileUseCase, translateMessageUseCase, removeMessageTranslationUseCase, translationConsentUseCase, isRtfComposerVisibleUseCase, updateSettingUseCase, openLinkUseCase, activeChatMonitor, trackContentSharedIntoChatUseCase, canShareFilesUseCase, loadingChatMonitor, chatAnalytics, replyingStateManager, loadingInboxMonitor);
  }
}
