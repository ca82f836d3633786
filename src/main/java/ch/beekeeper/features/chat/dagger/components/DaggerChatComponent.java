/*
 * Builds and holds the dependency graph for the chat feature on top of a UIComponent and an
 * Application, then hands out view-model factories, singletons and field injections to chat views,
 * screens, workers and services. The Builder collects both inputs. The constructor stores the
 * UIComponent and runs initialize and then initialize2, which assign Provider fields in dependency
 * order, each later provider capturing fields assigned before it. A dozen providers are wrapped in
 * DoubleCheck, so one instance is shared per component, while the private helper methods construct
 * fresh objects on every call. Twelve view-model providers go into one map that backs both
 * view-model factories, and three nested subcomponents inject activities, fragments, and the
 * sending, sync and XMPP service code.
 */
package ch.beekeeper.features.chat.dagger.components;

import android.app.Application;
import android.content.Context;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.analytics.ChatAnalytics_Factory;
import ch.beekeeper.features.chat.dagger.ChatViewModelProviderFactory;
import ch.beekeeper.features.chat.dagger.ChatViewModelProviderFactory_Factory;
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatActivitySubcomponent;
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatFragmentSubcomponent;
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatServiceSubcomponent;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideChatStateAddonDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideGroupChatDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideInboxDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideMessageDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideRedDotDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideTranslationDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideUnreadMarkerDAOFactory;
import ch.beekeeper.features.chat.dagger.modules.ChatModule_ProvideViewModelProviderFactoryFactory;
import ch.beekeeper.features.chat.data.daos.ChatStateAddonDAO;
import ch.beekeeper.features.chat.data.daos.GroupChatDAO;
import ch.beekeeper.features.chat.data.daos.InboxDAO;
import ch.beekeeper.features.chat.data.daos.MessageDAO;
import ch.beekeeper.features.chat.data.daos.MessageTranslationDAO;
import ch.beekeeper.features.chat.data.daos.RedDotDAO;
import ch.beekeeper.features.chat.data.daos.UnreadMarkerDAO;
import ch.beekeeper.features.chat.data.repositories.ChatRepository;
import ch.beekeeper.features.chat.data.repositories.ChatRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.ChatSettingsRepository;
import ch.beekeeper.features.chat.data.repositories.ChatSettingsRepository_Factory;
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
import ch.beekeeper.features.chat.data.repositories.RedDotRepository;
import ch.beekeeper.features.chat.data.repositories.RedDotRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.TypingNotificationRepository;
import ch.beekeeper.features.chat.data.repositories.TypingNotificationRepository_Factory;
import ch.beekeeper.features.chat.data.repositories.UnreadMarkerRepository;
import ch.beekeeper.features.chat.data.repositories.UnreadMarkerRepository_Factory;
import ch.beekeeper.features.chat.data.services.GroupChatServiceProvider;
import ch.beekeeper.features.chat.data.services.GroupChatServiceProvider_Factory;
import ch.beekeeper.features.chat.data.services.MessageTranslationServiceProvider;
import ch.beekeeper.features.chat.data.services.MessageTranslationServiceProvider_Factory;
import ch.beekeeper.features.chat.initialization.ChatSharingTargetRegistrator;
import ch.beekeeper.features.chat.initialization.ChatSharingTargetRegistrator_MembersInjector;
import ch.beekeeper.features.chat.initialization.TabRegistrator;
import ch.beekeeper.features.chat.initialization.TabRegistrator_MembersInjector;
import ch.beekeeper.features.chat.routing.RoutingInitializer;
import ch.beekeeper.features.chat.routing.RoutingInitializer_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.ChatActivity;
import ch.beekeeper.features.chat.ui.chat.ChatFragment;
import ch.beekeeper.features.chat.ui.chat.ChatFragment_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.usecases.AttachmentTypeOptionsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.AttachmentTypeOptionsUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.AudioRecorderUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.AudioRecorderUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.CanShareFilesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CanShareFilesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.CancelMessageSendingUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CancelMessageSendingUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatBootstrappingUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatBootstrappingUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.CheckFailedMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CheckFailedMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ConvertToMessageListItemsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ConvertToMessageListItemsUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.CreateTaskLinkUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.CustomKeyboardOptionSelectedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.CustomKeyboardOptionSelectedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.DeleteMessageDialogUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.DeleteMessageDialogUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.DeleteMessageUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.DeleteMessageUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.DetermineMessageBarStateUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.DetermineMessageBarStateUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.FetchMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FetchMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.FileAttachmentClickedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FileAttachmentClickedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.FileDownloadTagUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.FilesUploadUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FilesUploadUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.FloatingDateUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.FloatingDateUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.GetNextMessageParametersUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.GetNextMessageParametersUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.HasUnreadMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.HasUnreadMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.LoadMessageDraftUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.LoadMessageDraftUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.LocalPlayerUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.LocalPlayerUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.MarkMessagesAsReadUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MarkMessagesAsReadUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.MessageLongPressedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MessageLongPressedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.MessagePaginatorFactory;
import ch.beekeeper.features.chat.ui.chat.usecases.MessagePaginatorFactory_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.MessageSourceUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MessageSourceUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.MessagesPlayerUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.MessagesPlayerUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveMessageFileDownloadsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveMessageFileDownloadsUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveMessageTranslationsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveMessageTranslationsUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveOutgoingChatMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveOutgoingChatMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveTypingNotificationsUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ObserveTypingNotificationsUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.OnFilesPickedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.OnFilesPickedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.OpenFileWhenDownloadedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.OpenFileWhenDownloadedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.OpenLinkUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ProgressBarUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ProgressBarUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.RefetchOwnMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.RefetchOwnMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.RemotePlayerUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.RemotePlayerUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.RemoveMessageTranslationUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.RemoveMessageTranslationUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.RemovedFromChatUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.RemovedFromChatUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ResendMessageDialogUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.ResendMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.ResendMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.SendFileMessagesUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.SendFileMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.SendMessageUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.SendMessageUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.StoreMessageDraftUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.StoreMessageDraftUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatOpenedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackChatOpenedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackContentSharedIntoChatUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackContentSharedIntoChatUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackMessageContextMenuUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackMessageContextMenuUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackMessageReceiptsOpenedUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackMessageReceiptsOpenedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackingHelper;
import ch.beekeeper.features.chat.ui.chat.usecases.TrackingHelper_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TranslateMessageUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TranslateMessageUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.TranslationConsentUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.TranslationConsentUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.UserTypingUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.UserTypingUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.usecases.VoiceRecordingDownloadUseCase;
import ch.beekeeper.features.chat.ui.chat.usecases.VoiceRecordingDownloadUseCase_Factory;
import ch.beekeeper.features.chat.ui.chat.utils.MessageLookupUtil;
import ch.beekeeper.features.chat.ui.chat.utils.MessageLookupUtil_Factory;
import ch.beekeeper.features.chat.ui.chat.utils.RepliedMessageMapper;
import ch.beekeeper.features.chat.ui.chat.utils.RepliedMessageMapper_Factory;
import ch.beekeeper.features.chat.ui.chat.utils.ReplyingStateManager;
import ch.beekeeper.features.chat.ui.chat.utils.ReplyingStateManager_Factory;
import ch.beekeeper.features.chat.ui.chat.validator.MessageLengthValidator_Factory;
import ch.beekeeper.features.chat.ui.chat.viewmodels.ChatViewModel;
import ch.beekeeper.features.chat.ui.chat.viewmodels.ChatViewModel_Factory;
import ch.beekeeper.features.chat.ui.chat.views.CustomKeyboard;
import ch.beekeeper.features.chat.ui.chat.views.CustomKeyboard_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.MessageBarView;
import ch.beekeeper.features.chat.ui.chat.views.MessageBarView_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.MessageBubbleView;
import ch.beekeeper.features.chat.ui.chat.views.MessageBubbleView_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.MessagePhotoView;
import ch.beekeeper.features.chat.ui.chat.views.MessagePhotoView_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.MessageVoiceRecordingPlayButton;
import ch.beekeeper.features.chat.ui.chat.views.MessageVoiceRecordingPlayButton_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.MessageVoiceRecordingView;
import ch.beekeeper.features.chat.ui.chat.views.MessageVoiceRecordingView_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.ProgressBar;
import ch.beekeeper.features.chat.ui.chat.views.ProgressBar_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.RepliedMessageView;
import ch.beekeeper.features.chat.ui.chat.views.RepliedMessageView_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.helpers.JumpToBottomScrollHelper;
import ch.beekeeper.features.chat.ui.chat.views.html.EnterLinkView;
import ch.beekeeper.features.chat.ui.chat.views.html.EnterLinkView_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.html.PreviewLinkView;
import ch.beekeeper.features.chat.ui.chat.views.html.PreviewLinkView_MembersInjector;
import ch.beekeeper.features.chat.ui.chat.views.html.RtfComposerView;
import ch.beekeeper.features.chat.ui.chat.views.html.RtfComposerView_MembersInjector;
import ch.beekeeper.features.chat.ui.chatdetails.AddChatMemberActivity;
import ch.beekeeper.features.chat.ui.chatdetails.AddChatMemberFragment;
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsActivity;
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsFragment;
import ch.beekeeper.features.chat.ui.chatdetails.EditGroupChatDescriptionActivity;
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
import ch.beekeeper.features.chat.ui.chatdetails.usecases.RemoveMemberUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.RemoveMemberUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.TrackChatInfoWindowOpenedUseCase;
import ch.beekeeper.features.chat.ui.chatdetails.usecases.TrackChatInfoWindowOpenedUseCase_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.AddChatMemberViewModel;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.AddChatMemberViewModel_Factory;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.ChatDetailsViewModel;
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.ChatDetailsViewModel_Factory;
import ch.beekeeper.features.chat.ui.creation.ChatCreationActivity;
import ch.beekeeper.features.chat.ui.creation.ChatCreationFragment;
import ch.beekeeper.features.chat.ui.creation.viewmodels.ChatCreationViewModel;
import ch.beekeeper.features.chat.ui.creation.viewmodels.ChatCreationViewModel_Factory;
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationActivity;
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationFragment;
import ch.beekeeper.features.chat.ui.groupcreation.usecases.CreateGroupChatUseCase;
import ch.beekeeper.features.chat.ui.groupcreation.usecases.CreateGroupChatUseCase_Factory;
import ch.beekeeper.features.chat.ui.groupcreation.viewmodels.GroupChatCreationViewModel;
import ch.beekeeper.features.chat.ui.groupcreation.viewmodels.GroupChatCreationViewModel_Factory;
import ch.beekeeper.features.chat.ui.inbox.ArchiveFragment;
import ch.beekeeper.features.chat.ui.inbox.ChatsTabFragment;
import ch.beekeeper.features.chat.ui.inbox.ChatsTabFragment_MembersInjector;
import ch.beekeeper.features.chat.ui.inbox.InboxFragment;
import ch.beekeeper.features.chat.ui.inbox.usecases.ArchiveUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.ArchiveUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchArchiveUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchArchiveUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchInboxUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchInboxUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.GetChatsWithFailedMessagesUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.GetChatsWithFailedMessagesUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.GroupChatLookupUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.GroupChatLookupUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.MarkChatAsReadUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.MarkChatAsReadUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.MuteUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.MuteUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.usecases.UpdateInboxIfNeededUseCase;
import ch.beekeeper.features.chat.ui.inbox.usecases.UpdateInboxIfNeededUseCase_Factory;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveItemsChildViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveItemsChildViewModel_Factory;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveItemsChildViewModel_Provider_Factory;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveViewModel_Factory;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ChatsTabViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ChatsTabViewModel_Factory;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxItemsChildViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxItemsChildViewModel_Factory;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxItemsChildViewModel_Provider_Factory;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxViewModel;
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxViewModel_Factory;
import ch.beekeeper.features.chat.ui.messageinfo.MessageInfoActivity;
import ch.beekeeper.features.chat.ui.messageinfo.MessageInfoFragment;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.FetchMessageDetailsUseCase;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.FetchMessageDetailsUseCase_Factory;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.GetOrFetchMessageInfoUseCase;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.GetOrFetchMessageInfoUseCase_Factory;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.HideEmptyTabUseCase_Factory;
import ch.beekeeper.features.chat.ui.messageinfo.viewmodels.MessageInfoViewModel;
import ch.beekeeper.features.chat.ui.messageinfo.viewmodels.MessageInfoViewModel_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.SendFilesConfirmationActivity;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.SendFilesConfirmationFragment;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.CheckFileSizeUseCase;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.CheckFileSizeUseCase_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.UpdateFilesListUseCase;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.UpdateFilesListUseCase_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.viewmodels.SendFilesConfirmationViewModel;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.viewmodels.SendFilesConfirmationViewModel_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.SendPhotoConfirmationActivity;
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.SendPhotoConfirmationFragment;
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.usecases.UpdateActivePreviewUseCase;
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.usecases.UpdateActivePreviewUseCase_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.usecases.UpdatePhotosListUseCase;
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.usecases.UpdatePhotosListUseCase_Factory;
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.viewmodels.SendPhotoConfirmationViewModel;
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.viewmodels.SendPhotoConfirmationViewModel_Factory;
import ch.beekeeper.features.chat.ui.sharing.SharingActivity;
import ch.beekeeper.features.chat.ui.sharing.SharingFragment;
import ch.beekeeper.features.chat.ui.sharing.usecases.ObserveInboxItemsUseCase;
import ch.beekeeper.features.chat.ui.sharing.usecases.ObserveInboxItemsUseCase_Factory;
import ch.beekeeper.features.chat.ui.sharing.viewmodels.SharingViewModel;
import ch.beekeeper.features.chat.ui.sharing.viewmodels.SharingViewModel_Factory;
import ch.beekeeper.features.chat.usecases.featureFlags.CanCreateGroupChatUseCase;
import ch.beekeeper.features.chat.usecases.featureFlags.CanCreateGroupChatUseCase_Factory;
import ch.beekeeper.features.chat.usecases.inbox.SaveInboxUseCase;
import ch.beekeeper.features.chat.usecases.inbox.SaveInboxUseCase_Factory;
import ch.beekeeper.features.chat.usecases.messages.ProcessIncomingMessageUseCase;
import ch.beekeeper.features.chat.usecases.messages.StoreMessagesUseCase;
import ch.beekeeper.features.chat.usecases.messages.StoreMessagesUseCase_Factory;
import ch.beekeeper.features.chat.usecases.messages.UpdateInboxOnNewMessagesUseCase;
import ch.beekeeper.features.chat.usecases.messages.UpdateInboxOnNewMessagesUseCase_Factory;
import ch.beekeeper.features.chat.usecases.settings.IsRtfComposerVisibleUseCase;
import ch.beekeeper.features.chat.usecases.settings.IsRtfComposerVisibleUseCase_Factory;
import ch.beekeeper.features.chat.usecases.settings.UpdateSettingUseCase;
import ch.beekeeper.features.chat.usecases.settings.UpdateSettingUseCase_Factory;
import ch.beekeeper.features.chat.usecases.unreadmarker.CheckIfCanUpdateUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.CheckIfCanUpdateUnreadMarkerUseCase_Factory;
import ch.beekeeper.features.chat.usecases.unreadmarker.FetchAndStoreUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.FetchAndStoreUnreadMarkerUseCase_Factory;
import ch.beekeeper.features.chat.usecases.unreadmarker.GetUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.GetUnreadMarkerUseCase_Factory;
import ch.beekeeper.features.chat.usecases.unreadmarker.StoreUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.StoreUnreadMarkerUseCase_Factory;
import ch.beekeeper.features.chat.usecases.unreadmarker.UpdateUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.UpdateUnreadMarkerUseCase_Factory;
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.FetchRedDotUseCase;
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.FetchRedDotUseCase_Factory;
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.ShouldShowRedDotUseCase;
import ch.beekeeper.features.chat.workers.sending.FileUploadBroadcastReceiver;
import ch.beekeeper.features.chat.workers.sending.FileUploadBroadcastReceiver_MembersInjector;
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker;
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker_MembersInjector;
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker_Starter_Factory;
import ch.beekeeper.features.chat.workers.sending.usecases.CleanUpSentMessagesUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.FileUploadToAttachmentUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.GetOutgoingMessagesUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.MessageSendingSchedulerUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.MessageSendingSchedulerUseCase_StartMessageSendingServiceWorker_MembersInjector;
import ch.beekeeper.features.chat.workers.sending.usecases.ProcessOutgoingMessageUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.ProcessOutgoingMessagesUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.UpdateMessageStatusUseCase;
import ch.beekeeper.features.chat.workers.sync.ActiveChatMonitor;
import ch.beekeeper.features.chat.workers.sync.ActiveChatMonitor_Factory;
import ch.beekeeper.features.chat.workers.sync.ChatSyncWorker;
import ch.beekeeper.features.chat.workers.sync.ChatSyncWorker_MembersInjector;
import ch.beekeeper.features.chat.workers.sync.LoadingChatMonitor;
import ch.beekeeper.features.chat.workers.sync.LoadingChatMonitor_Factory;
import ch.beekeeper.features.chat.workers.sync.LoadingInboxMonitor;
import ch.beekeeper.features.chat.workers.sync.LoadingInboxMonitor_Factory;
import ch.beekeeper.features.chat.workers.sync.usecases.DetermineInboxLimitUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.PruneOldMessagesUseCase;
import ch.beekeeper.features.chat.workers.sync.usecases.SyncChatsUseCase;
import ch.beekeeper.features.chat.xmpp.ChatActions;
import ch.beekeeper.features.chat.xmpp.ChatActions_Factory;
import ch.beekeeper.features.chat.xmpp.ChatEventHandler_Factory;
import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor;
import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor_Factory;
import ch.beekeeper.features.chat.xmpp.XMPPInitializer;
import ch.beekeeper.features.chat.xmpp.XMPPInitializer_MembersInjector;
import ch.beekeeper.features.chat.xmpp.XMPPServiceManager;
import ch.beekeeper.features.chat.xmpp.XMPPServiceManager_Factory;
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
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmFactory_Factory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler_Factory;
import ch.beekeeper.sdk.core.domains.config.ConfigDAO;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.domains.files.FileDAO;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker;
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker_Starter_Factory;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.CacheFileManager;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.LanguageUtils;
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.core.utils.workers.WorkUtil;
import ch.beekeeper.sdk.ui.activities.Activity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.BaseActivity_MembersInjector;
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics;
import ch.beekeeper.sdk.ui.dagger.components.UIComponent;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileDownloadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileDownloadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileDownloadsUseCase;
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloadUIUtils;
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloadUIUtils_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowProfileUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowProfileUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfileListItemsMapper_Factory;
import ch.beekeeper.sdk.ui.fragments.BaseFragment_MembersInjector;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;
import ch.beekeeper.sdk.ui.utils.PermissionChecker;
import ch.beekeeper.sdk.ui.utils.VibrationUtils;
import ch.beekeeper.sdk.ui.utils.VibrationUtils_Factory;
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer;
import ch.beekeeper.sdk.ui.utils.audio.AudioRecorderFactory;
import ch.beekeeper.sdk.ui.utils.device.DeviceUtils;
import ch.beekeeper.sdk.ui.utils.emoji.converter.EmojiConverter_Factory;
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;


/**
 * Satisfies ChatComponent by keeping one Provider field per binding and resolving requests through
 * those fields or through private helper methods that call constructors directly. The suppressed
 * unchecked and rawtypes warnings cover the raw (Provider) casts used when the view-model map is
 * filled in initialize2.
 */
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava", "cast"})
public final class DaggerChatComponent implements ChatComponent {
  // Adapter over uIComponent.context(). The realm factory and transaction handler providers,
  // VibrationUtils, FileDownloadUIUtils and the XMPPServiceManager singleton capture it, so it has
  // to be assigned before any of them.
  private Provider<Context> contextProvider;

  // Reads ConfigDAO from the UIComponent on each get(). Only groupChatRepositoryProvider and
  // messageRepositoryProvider capture it; the helper methods call uIComponent.configDAO() directly
  // instead.
  private Provider<ConfigDAO> configDAOProvider;

  // Assigned only in initialize2, so only providers created after it there can capture it: the
  // update-inbox-on-new-messages and create-group-chat use cases. A provider built in initialize
  // that named this field would receive null.
  private Provider<ConfigRepository> configRepositoryProvider;

  // Consumed only by audioRecorderUseCaseProvider, alongside fileUtilsProvider and
  // vibrationUtilsProvider.
  private Provider<CacheFileManager> cacheFileManagerProvider;

  // Shared input of the download chain. FileDownloadUseCase, VoiceRecordingDownloadUseCase,
  // FileDownloadUIUtils and FileAttachmentClickedUseCase all capture this one adapter.
  private Provider<FileDownloadUtils> fileDownloadUtilsProvider;

  // Used by exactly two providers, the translate and remove-translation use cases, which take the
  // same six inputs in the same order.
  private Provider<LanguageUtils> languageUtilsProvider;

  // Adapter over uIComponent.fileUtils(), assigned in initialize2 before the audio recorder. The
  // recorder, download, file-picking, size-check, upload, sharing and preview use cases built
  // after it capture it.
  private Provider<FileUtils> fileUtilsProvider;

  // Captured only by messageRepositoryProvider. The messageRepository() helper calls
  // uIComponent.fileDAO() directly on each construction instead.
  private Provider<FileDAO> fileDAOProvider;

  // Assigned in initialize just before trackingHelperProvider, its first consumer. Later the
  // download, attachment-click and file and photo list use cases in initialize2 capture the same
  // adapter.
  private Provider<FileRepository> fileRepositoryProvider;

  // Adapter over the UIComponent's FileUploadUseCase. It is shared by the chat details, chat and
  // group chat creation view models and by FilesUploadUseCase.
  private Provider<FileUploadUseCase> fileUploadUseCaseProvider;

  // Built in initialize2 from the file repository, file utilities, download utilities and
  // starterProvider2, so starterProvider2 is assigned on the line before. The voice-recording
  // download and file-attachment-click use cases consume it.
  private Provider<FileDownloadUseCase> fileDownloadUseCaseProvider;

  // Feature flags adapter, assigned in initialize immediately before archiveViewModelProvider,
  // which is the first provider to capture it. Many later use cases and view models capture it
  // too.
  private Provider<FeatureFlags> featureFlagsProvider;

  // Captured only by the two DoubleCheck service singletons, GroupChatServiceProvider and
  // MessageTranslationServiceProvider, each paired with beekeeperClientProvider.
  private Provider<APIManager> apiManagerProvider;

  // Assigned late in initialize2, just before messageInfoViewModelProvider, its only provider
  // consumer. Fragments and activities get ConnectivityService straight from the UIComponent
  // instead.
  private Provider<ConnectivityService> connectivityServiceProvider;

  // ChatModule provider that turns the two shared realm providers into a MessageDAO;
  // messageRepositoryProvider is its only consumer. messageDAO() makes the same module call
  // directly for helper-built repositories.
  private Provider<MessageDAO> provideMessageDAOProvider;

  // UnreadMarkerDAO binding from the ChatModule, captured only by unreadMarkerRepositoryProvider.
  // unreadMarkerDAO() mirrors it on the helper path.
  private Provider<UnreadMarkerDAO> provideUnreadMarkerDAOProvider;

  // GroupChatDAO binding whose only consumer is groupChatRepositoryProvider.
  private Provider<GroupChatDAO> provideGroupChatDAOProvider;

  // InboxDAO binding captured twice: by inboxRepositoryProvider, and by
  // groupChatRepositoryProvider, which takes an InboxDAO as its fourth input.
  private Provider<InboxDAO> provideInboxDAOProvider;

  // RedDotDAO binding feeding redDotRepositoryProvider. initialize assigns it before that
  // repository so the repository factory captures a non-null provider.
  private Provider<RedDotDAO> provideRedDotDAOProvider;

  // ChatStateAddonDAO binding, wired in initialize before chatStateAddonRepositoryProvider.
  private Provider<ChatStateAddonDAO> provideChatStateAddonDAOProvider;

  // Translation DAO binding, paired with the singleton messageTranslationServiceProvider inside
  // messageTranslationRepositoryProvider.
  private Provider<MessageTranslationDAO> provideTranslationDAOProvider;

  // Factory for RealmFactory over contextProvider. All seven ChatModule DAO providers take it
  // together with realmTransactionHandlerProvider. Activities get their RealmFactory from
  // realmFactory() instead, which constructs a new one on each call.
  private Provider<RealmFactory> realmFactoryProvider;

  // MessageRepository binding built from the shared ChatActions, the message DAO, configDAO and
  // fileDAO. It is not wrapped in DoubleCheck, so this component caches no instance of it; a large
  // share of the chat use cases capture it.
  private Provider<MessageRepository> messageRepositoryProvider;

  // ChatRepository binding whose only input is the ChatActions singleton.
  private Provider<ChatRepository> chatRepositoryProvider;

  // InboxRepository binding built from ChatActions, the inbox DAO and redDotRepositoryProvider.
  // initialize assigns redDotRepositoryProvider on the line before.
  private Provider<InboxRepository> inboxRepositoryProvider;

  // Adapter over uIComponent.profileRepository(). The people-listing view models and
  // SimpleProfileLookupUseCase capture it, and syncChatsUseCase() reads the same UIComponent
  // accessor directly.
  private Provider<ProfileRepository> profileRepositoryProvider;

  // GroupChatRepository binding combining the group chat DAO, the singleton group chat service,
  // configDAO and the inbox DAO. The member and group edit use cases of the details screen capture
  // it, as do group creation, lookup and TrackingHelper.
  private Provider<GroupChatRepository> groupChatRepositoryProvider;

  // Settings repository built only from UserPreferences. It backs IsRtfComposerVisibleUseCase and
  // UpdateSettingUseCase, and both are handed to ChatViewModel.
  private Provider<ChatSettingsRepository> chatSettingsRepositoryProvider;

  // ChatStateAddonRepository binding. Five use cases capture it: next-message parameters, message
  // sending, message bar state, custom keyboard selection and progress bar.
  private Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider;

  // DoubleCheck singleton. The first get() creates the service from apiManager and
  // beekeeperClient, and every later call returns that same object for the life of this component.
  private Provider<MessageTranslationServiceProvider> messageTranslationServiceProvider;

  // Combines the translation DAO with the singleton translation service. The long-press, observe,
  // translate, remove-translation and consent use cases capture it.
  private Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  // Feeds MessageSourceUseCase together with the paginator factory and the LoadingChatMonitor
  // singleton.
  private Provider<FetchMessagesUseCase> fetchMessagesUseCaseProvider;

  // Composed from the message and inbox repositories plus the mark-chat-as-read, unread-marker
  // check and unread-marker update providers, all four of which are assigned earlier in
  // initialize.
  private Provider<MarkMessagesAsReadUseCase> markMessagesAsReadUseCaseProvider;

  // Built from chatStateAddonRepositoryProvider. sendMessageUseCaseProvider captures it, so it is
  // assigned on the line before.
  private Provider<GetNextMessageParametersUseCase> getNextMessageParametersUseCaseProvider;

  // DoubleCheck singleton with no inputs. The same instance reaches MessageSourceUseCase,
  // ChatBootstrappingUseCase and ChatViewModel, and through the service subcomponent
  // SyncChatsUseCase, so UI code and the sync worker hold one shared object.
  private Provider<LoadingChatMonitor> loadingChatMonitorProvider;

  // Built from feature flags, user preferences and RepliedMessageMapper; ChatMessagesUseCase is
  // its consumer.
  private Provider<ConvertToMessageListItemsUseCase> convertToMessageListItemsUseCaseProvider;

  // Group chat fetch over groupChatRepositoryProvider; only ChatDetailsViewModel takes it.
  private Provider<FetchGroupChatUseCase> fetchGroupChatUseCaseProvider;

  // Group chat observation over the same repository binding, captured by ChatDetailsViewModel.
  private Provider<ObserveGroupChatUseCase> observeGroupChatUseCaseProvider;

  // Member observation use case for the details screen, built on the group chat repository
  // binding.
  private Provider<ObserveGroupChatMembersUseCase> observeGroupChatMembersUseCaseProvider;

  // Member fetch use case for the details screen, sharing groupChatRepositoryProvider with the
  // other member use cases.
  private Provider<FetchGroupChatMembersUseCase> fetchGroupChatMembersUseCaseProvider;

  // DoubleCheck singleton for the group chat service. groupChatRepositoryProvider captures this
  // provider and groupChatRepository() calls get() on it, so every group chat repository built
  // either way uses one service instance.
  private Provider<GroupChatServiceProvider> groupChatServiceProvider;

  // Takes the inbox repository and the ChatAnalytics singleton. Both ChatDetailsViewModel and
  // ChatViewModel capture it.
  private Provider<ArchiveChatUseCase> archiveChatUseCaseProvider;

  // Mute use case for the details screen, built only from inboxRepositoryProvider. It is a
  // different binding from muteUseCaseProvider, which the inbox and archive lists use.
  private Provider<MuteChatUseCase> muteChatUseCaseProvider;

  // Message lookup over the message repository and schedulers, shared by ChatMessagesUseCase,
  // ReplyingStateManager and GetOrFetchMessageInfoUseCase.
  private Provider<MessageLookupUtil> messageLookupUtilProvider;

  // Built from the message repository, ChatAnalytics, TrackingHelper and Clock. ChatViewModel
  // receives it next to deleteMessageDialogUseCaseProvider.
  private Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider;

  // Built only from messageRepositoryProvider and handed to ChatViewModel.
  private Provider<CancelMessageSendingUseCase> cancelMessageSendingUseCaseProvider;

  // Failed-message check over messageRepositoryProvider, consumed by ChatViewModel.
  private Provider<CheckFailedMessagesUseCase> checkFailedMessagesUseCaseProvider;

  // Last link of the playback chain VoiceRecordingDownloadUseCase, RemotePlayerUseCase,
  // MessagesPlayerUseCase. In initialize2 each step is assigned after the one it captures.
  private Provider<MessagesPlayerUseCase> messagesPlayerUseCaseProvider;

  // Message info view model combining the get-or-fetch and details use cases, an inline
  // HideEmptyTabUseCase factory, profile display, connectivity and the ActiveChatMonitor
  // singleton. It is registered in the view-model map.
  private Provider<MessageInfoViewModel> messageInfoViewModelProvider;

  // Built from the UIComponent download observer, an inline FileDownloadTagUseCase factory and
  // FileDownloadUIUtils.
  private Provider<OpenFileWhenDownloadedUseCase> openFileWhenDownloadedUseCaseProvider;

  // Paginator factory over the message repository, consumed by MessageSourceUseCase.
  private Provider<MessagePaginatorFactory> messagePaginatorFactoryProvider;

  // Chat details view model assembled from 22 providers in the order its factory expects.
  private Provider<ChatDetailsViewModel> chatDetailsViewModelProvider;

  // Add-member use case over groupChatRepositoryProvider, consumed by ChatDetailsViewModel.
  private Provider<AddChatMemberUseCase> addChatMemberUseCaseProvider;

  // Shared by InboxViewModel and ArchiveViewModel and built from the inbox repository and
  // ChatAnalytics.
  private Provider<ArchiveUseCase> archiveUseCaseProvider;

  // Mute use case shared by the inbox and archive view models.
  private Provider<MuteUseCase> muteUseCaseProvider;

  // Takes the same three inputs as fetchInboxUseCaseProvider, including the LoadingInboxMonitor
  // singleton.
  private Provider<FetchArchiveUseCase> fetchArchiveUseCaseProvider;

  // Mirrors ArchiveViewModel's wiring but uses providerProvider2 and fetchInboxUseCaseProvider in
  // place of the archive variants.
  private Provider<InboxViewModel> inboxViewModelProvider;

  // Built on inboxRepositoryProvider; both the archive and the inbox child view models capture it.
  private Provider<ObserveInboxItemsUseCase> observeInboxItemsUseCaseProvider;

  // Captured by InboxViewModel and SharingViewModel.
  private Provider<FetchInboxUseCase> fetchInboxUseCaseProvider;

  // Built on messageRepositoryProvider; both child item view models receive it.
  private Provider<GetChatsWithFailedMessagesUseCase> getChatsWithFailedMessagesUseCaseProvider;

  // Provider form, used by ChatBootstrappingUseCase. The fetchAndStoreUnreadMarkerUseCase() helper
  // builds the same type directly for the service subcomponent.
  private Provider<FetchAndStoreUnreadMarkerUseCase> fetchAndStoreUnreadMarkerUseCaseProvider;

  // Captured twice, directly by MarkMessagesAsReadUseCase and inside UpdateUnreadMarkerUseCase, so
  // initialize assigns it before both.
  private Provider<CheckIfCanUpdateUnreadMarkerUseCase> checkIfCanUpdateUnreadMarkerUseCaseProvider;

  // Built on the unread-marker repository; ChatBootstrappingUseCase is its consumer.
  private Provider<GetUnreadMarkerUseCase> getUnreadMarkerUseCaseProvider;

  // DoubleCheck singleton with no inputs. The archive fetch, inbox fetch, ChatViewModel and
  // SyncChatsUseCase all receive the same instance.
  private Provider<LoadingInboxMonitor> loadingInboxMonitorProvider;

  // Provider form consumed by UpdateInboxOnNewMessagesUseCase. The fetchRedDotUseCase() helper
  // builds the same type directly for the service side.
  private Provider<FetchRedDotUseCase> fetchRedDotUseCaseProvider;

  // Built only from the inbox repository and shared by the inbox and archive view models and
  // MarkMessagesAsReadUseCase.
  private Provider<MarkChatAsReadUseCase> markChatAsReadUseCaseProvider;

  // Wraps archiveItemsChildViewModelProvider in an ArchiveItemsChildViewModel.Provider, the form
  // ArchiveViewModel takes.
  private Provider<ArchiveItemsChildViewModel.Provider> providerProvider;

  // Archive list view model, registered in the view-model map.
  private Provider<ArchiveViewModel> archiveViewModelProvider;

  // Archive child item view model built from the same seven inputs as
  // inboxItemsChildViewModelProvider. It is not in the view-model map; this component reaches it
  // only through providerProvider.
  private Provider<ArchiveItemsChildViewModel> archiveItemsChildViewModelProvider;

  // Built from the group chat repository and schedulers. Both child view models and
  // ChatMetaLookupUseCase capture it.
  private Provider<GroupChatLookupUseCase> groupChatLookupUseCaseProvider;

  // DoubleCheck singleton over the scheduler. The chat, chat details and message info view models
  // and SyncChatsUseCase share it.
  private Provider<ActiveChatMonitor> activeChatMonitorProvider;

  // Inbox counterpart of providerProvider, wrapping inboxItemsChildViewModelProvider.
  // InboxViewModel and SharingViewModel both take it.
  private Provider<InboxItemsChildViewModel.Provider> providerProvider2;

  // Tabs view model built only from the Application and feature flags.
  private Provider<ChatsTabViewModel> chatsTabViewModelProvider;

  // Inbox child item view model with the same inputs as the archive child, reached through
  // providerProvider2.
  private Provider<InboxItemsChildViewModel> inboxItemsChildViewModelProvider;

  // Beekeeper client adapter, used only by the two service singletons.
  private Provider<BeekeeperClient> beekeeperClientProvider;

    // Singleton ChatActions built from a ChatEventHandler factory and the scheduler. Every
    // repository here that takes ChatActions, whether built by a factory or by a helper method,
    // gets this one instance, and XMPPSessionService receives it too.
    private Provider<ChatActions> chatActionsProvider;

  // Singleton with no inputs. Factories capture the provider, and TabRegistrator injection gets
  // the instance through get().
  private Provider<ChatAnalytics> chatAnalyticsProvider;

  // Built on the message repository at the start of initialize2 and consumed by
  // ChatMessagesUseCase.
  private Provider<ObserveOutgoingChatMessagesUseCase> observeOutgoingChatMessagesUseCaseProvider;

  // Built on the inbox repository and consumed by ChatViewModel.
  private Provider<HasUnreadMessagesUseCase> hasUnreadMessagesUseCaseProvider;

  // Device utilities adapter, captured only by AttachmentTypeOptionsUseCase.
  private Provider<DeviceUtils> deviceUtilsProvider;

  // Built from the message repository and profile lookup; MessageInfoViewModel takes it.
  private Provider<FetchMessageDetailsUseCase> fetchMessageDetailsUseCaseProvider;

  // Six inputs: message and chat repositories, replied-message mapper, profile lookup, message
  // lookup and schedulers.
  private Provider<GetOrFetchMessageInfoUseCase> getOrFetchMessageInfoUseCaseProvider;

  // Aggregate message-list use case with ten inputs, assigned in initialize2; ChatViewModel is its
  // consumer.
  private Provider<ChatMessagesUseCase> chatMessagesUseCaseProvider;

  // Built from file utilities only.
  private Provider<OnFilesPickedUseCase> onFilesPickedUseCaseProvider;

  // Built only from feature flags. ChatViewModel takes it beside deleteMessageUseCaseProvider.
  private Provider<DeleteMessageDialogUseCase> deleteMessageDialogUseCaseProvider;

  // Permission checker adapter, consumed only by ChatViewModel.
  private Provider<PermissionChecker> permissionCheckerProvider;

  // Built from file utilities and feature flags.
  private Provider<CanShareFilesUseCase> canShareFilesUseCaseProvider;

  // App state helper adapter; the XMPPServiceManager singleton is its only consumer.
  private Provider<AppStateHelper> appStateHelperProvider;

  // UIComponent download observer, captured by the message-download observer and the
  // open-when-downloaded use case.
  private Provider<ObserveFileDownloadsUseCase> observeFileDownloadsUseCaseProvider;

  // Combines the UIComponent download observer, an inline FileDownloadTagUseCase factory and
  // feature flags.
  private Provider<ObserveMessageFileDownloadsUseCase> observeMessageFileDownloadsUseCaseProvider;

  // InstanceFactory over the Builder's Application, so every get() returns that one object. Every
  // view-model factory in this component takes it as its first argument.
  private Provider<Application> applicationProvider;

  // Audio player adapter consumed only by LocalPlayerUseCase.
  private Provider<AudioPlayer> audioPlayerProvider;

  // Audio recorder factory adapter; AudioRecorderUseCase is its only consumer.
  private Provider<AudioRecorderFactory> audioRecorderFactoryProvider;

  // Seven inputs: recorder factory, cache file manager, file utilities, vibration utilities,
  // schedulers, user preferences and clock.
  private Provider<AudioRecorderUseCase> audioRecorderUseCaseProvider;

  // Clock adapter, assigned in initialize before the XMPPConnectionMonitor singleton that captures
  // it. The send, resend, delete and audio recorder use cases also take it.
  private Provider<Clock> clockProvider;

  // Built from group chat lookup, profile lookup and schedulers, and shared by the chat,
  // send-files and send-photo view models.
  private Provider<ChatMetaLookupUseCase> chatMetaLookupUseCaseProvider;

  // Bootstrapping use case for the chat screen, assigned in initialize2 after the unread-marker
  // and store-messages providers it captures.
  private Provider<ChatBootstrappingUseCase> chatBootstrappingUseCaseProvider;

  // Built from the inbox repository; ChatDetailsViewModel takes it.
  private Provider<GetAndFetchChatStateUseCase> getAndFetchChatStateUseCaseProvider;

  // Six inputs, including the download use case, UI download utilities and an inline tag factory.
  private Provider<FileAttachmentClickedUseCase> fileAttachmentClickedUseCaseProvider;

  // Built from schedulers, file utilities and user preferences. Both list use cases and the
  // preview use case capture it.
  private Provider<CheckFileSizeUseCase> checkFileSizeUseCaseProvider;

  // Built from the context and FileDownloadUtils, and shared by the attachment-click and
  // open-when-downloaded use cases.
  private Provider<FileDownloadUIUtils> fileDownloadUIUtilsProvider;

  // Built from the UIComponent's FileUploadUseCase and file utilities; both the file and photo
  // list use cases capture it.
  private Provider<FilesUploadUseCase> filesUploadUseCaseProvider;

  // Built on the message repository; ChatViewModel pairs it with storeMessageDraftUseCaseProvider.
  private Provider<LoadMessageDraftUseCase> loadMessageDraftUseCaseProvider;

  // Built only from feature flags; ChatCreationViewModel takes it.
  private Provider<CanCreateGroupChatUseCase> canCreateGroupChatUseCaseProvider;

  // Five inputs: message repository, fetch use case, paginator factory, LoadingChatMonitor
  // singleton and schedulers.
  private Provider<MessageSourceUseCase> messageSourceUseCaseProvider;

  // DoubleCheck factory over the view-model map, returned by chatViewModelProviderFactory().
  private Provider<ChatViewModelProviderFactory> chatViewModelProviderFactoryProvider;

  // Built on the UIComponent's AudioPlayer. Both RemotePlayerUseCase and ChatViewModel capture it.
  private Provider<LocalPlayerUseCase> localPlayerUseCaseProvider;

  // Built from the chat state addon repository and schedulers.
  private Provider<ProgressBarUseCase> progressBarUseCaseProvider;

  // Chat screen view model with 55 inputs, registered in the map under ChatViewModel.class.
  private Provider<ChatViewModel> chatViewModelProvider;

  // Built on the group chat repository; ChatDetailsViewModel takes it.
  private Provider<EditGroupChatUseCase> editGroupChatUseCaseProvider;

  // Built on the translation repository; ChatMessagesUseCase captures it.
  private Provider<ObserveMessageTranslationsUseCase> observeMessageTranslationsUseCaseProvider;

  // Built on the chat settings repository.
  private Provider<IsRtfComposerVisibleUseCase> isRtfComposerVisibleUseCaseProvider;

  // First provider assigned in initialize, right after Application, user preferences and profile
  // repository; it is registered in the map.
  private Provider<AddChatMemberViewModel> addChatMemberViewModelProvider;

  // Built only from feature flags; ChatDetailsViewModel takes it.
  private Provider<GetMemberMenuOptionsUseCase> getMemberMenuOptionsUseCaseProvider;

  // Built on the group chat repository for the details screen.
  private Provider<EditGroupChatMemberUseCase> editGroupChatMemberUseCaseProvider;

  // Built from Application, user preferences, profile repository, the group creation check and an
  // inline ProfileListItemsMapper factory.
  private Provider<ChatCreationViewModel> chatCreationViewModelProvider;

  // Four inputs: group chat and profile repositories, config repository and ChatAnalytics.
  private Provider<CreateGroupChatUseCase> createGroupChatUseCaseProvider;

  // Eight inputs, also with an inline ProfileListItemsMapper factory.
  private Provider<GroupChatCreationViewModel> groupChatCreationViewModelProvider;

  // Second DoubleCheck view-model factory, obtained from the ChatModule; every fragment and
  // activity injection in this file receives it.
  private Provider<ViewModelProvider.Factory> provideViewModelProviderFactoryProvider;

  // Provider of the twelve-entry view-model map, built at the end of initialize2. Both view-model
  // factories capture it.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // Built from device utilities and feature flags.
  private Provider<AttachmentTypeOptionsUseCase> attachmentTypeOptionsUseCaseProvider;

  // Built from feature flags, the context-menu tracking use case and the translation repository.
  private Provider<MessageLongPressedUseCase> messageLongPressedUseCaseProvider;

  // Built on the chat state addon repository.
  private Provider<CustomKeyboardOptionSelectedUseCase> customKeyboardOptionSelectedUseCaseProvider;

  // Built only from schedulers.
  private Provider<FloatingDateUseCase> floatingDateUseCaseProvider;

  // Built from the typing repository, profile lookup and schedulers.
  private Provider<ObserveTypingNotificationsUseCase> observeTypingNotificationsUseCaseProvider;

  // Built on the chat state addon repository.
  private Provider<DetermineMessageBarStateUseCase> determineMessageBarStateUseCaseProvider;

  // Self-reference handed to each subcomponent constructor, so all subcomponents read this
  // component's singletons.
  private final DaggerChatComponent chatComponent = this;

    // Final handle to the UIComponent. Helper methods and nested subcomponents read it directly
    // and wrap every result in checkNotNullFromComponent, which throws NullPointerException on
    // null.
    private final UIComponent uIComponent;

    // Unscoped factory over contextProvider, paired with realmFactoryProvider in every ChatModule
    // DAO provider.
    private Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

    // Built from ChatActions and the red dot DAO. inboxRepositoryProvider captures it, so
    // initialize assigns it just before that one.
    private Provider<RedDotRepository> redDotRepositoryProvider;

    // Built from the message repository and schedulers.
    private Provider<RefetchOwnMessagesUseCase> refetchOwnMessagesUseCaseProvider;

    // Built from the voice download use case, the local player and schedulers.
    private Provider<RemotePlayerUseCase> remotePlayerUseCaseProvider;

    // Built from the group chat repository and user preferences.
    private Provider<RemoveMemberUseCase> removeMemberUseCaseProvider;

    // Takes the same six inputs as translateMessageUseCaseProvider.
    private Provider<RemoveMessageTranslationUseCase> removeMessageTranslationUseCaseProvider;

    // Built from the chat repository and user preferences, and shared by the chat details and chat
    // view models.
    private Provider<RemovedFromChatUseCase> removedFromChatUseCaseProvider;

    // Built from feature flags and user preferences. The list conversion, replying state and
    // message info use cases capture it.
    private Provider<RepliedMessageMapper> repliedMessageMapperProvider;

    // Shared by the chat, send-files and send-photo view models.
    private Provider<ReplyingStateManager> replyingStateManagerProvider;

    // Built from the message repository, the MessageSendingWorker starter factory and the clock.
    private Provider<ResendMessagesUseCase> resendMessagesUseCaseProvider;

    // Resource utilities adapter, used by the file and photo list use cases.
    private Provider<ResourceUtils> resourceUtilsProvider;

    // Both the archive fetch and inbox fetch providers capture it.
    private Provider<SaveInboxUseCase> saveInboxUseCaseProvider;

    // Scheduler adapter, assigned before chatActionsProvider, which captures it on the next line.
    // It is the most passed input in both initializers.
    private Provider<SchedulerProvider> schedulerProvider;

    // Built on sendMessageUseCaseProvider only.
    private Provider<SendFileMessagesUseCase> sendFileMessagesUseCaseProvider;

    // Built from Application, the files list use case, an inline MessageLengthValidator factory,
    // chat meta lookup and replying state.
    private Provider<SendFilesConfirmationViewModel> sendFilesConfirmationViewModelProvider;

    // Eight inputs, all assigned above it in initialize.
    private Provider<SendMessageUseCase> sendMessageUseCaseProvider;

    // Like the send-files view model, but with the photo list and active-preview use cases.
    private Provider<SendPhotoConfirmationViewModel> sendPhotoConfirmationViewModelProvider;

    // Sharing analytics adapter; TrackContentSharedIntoChatUseCase is its only consumer.
    private Provider<SharingAnalytics> sharingAnalyticsProvider;

    // Sharing screen view model, the last entry in the map.
    private Provider<SharingViewModel> sharingViewModelProvider;

    // Built on the profile repository and shared by the details, chat and message info view
    // models.
    private Provider<ShowProfileUseCase> showProfileUseCaseProvider;

    // Built from the profile repository and schedulers, and captured by many lookup and view-model
    // providers.
    private Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider;

    // Factory form of MessageSendingWorker.Starter over workUtilProvider. The send and resend use
    // cases capture it, while member injections use the starter() helper instead.
    private Provider<MessageSendingWorker.Starter> starterProvider;

    // FileDownloadWorker.Starter factory; FileDownloadUseCase is its only consumer.
    private Provider<FileDownloadWorker.Starter> starterProvider2;

    // Built from the message repository and schedulers.
    private Provider<StoreMessageDraftUseCase> storeMessageDraftUseCaseProvider;

    // Captured by ChatBootstrappingUseCase. XMPPSessionService receives a helper-built instance
    // instead.
    private Provider<StoreMessagesUseCase> storeMessagesUseCaseProvider;

    // Captured by saveInboxUseCaseProvider and fetchAndStoreUnreadMarkerUseCaseProvider.
    private Provider<StoreUnreadMarkerUseCase> storeUnreadMarkerUseCaseProvider;

    // Built from TrackingHelper and ChatAnalytics.
    private Provider<TrackChatInfoWindowOpenedUseCase> trackChatInfoWindowOpenedUseCaseProvider;

    // Built from TrackingHelper and ChatAnalytics.
    private Provider<TrackChatOpenedUseCase> trackChatOpenedUseCaseProvider;

    // Built from sharing analytics and file utilities.
    private Provider<TrackContentSharedIntoChatUseCase> trackContentSharedIntoChatUseCaseProvider;

    // Built from user preferences, the message repository, TrackingHelper and ChatAnalytics.
    private Provider<TrackMessageContextMenuUseCase> trackMessageContextMenuUseCaseProvider;

    // Built from the message repository, TrackingHelper and ChatAnalytics.
    private Provider<TrackMessageReceiptsOpenedUseCase> trackMessageReceiptsOpenedUseCaseProvider;

    // DoubleCheck helper over the inbox, group chat and file repositories. One instance serves all
    // tracking, send, delete and translate use cases.
    private Provider<TrackingHelper> trackingHelperProvider;

    // Six inputs, ending with languageUtilsProvider.
    private Provider<TranslateMessageUseCase> translateMessageUseCaseProvider;

    // Built on the translation repository.
    private Provider<TranslationConsentUseCase> translationConsentUseCaseProvider;

    // Built from ChatActions and schedulers. Both the user-typing and typing-observation use cases
    // capture it.
    private Provider<TypingNotificationRepository> typingNotificationRepositoryProvider;

    // Built from ChatActions and its DAO. The store, check, update, get, fetch-and-store and
    // bootstrapping providers capture it.
    private Provider<UnreadMarkerRepository> unreadMarkerRepositoryProvider;

    // Built from schedulers, the size check, file utilities and the file repository.
    private Provider<UpdateActivePreviewUseCase> updateActivePreviewUseCaseProvider;

    // Six inputs, including resource utilities.
    private Provider<UpdateFilesListUseCase> updateFilesListUseCaseProvider;

    // Built from the inbox repository and the connection monitor singleton.
    private Provider<UpdateInboxIfNeededUseCase> updateInboxIfNeededUseCaseProvider;

    // Five inputs; configRepositoryProvider is assigned just before it in initialize2.
    private Provider<UpdateInboxOnNewMessagesUseCase> updateInboxOnNewMessagesUseCaseProvider;

    // Like the files list use case but without file utilities.
    private Provider<UpdatePhotosListUseCase> updatePhotosListUseCaseProvider;

    // Built on the chat settings repository.
    private Provider<UpdateSettingUseCase> updateSettingUseCaseProvider;

    // Built from the connection monitor, the unread-marker repository and the check use case.
    private Provider<UpdateUnreadMarkerUseCase> updateUnreadMarkerUseCaseProvider;

    // User preferences adapter, assigned second in initialize.
    private Provider<UserPreferences> userPreferencesProvider;

    // Built from the typing repository, user preferences and schedulers.
    private Provider<UserTypingUseCase> userTypingUseCaseProvider;

    // Built from the context, only for AudioRecorderUseCase.
    private Provider<VibrationUtils> vibrationUtilsProvider;

    // Built from the download use case and download utilities.
    private Provider<VoiceRecordingDownloadUseCase> voiceRecordingDownloadUseCaseProvider;

    // WorkUtil adapter captured by both starterProvider and starterProvider2.
    private Provider<WorkUtil> workUtilProvider;

    // DoubleCheck singleton over the clock. It is exposed by xmppConnectionMonitor() and injected
    // into XMPPSessionService, so UI use cases and the service share one monitor.
    private Provider<XMPPConnectionMonitor> xMPPConnectionMonitorProvider;

  // DoubleCheck singleton; only XMPPInitializer injection reads it.
  private Provider<XMPPServiceManager> xMPPServiceManagerProvider;

    // Private, so only Builder.build() creates instances.
    private DaggerChatComponent(UIComponent uIComponentParam,
        Application applicationParam) {
        // Stored before the initializers because the helper methods and subcomponents read this
        // field; the initializers use the parameter.
        this.uIComponent = uIComponentParam;
        // initialize has to run before initialize2, because the second passes fields the first
        // assigns; reversing them would hand null providers to factories.
        initialize(uIComponentParam, applicationParam);
        initialize2(uIComponentParam, applicationParam);
    }

    // Entry point; the returned Builder needs both setters called before build().
    public static ChatComponent.Builder builder() {
        return new Builder();
    }

    // Builds a new MessageSendingWorker.Starter on every call from the UIComponent's WorkUtil. The
    // StartMessageSendingServiceWorker, FileUploadBroadcastReceiver and XMPPSessionService
    // injections use it.
    private MessageSendingWorker.Starter starter() {
        return new MessageSendingWorker.Starter(Preconditions.checkNotNullFromComponent(uIComponent.workUtil()));
    }

    // New RealmFactory per call from the UIComponent context. Every DAO helper and every activity
    // injection call it, so none of them share a RealmFactory object.
    private RealmFactory realmFactory() {
        return new RealmFactory(Preconditions.checkNotNullFromComponent(uIComponent.context()));
    }

    // New handler per call; each DAO helper pairs one with its own RealmFactory.
    private RealmTransactionHandler realmTransactionHandler() {
        return new RealmTransactionHandler(Preconditions.checkNotNullFromComponent(uIComponent.context()));
    }

    // Calls the ChatModule provider method directly, the same logic provideRedDotDAOProvider
    // reaches through its factory.
    private RedDotDAO redDotDAO() {
        return ChatModule_ProvideRedDotDAOFactory.provideRedDotDAO(realmFactory(), realmTransactionHandler());
    }

    // Fresh repository around the singleton ChatActions and a new RedDotDAO.
    private RedDotRepository redDotRepository() {
        return new RedDotRepository(chatActionsProvider.get(), redDotDAO());
    }

    // Used only for TabRegistrator injection.
    private ShouldShowRedDotUseCase shouldShowRedDotUseCase() {
        return new ShouldShowRedDotUseCase(redDotRepository());
    }

    // Fresh MessageDAO over new realm helpers.
    private MessageDAO messageDAO() {
        return ChatModule_ProvideMessageDAOFactory.provideMessageDAO(realmFactory(), realmTransactionHandler());
    }

    // New repository per call. ChatActions is the shared singleton, the DAO is new, and configDAO
    // and fileDAO come from the UIComponent with null checks.
    private MessageRepository messageRepository() {
        return new MessageRepository(chatActionsProvider.get(), messageDAO(), Preconditions.checkNotNullFromComponent(uIComponent.configDAO()), Preconditions.checkNotNullFromComponent(uIComponent.fileDAO()));
    }

    // Depends only on the ChatActions singleton.
    private ChatRepository chatRepository() {
        return new ChatRepository(chatActionsProvider.get());
    }

    // Fresh InboxDAO over new realm helpers.
    private InboxDAO inboxDAO() {
        return ChatModule_ProvideInboxDAOFactory.provideInboxDAO(realmFactory(), realmTransactionHandler());
    }

    // One call reads the ChatActions singleton twice and builds an InboxDAO plus, through
    // redDotRepository(), a RedDotDAO, so it constructs two RealmFactory and two
    // RealmTransactionHandler objects.
    private InboxRepository inboxRepository() {
        return new InboxRepository(chatActionsProvider.get(), inboxDAO(), redDotRepository());
    }

    // Fresh GroupChatDAO over new realm helpers.
    private GroupChatDAO groupChatDAO() {
        return ChatModule_ProvideGroupChatDAOFactory.provideGroupChatDAO(realmFactory(), realmTransactionHandler());
    }

    // Calls groupChatServiceProvider.get(), so helper-built group chat repositories share the
    // singleton service; each also builds its own InboxDAO.
    private GroupChatRepository groupChatRepository() {
        return new GroupChatRepository(groupChatDAO(), groupChatServiceProvider.get(), Preconditions.checkNotNullFromComponent(uIComponent.configDAO()), inboxDAO());
    }

    // Fresh UnreadMarkerDAO over new realm helpers.
    private UnreadMarkerDAO unreadMarkerDAO() {
        return ChatModule_ProvideUnreadMarkerDAOFactory.provideUnreadMarkerDAO(realmFactory(), realmTransactionHandler());
    }

    // Wraps the ChatActions singleton and a new DAO.
    private UnreadMarkerRepository unreadMarkerRepository() {
        return new UnreadMarkerRepository(chatActionsProvider.get(), unreadMarkerDAO());
    }

    // Pairs the XMPPConnectionMonitor singleton with a new UnreadMarkerRepository.
    private StoreUnreadMarkerUseCase storeUnreadMarkerUseCase() {
        return new StoreUnreadMarkerUseCase(xMPPConnectionMonitorProvider.get(), unreadMarkerRepository());
    }

    // Per call it builds one ChatRepository, one InboxRepository with its RedDotRepository, and
    // one StoreUnreadMarkerUseCase with its UnreadMarkerRepository: three DAOs in total.
    private SaveInboxUseCase saveInboxUseCase() {
        return new SaveInboxUseCase(chatRepository(), inboxRepository(), storeUnreadMarkerUseCase());
    }

    // Fresh translation DAO over new realm helpers.
    private MessageTranslationDAO messageTranslationDAO() {
        return ChatModule_ProvideTranslationDAOFactory.provideTranslationDAO(realmFactory(), realmTransactionHandler());
    }

    // New DAO plus the singleton translation service.
    private MessageTranslationRepository messageTranslationRepository() {
        return new MessageTranslationRepository(messageTranslationDAO(), messageTranslationServiceProvider.get());
    }

    // Fresh ChatStateAddonDAO over new realm helpers.
    private ChatStateAddonDAO chatStateAddonDAO() {
        return ChatModule_ProvideChatStateAddonDAOFactory.provideChatStateAddonDAO(realmFactory(), realmTransactionHandler());
    }

    // Wraps only a new DAO.
    private ChatStateAddonRepository chatStateAddonRepository() {
        return new ChatStateAddonRepository(chatStateAddonDAO());
    }

    // Builds an UnreadMarkerRepository directly and another inside storeUnreadMarkerUseCase(), so
    // one call yields two repository objects; the connection monitor is the singleton.
    private FetchAndStoreUnreadMarkerUseCase fetchAndStoreUnreadMarkerUseCase() {
        return new FetchAndStoreUnreadMarkerUseCase(unreadMarkerRepository(), storeUnreadMarkerUseCase(), xMPPConnectionMonitorProvider.get(), Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider()));
    }

    // Builds its own RedDotRepository.
    private FetchRedDotUseCase fetchRedDotUseCase() {
        return new FetchRedDotUseCase(redDotRepository());
    }

    // New unread-marker and message repositories on each call.
    private CheckIfCanUpdateUnreadMarkerUseCase checkIfCanUpdateUnreadMarkerUseCase() {
        return new CheckIfCanUpdateUnreadMarkerUseCase(unreadMarkerRepository(), messageRepository());
    }

    // Includes checkIfCanUpdateUnreadMarkerUseCase(), so one call yields two
    // UnreadMarkerRepository objects and one MessageRepository.
    private UpdateUnreadMarkerUseCase updateUnreadMarkerUseCase() {
        return new UpdateUnreadMarkerUseCase(xMPPConnectionMonitorProvider.get(), unreadMarkerRepository(), checkIfCanUpdateUnreadMarkerUseCase());
    }

    // Five inputs. inboxRepository() and fetchRedDotUseCase() each build their own
    // RedDotRepository and redDotRepository() adds a third, so three red dot repositories exist
    // per call.
    private UpdateInboxOnNewMessagesUseCase updateInboxOnNewMessagesUseCase() {
        return new UpdateInboxOnNewMessagesUseCase(Preconditions.checkNotNullFromComponent(uIComponent.configRepository()), chatRepository(), inboxRepository(), redDotRepository(), fetchRedDotUseCase());
    }

    // Pairs a new MessageRepository with updateInboxOnNewMessagesUseCase(); only
    // XMPPSessionService injection calls it.
    private StoreMessagesUseCase storeMessagesUseCase() {
        return new StoreMessagesUseCase(messageRepository(), updateInboxOnNewMessagesUseCase());
    }

  // Wires the first half of the provider fields. Each factory receives the current value of the
  // fields it names, so a field must be assigned before any line that passes it;
  // chatActionsProvider, for example, is set before redDotRepositoryProvider.
  @SuppressWarnings("unchecked")
  private void initialize(final UIComponent uIComponentParam, final Application applicationParam) {
    // InstanceFactory rejects null; Builder.application has already checked for it.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.userPreferencesProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_userPreferences(uIComponentParam);
    this.profileRepositoryProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_profileRepository(uIComponentParam);
    this.addChatMemberViewModelProvider = AddChatMemberViewModel_Factory.create(applicationProvider, userPreferencesProvider, profileRepositoryProvider);
    this.schedulerProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_schedulerProvider(uIComponentParam);
    // DoubleCheck makes ChatActions lazy and shared: nothing is constructed until the first get(),
    // after which every caller gets that instance. Its scheduler input is the field set on the
    // line before.
    this.chatActionsProvider = DoubleCheck.provider(ChatActions_Factory.create(ChatEventHandler_Factory.create(), schedulerProvider));
    this.contextProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_context(uIComponentParam);
    // Unscoped realm factory; the DAO providers below capture it together with the handler on the
    // next line.
    this.realmFactoryProvider = RealmFactory_Factory.create(contextProvider);
    this.realmTransactionHandlerProvider = RealmTransactionHandler_Factory.create(contextProvider);
    this.provideInboxDAOProvider = ChatModule_ProvideInboxDAOFactory.create(realmFactoryProvider, realmTransactionHandlerProvider);
    this.provideRedDotDAOProvider = ChatModule_ProvideRedDotDAOFactory.create(realmFactoryProvider, realmTransactionHandlerProvider);
    this.redDotRepositoryProvider = RedDotRepository_Factory.create(chatActionsProvider, provideRedDotDAOProvider);
    this.inboxRepositoryProvider = InboxRepository_Factory.create(chatActionsProvider, provideInboxDAOProvider, redDotRepositoryProvider);
    this.observeInboxItemsUseCaseProvider = ObserveInboxItemsUseCase_Factory.create(inboxRepositoryProvider);
    this.simpleProfileLookupUseCaseProvider = SimpleProfileLookupUseCase_Factory.create(profileRepositoryProvider, schedulerProvider);
    this.provideGroupChatDAOProvider = ChatModule_ProvideGroupChatDAOFactory.create(realmFactoryProvider, realmTransactionHandlerProvider);
    this.apiManagerProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_apiManager(uIComponentParam);
    this.beekeeperClientProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_beekeeperClient(uIComponentParam);
    // Both adapters it needs are assigned on the two lines before.
    this.groupChatServiceProvider = DoubleCheck.provider(GroupChatServiceProvider_Factory.create(apiManagerProvider, beekeeperClientProvider, schedulerProvider));
    this.configDAOProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_configDAO(uIComponentParam);
    // configDAOProvider is set on the previous line; the group lookup on the next line captures
    // this repository.
    this.groupChatRepositoryProvider = GroupChatRepository_Factory.create(provideGroupChatDAOProvider, groupChatServiceProvider, configDAOProvider, provideInboxDAOProvider);
    this.groupChatLookupUseCaseProvider = GroupChatLookupUseCase_Factory.create(groupChatRepositoryProvider, schedulerProvider);
    this.provideMessageDAOProvider = ChatModule_ProvideMessageDAOFactory.create(realmFactoryProvider, realmTransactionHandlerProvider);
    this.fileDAOProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileDAO(uIComponentParam);
    // fileDAOProvider is set just before this line.
    this.messageRepositoryProvider = MessageRepository_Factory.create(chatActionsProvider, provideMessageDAOProvider, configDAOProvider, fileDAOProvider);
    this.getChatsWithFailedMessagesUseCaseProvider = GetChatsWithFailedMessagesUseCase_Factory.create(messageRepositoryProvider);
    // Seven inputs ending with user preferences; the inbox child in initialize2 takes the same
    // list.
    this.archiveItemsChildViewModelProvider = ArchiveItemsChildViewModel_Factory.create(applicationProvider, observeInboxItemsUseCaseProvider, schedulerProvider, simpleProfileLookupUseCaseProvider, groupChatLookupUseCaseProvider, getChatsWithFailedMessagesUseCaseProvider, userPreferencesProvider);
    // ArchiveViewModel takes this wrapper rather than the child provider itself.
    this.providerProvider = ArchiveItemsChildViewModel_Provider_Factory.create(archiveItemsChildViewModelProvider);
    this.clockProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_clock(uIComponentParam);
    // Shared connection monitor over the clock set just above.
    this.xMPPConnectionMonitorProvider = DoubleCheck.provider(XMPPConnectionMonitor_Factory.create(clockProvider));
    this.updateInboxIfNeededUseCaseProvider = UpdateInboxIfNeededUseCase_Factory.create(inboxRepositoryProvider, xMPPConnectionMonitorProvider);
    this.chatRepositoryProvider = ChatRepository_Factory.create(chatActionsProvider);
    this.provideUnreadMarkerDAOProvider = ChatModule_ProvideUnreadMarkerDAOFactory.create(realmFactoryProvider, realmTransactionHandlerProvider);
    this.unreadMarkerRepositoryProvider = UnreadMarkerRepository_Factory.create(chatActionsProvider, provideUnreadMarkerDAOProvider);
    this.storeUnreadMarkerUseCaseProvider = StoreUnreadMarkerUseCase_Factory.create(xMPPConnectionMonitorProvider, unreadMarkerRepositoryProvider);
    this.saveInboxUseCaseProvider = SaveInboxUseCase_Factory.create(chatRepositoryProvider, inboxRepositoryProvider, storeUnreadMarkerUseCaseProvider);
    // Singleton with no inputs, shared by both fetch use cases, ChatViewModel and sync.
    this.loadingInboxMonitorProvider = DoubleCheck.provider(LoadingInboxMonitor_Factory.create());
    this.fetchArchiveUseCaseProvider = FetchArchiveUseCase_Factory.create(inboxRepositoryProvider, saveInboxUseCaseProvider, loadingInboxMonitorProvider);
    this.chatAnalyticsProvider = DoubleCheck.provider(ChatAnalytics_Factory.create());
    this.archiveUseCaseProvider = ArchiveUseCase_Factory.create(inboxRepositoryProvider, chatAnalyticsProvider);
    this.markChatAsReadUseCaseProvider = MarkChatAsReadUseCase_Factory.create(inboxRepositoryProvider);
    this.muteUseCaseProvider = MuteUseCase_Factory.create(inboxRepositoryProvider);
    this.featureFlagsProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_featureFlags(uIComponentParam);
    // Takes the archive item provider and the archive fetch; its nine inputs otherwise match
    // InboxViewModel.
    this.archiveViewModelProvider = ArchiveViewModel_Factory.create(applicationProvider, providerProvider, updateInboxIfNeededUseCaseProvider, fetchArchiveUseCaseProvider, archiveUseCaseProvider, markChatAsReadUseCaseProvider, muteUseCaseProvider, schedulerProvider, featureFlagsProvider);
    this.canCreateGroupChatUseCaseProvider = CanCreateGroupChatUseCase_Factory.create(featureFlagsProvider);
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
    this.removeMemberUseCaseProvider = RemoveMemberUseCase_Factory.create(groupChatRepositoryProvider, userPreferencesProvider);
    this.removedFromChatUseCaseProvider = RemovedFromChatUseCase_Factory.create(chatRepositoryProvider, userPreferencesProvider);
    this.fileRepositoryProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileRepository(uIComponentParam);
    this.trackingHelperProvider = DoubleCheck.provider(TrackingHelper_Factory.create(inboxRepositoryProvider, groupChatRepositoryProvider, fileRepositoryProvider));
    this.trackChatInfoWindowOpenedUseCaseProvider = TrackChatInfoWindowOpenedUseCase_Factory.create(trackingHelperProvider, chatAnalyticsProvider);
    this.showProfileUseCaseProvider = ShowProfileUseCase_Factory.create(profileRepositoryProvider);
    this.activeChatMonitorProvider = DoubleCheck.provider(ActiveChatMonitor_Factory.create(schedulerProvider));
    // 22 providers in the factory's parameter order. GetMutingOptionsUseCase and
    // LeaveChatConfirmationUseCase come from inline factories with no inputs.
    this.chatDetailsViewModelProvider = ChatDetailsViewModel_Factory.create(applicationProvider, observeGroupChatMembersUseCaseProvider, userPreferencesProvider, observeGroupChatUseCaseProvider, fetchGroupChatUseCaseProvider, getAndFetchChatStateUseCaseProvider, GetMutingOptionsUseCase_Factory.create(), muteChatUseCaseProvider, archiveChatUseCaseProvider, fileUploadUseCaseProvider, editGroupChatUseCaseProvider, simpleProfileLookupUseCaseProvider, fetchGroupChatMembersUseCaseProvider, getMemberMenuOptionsUseCaseProvider, editGroupChatMemberUseCaseProvider, addChatMemberUseCaseProvider, removeMemberUseCaseProvider, LeaveChatConfirmationUseCase_Factory.create(), removedFromChatUseCaseProvider, trackChatInfoWindowOpenedUseCaseProvider, showProfileUseCaseProvider, activeChatMonitorProvider);
    this.chatsTabViewModelProvider = ChatsTabViewModel_Factory.create(applicationProvider, featureFlagsProvider);
    this.permissionCheckerProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_permissionChecker(uIComponentParam);
    this.chatMetaLookupUseCaseProvider = ChatMetaLookupUseCase_Factory.create(groupChatLookupUseCaseProvider, simpleProfileLookupUseCaseProvider, schedulerProvider);
    this.provideChatStateAddonDAOProvider = ChatModule_ProvideChatStateAddonDAOFactory.create(realmFactoryProvider, realmTransactionHandlerProvider);
    this.chatStateAddonRepositoryProvider = ChatStateAddonRepository_Factory.create(provideChatStateAddonDAOProvider);
    this.workUtilProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_workUtil(uIComponentParam);
    // Unscoped Starter factory over workUtilProvider; the send and resend use cases capture it.
    this.starterProvider = MessageSendingWorker_Starter_Factory.create(workUtilProvider);
    this.getNextMessageParametersUseCaseProvider = GetNextMessageParametersUseCase_Factory.create(chatStateAddonRepositoryProvider);
    // Eight inputs; the next-message parameters, starter and clock providers are all set above.
    this.sendMessageUseCaseProvider = SendMessageUseCase_Factory.create(chatStateAddonRepositoryProvider, messageRepositoryProvider, trackingHelperProvider, starterProvider, chatAnalyticsProvider, schedulerProvider, getNextMessageParametersUseCaseProvider, clockProvider);
    this.sendFileMessagesUseCaseProvider = SendFileMessagesUseCase_Factory.create(sendMessageUseCaseProvider);
    this.checkIfCanUpdateUnreadMarkerUseCaseProvider = CheckIfCanUpdateUnreadMarkerUseCase_Factory.create(unreadMarkerRepositoryProvider, messageRepositoryProvider);
    this.updateUnreadMarkerUseCaseProvider = UpdateUnreadMarkerUseCase_Factory.create(xMPPConnectionMonitorProvider, unreadMarkerRepositoryProvider, checkIfCanUpdateUnreadMarkerUseCaseProvider);
    // All five inputs are assigned on earlier lines.
    this.markMessagesAsReadUseCaseProvider = MarkMessagesAsReadUseCase_Factory.create(messageRepositoryProvider, inboxRepositoryProvider, markChatAsReadUseCaseProvider, checkIfCanUpdateUnreadMarkerUseCaseProvider, updateUnreadMarkerUseCaseProvider);
    this.refetchOwnMessagesUseCaseProvider = RefetchOwnMessagesUseCase_Factory.create(messageRepositoryProvider, schedulerProvider);
    this.trackMessageContextMenuUseCaseProvider = TrackMessageContextMenuUseCase_Factory.create(userPreferencesProvider, messageRepositoryProvider, trackingHelperProvider, chatAnalyticsProvider);
    this.provideTranslationDAOProvider = ChatModule_ProvideTranslationDAOFactory.create(realmFactoryProvider, realmTransactionHandlerProvider);
    // The translation service singleton has to precede the repository on the next line, which
    // captures it.
    this.messageTranslationServiceProvider = DoubleCheck.provider(MessageTranslationServiceProvider_Factory.create(apiManagerProvider, beekeeperClientProvider));
    this.messageTranslationRepositoryProvider = MessageTranslationRepository_Factory.create(provideTranslationDAOProvider, messageTranslationServiceProvider);
    this.messageLongPressedUseCaseProvider = MessageLongPressedUseCase_Factory.create(featureFlagsProvider, trackMessageContextMenuUseCaseProvider, messageTranslationRepositoryProvider);
    this.resendMessagesUseCaseProvider = ResendMessagesUseCase_Factory.create(messageRepositoryProvider, starterProvider, clockProvider);
    this.cancelMessageSendingUseCaseProvider = CancelMessageSendingUseCase_Factory.create(messageRepositoryProvider);
    this.checkFailedMessagesUseCaseProvider = CheckFailedMessagesUseCase_Factory.create(messageRepositoryProvider);
    this.trackMessageReceiptsOpenedUseCaseProvider = TrackMessageReceiptsOpenedUseCase_Factory.create(messageRepositoryProvider, trackingHelperProvider, chatAnalyticsProvider);
    this.trackChatOpenedUseCaseProvider = TrackChatOpenedUseCase_Factory.create(trackingHelperProvider, chatAnalyticsProvider);
    this.typingNotificationRepositoryProvider = TypingNotificationRepository_Factory.create(chatActionsProvider, schedulerProvider);
    this.userTypingUseCaseProvider = UserTypingUseCase_Factory.create(typingNotificationRepositoryProvider, userPreferencesProvider, schedulerProvider);
    this.repliedMessageMapperProvider = RepliedMessageMapper_Factory.create(featureFlagsProvider, userPreferencesProvider);
    this.convertToMessageListItemsUseCaseProvider = ConvertToMessageListItemsUseCase_Factory.create(featureFlagsProvider, userPreferencesProvider, repliedMessageMapperProvider);
    this.messageLookupUtilProvider = MessageLookupUtil_Factory.create(messageRepositoryProvider, schedulerProvider);
    this.observeTypingNotificationsUseCaseProvider = ObserveTypingNotificationsUseCase_Factory.create(typingNotificationRepositoryProvider, simpleProfileLookupUseCaseProvider, schedulerProvider);
    this.fetchMessagesUseCaseProvider = FetchMessagesUseCase_Factory.create(messageRepositoryProvider, xMPPConnectionMonitorProvider, schedulerProvider);
    this.messagePaginatorFactoryProvider = MessagePaginatorFactory_Factory.create(messageRepositoryProvider);
    // Created before messageSourceUseCaseProvider, which captures it.
    this.loadingChatMonitorProvider = DoubleCheck.provider(LoadingChatMonitor_Factory.create());
    // Last assignment of initialize; initialize2 reads it and other fields set here.
    this.messageSourceUseCaseProvider = MessageSourceUseCase_Factory.create(messageRepositoryProvider, fetchMessagesUseCaseProvider, messagePaginatorFactoryProvider, loadingChatMonitorProvider, schedulerProvider);
  }

  // Wires the rest. It depends on fields from initialize, such as messageRepositoryProvider,
  // schedulerProvider and featureFlagsProvider, so the constructor calls it second.
  private void initialize2(final UIComponent uIComponentParam, final Application application) {
    this.observeOutgoingChatMessagesUseCaseProvider = ObserveOutgoingChatMessagesUseCase_Factory.create(messageRepositoryProvider);
    this.observeFileDownloadsUseCaseProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_observeFileDownloadsUseCase(uIComponentParam);
    // Creates an inline FileDownloadTagUseCase factory with no inputs; the attachment-click and
    // open-when-downloaded providers each create their own the same way.
    this.observeMessageFileDownloadsUseCaseProvider = ObserveMessageFileDownloadsUseCase_Factory.create(observeFileDownloadsUseCaseProvider, FileDownloadTagUseCase_Factory.create(), featureFlagsProvider);
    this.observeMessageTranslationsUseCaseProvider = ObserveMessageTranslationsUseCase_Factory.create(messageTranslationRepositoryProvider);
    // Ten inputs, each assigned earlier in initialize or above here. The this. prefix on two of
    // them reads the same fields as the unprefixed names.
    this.chatMessagesUseCaseProvider = ChatMessagesUseCase_Factory.create(convertToMessageListItemsUseCaseProvider, simpleProfileLookupUseCaseProvider, messageLookupUtilProvider, observeTypingNotificationsUseCaseProvider, messageSourceUseCaseProvider, this.observeOutgoingChatMessagesUseCaseProvider, this.observeMessageFileDownloadsUseCaseProvider, observeMessageTranslationsUseCaseProvider, userPreferencesProvider, schedulerProvider);
    this.hasUnreadMessagesUseCaseProvider = HasUnreadMessagesUseCase_Factory.create(inboxRepositoryProvider);
    this.loadMessageDraftUseCaseProvider = LoadMessageDraftUseCase_Factory.create(messageRepositoryProvider);
    this.storeMessageDraftUseCaseProvider = StoreMessageDraftUseCase_Factory.create(messageRepositoryProvider, schedulerProvider);
    this.floatingDateUseCaseProvider = FloatingDateUseCase_Factory.create(schedulerProvider);
    this.configRepositoryProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_configRepository(uIComponentParam);
    this.fetchRedDotUseCaseProvider = FetchRedDotUseCase_Factory.create(redDotRepositoryProvider);
    // configRepositoryProvider and fetchRedDotUseCaseProvider are set on the lines just above.
    this.updateInboxOnNewMessagesUseCaseProvider = UpdateInboxOnNewMessagesUseCase_Factory.create(configRepositoryProvider, chatRepositoryProvider, inboxRepositoryProvider, redDotRepositoryProvider, fetchRedDotUseCaseProvider);
    this.storeMessagesUseCaseProvider = StoreMessagesUseCase_Factory.create(messageRepositoryProvider, updateInboxOnNewMessagesUseCaseProvider);
    this.fetchAndStoreUnreadMarkerUseCaseProvider = FetchAndStoreUnreadMarkerUseCase_Factory.create(unreadMarkerRepositoryProvider, storeUnreadMarkerUseCaseProvider, xMPPConnectionMonitorProvider, schedulerProvider);
    this.getUnreadMarkerUseCaseProvider = GetUnreadMarkerUseCase_Factory.create(unreadMarkerRepositoryProvider);
    // Eight inputs, including the LoadingChatMonitor singleton and the store-messages,
    // fetch-and-store and get-unread-marker providers set on the preceding lines.
    this.chatBootstrappingUseCaseProvider = ChatBootstrappingUseCase_Factory.create(messageRepositoryProvider, xMPPConnectionMonitorProvider, schedulerProvider, storeMessagesUseCaseProvider, loadingChatMonitorProvider, unreadMarkerRepositoryProvider, fetchAndStoreUnreadMarkerUseCaseProvider, getUnreadMarkerUseCaseProvider);
    this.deviceUtilsProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_deviceUtils(uIComponentParam);
    this.attachmentTypeOptionsUseCaseProvider = AttachmentTypeOptionsUseCase_Factory.create(deviceUtilsProvider, featureFlagsProvider);
    this.determineMessageBarStateUseCaseProvider = DetermineMessageBarStateUseCase_Factory.create(chatStateAddonRepositoryProvider);
    this.customKeyboardOptionSelectedUseCaseProvider = CustomKeyboardOptionSelectedUseCase_Factory.create(chatStateAddonRepositoryProvider);
    this.progressBarUseCaseProvider = ProgressBarUseCase_Factory.create(chatStateAddonRepositoryProvider, schedulerProvider);
    this.audioRecorderFactoryProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_audioRecorderFactory(uIComponentParam);
    this.cacheFileManagerProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_cacheFileManager(uIComponentParam);
    this.fileUtilsProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileUtils(uIComponentParam);
    this.vibrationUtilsProvider = VibrationUtils_Factory.create(contextProvider);
    // vibrationUtilsProvider is built from contextProvider on the line before.
    this.audioRecorderUseCaseProvider = AudioRecorderUseCase_Factory.create(audioRecorderFactoryProvider, cacheFileManagerProvider, fileUtilsProvider, vibrationUtilsProvider, schedulerProvider, userPreferencesProvider, clockProvider);
    this.audioPlayerProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_audioPlayer(uIComponentParam);
    this.localPlayerUseCaseProvider = LocalPlayerUseCase_Factory.create(audioPlayerProvider);
    this.fileDownloadUtilsProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileDownloadUtils(uIComponentParam);
    // Second Starter factory, for FileDownloadWorker, over the same workUtilProvider.
    this.starterProvider2 = FileDownloadWorker_Starter_Factory.create(workUtilProvider);
    this.fileDownloadUseCaseProvider = FileDownloadUseCase_Factory.create(fileRepositoryProvider, fileUtilsProvider, fileDownloadUtilsProvider, starterProvider2);
    this.voiceRecordingDownloadUseCaseProvider = VoiceRecordingDownloadUseCase_Factory.create(fileDownloadUseCaseProvider, fileDownloadUtilsProvider);
    // Captures the voice download and local player providers, both set above.
    this.remotePlayerUseCaseProvider = RemotePlayerUseCase_Factory.create(voiceRecordingDownloadUseCaseProvider, localPlayerUseCaseProvider, schedulerProvider);
    this.messagesPlayerUseCaseProvider = MessagesPlayerUseCase_Factory.create(remotePlayerUseCaseProvider);
    this.fileDownloadUIUtilsProvider = FileDownloadUIUtils_Factory.create(contextProvider, fileDownloadUtilsProvider);
    this.fileAttachmentClickedUseCaseProvider = FileAttachmentClickedUseCase_Factory.create(fileRepositoryProvider, fileDownloadUseCaseProvider, FileDownloadTagUseCase_Factory.create(), fileDownloadUtilsProvider, fileDownloadUIUtilsProvider, featureFlagsProvider);
    this.openFileWhenDownloadedUseCaseProvider = OpenFileWhenDownloadedUseCase_Factory.create(observeFileDownloadsUseCaseProvider, FileDownloadTagUseCase_Factory.create(), fileDownloadUIUtilsProvider);
    this.onFilesPickedUseCaseProvider = OnFilesPickedUseCase_Factory.create(fileUtilsProvider);
    this.deleteMessageUseCaseProvider = DeleteMessageUseCase_Factory.create(messageRepositoryProvider, chatAnalyticsProvider, trackingHelperProvider, clockProvider);
    this.deleteMessageDialogUseCaseProvider = DeleteMessageDialogUseCase_Factory.create(featureFlagsProvider);
    this.languageUtilsProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_languageUtils(uIComponentParam);
    this.translateMessageUseCaseProvider = TranslateMessageUseCase_Factory.create(messageTranslationRepositoryProvider, userPreferencesProvider, messageRepositoryProvider, trackingHelperProvider, chatAnalyticsProvider, languageUtilsProvider);
    this.removeMessageTranslationUseCaseProvider = RemoveMessageTranslationUseCase_Factory.create(messageTranslationRepositoryProvider, userPreferencesProvider, messageRepositoryProvider, trackingHelperProvider, chatAnalyticsProvider, languageUtilsProvider);
    this.translationConsentUseCaseProvider = TranslationConsentUseCase_Factory.create(messageTranslationRepositoryProvider);
    this.chatSettingsRepositoryProvider = ChatSettingsRepository_Factory.create(userPreferencesProvider);
    this.isRtfComposerVisibleUseCaseProvider = IsRtfComposerVisibleUseCase_Factory.create(chatSettingsRepositoryProvider);
    this.updateSettingUseCaseProvider = UpdateSettingUseCase_Factory.create(chatSettingsRepositoryProvider);
    this.sharingAnalyticsProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_sharingAnalytics(uIComponentParam);
    this.trackContentSharedIntoChatUseCaseProvider = TrackContentSharedIntoChatUseCase_Factory.create(sharingAnalyticsProvider, fileUtilsProvider);
    this.canShareFilesUseCaseProvider = CanShareFilesUseCase_Factory.create(fileUtilsProvider, featureFlagsProvider);
    this.replyingStateManagerProvider = ReplyingStateManager_Factory.create(repliedMessageMapperProvider, messageLookupUtilProvider, simpleProfileLookupUseCaseProvider);
    // 55 providers in the exact order of the factory's parameters. Five are inline factories with
    // no inputs: ResendMessageDialog, CreateTaskLink, MessageLengthValidator, EmojiConverter and
    // OpenLink. A new dependency has to be assigned above this line and inserted at its parameter
    // position.
    this.chatViewModelProvider = ChatViewModel_Factory.create(applicationProvider, userPreferencesProvider, permissionCheckerProvider, chatMetaLookupUseCaseProvider, xMPPConnectionMonitorProvider, sendMessageUseCaseProvider, sendFileMessagesUseCaseProvider, markMessagesAsReadUseCaseProvider, refetchOwnMessagesUseCaseProvider, messageLongPressedUseCaseProvider, ResendMessageDialogUseCase_Factory.create(), resendMessagesUseCaseProvider, cancelMessageSendingUseCaseProvider, checkFailedMessagesUseCaseProvider, trackMessageReceiptsOpenedUseCaseProvider, trackChatOpenedUseCaseProvider, removedFromChatUseCaseProvider, userTypingUseCaseProvider, chatMessagesUseCaseProvider, hasUnreadMessagesUseCaseProvider, loadMessageDraftUseCaseProvider, storeMessageDraftUseCaseProvider, floatingDateUseCaseProvider, chatBootstrappingUseCaseProvider, attachmentTypeOptionsUseCaseProvider, determineMessageBarStateUseCaseProvider, customKeyboardOptionSelectedUseCaseProvider, archiveChatUseCaseProvider, progressBarUseCaseProvider, audioRecorderUseCaseProvider, fileUploadUseCaseProvider, localPlayerUseCaseProvider, messagesPlayerUseCaseProvider, fileAttachmentClickedUseCaseProvider, openFileWhenDownloadedUseCaseProvider, onFilesPickedUseCaseProvider, CreateTaskLinkUseCase_Factory.create(), MessageLengthValidator_Factory.create(), EmojiConverter_Factory.create(), deleteMessageUseCaseProvider, deleteMessageDialogUseCaseProvider, showProfileUseCaseProvider, translateMessageUseCaseProvider, removeMessageTranslationUseCaseProvider, translationConsentUseCaseProvider, isRtfComposerVisibleUseCaseProvider, updateSettingUseCaseProvider, OpenLinkUseCase_Factory.create(), activeChatMonitorProvider, trackContentSharedIntoChatUseCaseProvider, canShareFilesUseCaseProvider, loadingChatMonitorProvider, chatAnalyticsProvider, replyingStateManagerProvider, loadingInboxMonitorProvider);
    this.createGroupChatUseCaseProvider = CreateGroupChatUseCase_Factory.create(groupChatRepositoryProvider, profileRepositoryProvider, configRepositoryProvider, chatAnalyticsProvider);
    this.groupChatCreationViewModelProvider = GroupChatCreationViewModel_Factory.create(applicationProvider, userPreferencesProvider, profileRepositoryProvider, createGroupChatUseCaseProvider, fileUploadUseCaseProvider, simpleProfileLookupUseCaseProvider, ProfileListItemsMapper_Factory.create(), schedulerProvider);
    // Same seven inputs as the archive child view model.
    this.inboxItemsChildViewModelProvider = InboxItemsChildViewModel_Factory.create(applicationProvider, observeInboxItemsUseCaseProvider, schedulerProvider, simpleProfileLookupUseCaseProvider, groupChatLookupUseCaseProvider, getChatsWithFailedMessagesUseCaseProvider, userPreferencesProvider);
    this.providerProvider2 = InboxItemsChildViewModel_Provider_Factory.create(inboxItemsChildViewModelProvider);
    this.fetchInboxUseCaseProvider = FetchInboxUseCase_Factory.create(inboxRepositoryProvider, saveInboxUseCaseProvider, loadingInboxMonitorProvider);
    this.inboxViewModelProvider = InboxViewModel_Factory.create(applicationProvider, providerProvider2, updateInboxIfNeededUseCaseProvider, fetchInboxUseCaseProvider, archiveUseCaseProvider, markChatAsReadUseCaseProvider, muteUseCaseProvider, schedulerProvider, featureFlagsProvider);
    this.getOrFetchMessageInfoUseCaseProvider = GetOrFetchMessageInfoUseCase_Factory.create(messageRepositoryProvider, chatRepositoryProvider, repliedMessageMapperProvider, simpleProfileLookupUseCaseProvider, messageLookupUtilProvider, schedulerProvider);
    this.fetchMessageDetailsUseCaseProvider = FetchMessageDetailsUseCase_Factory.create(messageRepositoryProvider, simpleProfileLookupUseCaseProvider);
    this.connectivityServiceProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_connectivityService(uIComponentParam);
    // HideEmptyTabUseCase comes from an inline factory with no inputs.
    this.messageInfoViewModelProvider = MessageInfoViewModel_Factory.create(applicationProvider, getOrFetchMessageInfoUseCaseProvider, fetchMessageDetailsUseCaseProvider, HideEmptyTabUseCase_Factory.create(), showProfileUseCaseProvider, connectivityServiceProvider, activeChatMonitorProvider);
    this.checkFileSizeUseCaseProvider = CheckFileSizeUseCase_Factory.create(schedulerProvider, fileUtilsProvider, userPreferencesProvider);
    this.filesUploadUseCaseProvider = FilesUploadUseCase_Factory.create(fileUploadUseCaseProvider, fileUtilsProvider);
    this.resourceUtilsProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_resourceUtils(uIComponentParam);
    // Shares the size check, upload and file repository providers with the photo list use case
    // below.
    this.updateFilesListUseCaseProvider = UpdateFilesListUseCase_Factory.create(schedulerProvider, checkFileSizeUseCaseProvider, filesUploadUseCaseProvider, fileRepositoryProvider, fileUtilsProvider, resourceUtilsProvider);
    this.sendFilesConfirmationViewModelProvider = SendFilesConfirmationViewModel_Factory.create(applicationProvider, updateFilesListUseCaseProvider, MessageLengthValidator_Factory.create(), chatMetaLookupUseCaseProvider, replyingStateManagerProvider);
    this.updatePhotosListUseCaseProvider = UpdatePhotosListUseCase_Factory.create(schedulerProvider, checkFileSizeUseCaseProvider, filesUploadUseCaseProvider, fileRepositoryProvider, resourceUtilsProvider);
    this.updateActivePreviewUseCaseProvider = UpdateActivePreviewUseCase_Factory.create(schedulerProvider, checkFileSizeUseCaseProvider, fileUtilsProvider, fileRepositoryProvider);
    this.sendPhotoConfirmationViewModelProvider = SendPhotoConfirmationViewModel_Factory.create(applicationProvider, updatePhotosListUseCaseProvider, updateActivePreviewUseCaseProvider, MessageLengthValidator_Factory.create(), chatMetaLookupUseCaseProvider, replyingStateManagerProvider);
    // Reuses the inbox item provider and the inbox fetch, not the archive ones.
    this.sharingViewModelProvider = SharingViewModel_Factory.create(applicationProvider, providerProvider2, fetchInboxUseCaseProvider, updateInboxIfNeededUseCaseProvider, schedulerProvider);
    // Map from view-model class to its provider, presized for its twelve entries. The values are
    // providers, so a view model is built only when a factory asks for its class. The raw
    // (Provider) casts let each typed provider go into a Provider<ViewModel> slot.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(12)
        .put(AddChatMemberViewModel.class, (Provider) addChatMemberViewModelProvider)
        .put(ArchiveViewModel.class, (Provider) archiveViewModelProvider)
        .put(ChatCreationViewModel.class, (Provider) chatCreationViewModelProvider)
        .put(ChatDetailsViewModel.class, (Provider) chatDetailsViewModelProvider)
        .put(ChatsTabViewModel.class, (Provider) chatsTabViewModelProvider)
        .put(ChatViewModel.class, (Provider) chatViewModelProvider)
        .put(GroupChatCreationViewModel.class, (Provider) groupChatCreationViewModelProvider)
        .put(InboxViewModel.class, (Provider) inboxViewModelProvider)
        .put(MessageInfoViewModel.class, (Provider) messageInfoViewModelProvider)
        .put(SendFilesConfirmationViewModel.class, (Provider) sendFilesConfirmationViewModelProvider)
        .put(SendPhotoConfirmationViewModel.class, (Provider) sendPhotoConfirmationViewModelProvider)
        .put(SharingViewModel.class, (Provider) sharingViewModelProvider)
        .build();
    // Singleton over the map, returned by chatViewModelProviderFactory().
    this.chatViewModelProviderFactoryProvider = DoubleCheck.provider(ChatViewModelProviderFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    this.appStateHelperProvider = new ch_beekeeper_sdk_ui_dagger_components_UIComponent_appStateHelper(uIComponentParam);
    // Singleton built from the context, feature flags, app state helper and schedulers.
    this.xMPPServiceManagerProvider = DoubleCheck.provider(XMPPServiceManager_Factory.create(contextProvider, featureFlagsProvider, appStateHelperProvider, schedulerProvider));
    // Second singleton factory over the same map, from the ChatModule; this is the one injected
    // into fragments and activities. The two factories are separate objects sharing one map
    // provider.
    this.provideViewModelProviderFactoryProvider = DoubleCheck.provider(ChatModule_ProvideViewModelProviderFactoryFactory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  // Returns the same DoubleCheck instance on every call.
  @Override
  public ChatViewModelProviderFactory chatViewModelProviderFactory() {
    return chatViewModelProviderFactoryProvider.get();
  }

  // The same monitor instance that use cases and XMPPSessionService receive.
  @Override
  public XMPPConnectionMonitor xmppConnectionMonitor() {
    return xMPPConnectionMonitorProvider.get();
  }

  // Each public inject overload here delegates to a private method that sets that type's fields.
  @Override
  public void inject(CustomKeyboard customKeyboard) {
    injectCustomKeyboard(customKeyboard);
  }

  @Override
  public void inject(MessageBarView messageBarView) {
    injectMessageBarView(messageBarView);
  }

  @Override
  public void inject(MessageBubbleView messageBubbleView) {
    injectMessageBubbleView(messageBubbleView);
  }

  @Override
  public void inject(MessagePhotoView messagePhotoView) {
    injectMessagePhotoView(messagePhotoView);
  }

  @Override
  public void inject(RepliedMessageView repliedMessageView) {
    injectRepliedMessageView(repliedMessageView);
  }

  @Override
  public void inject(RtfComposerView rtfComposerView) {
    injectRtfComposerView(rtfComposerView);
  }

  @Override
  public void inject(EnterLinkView enterLinkView) {
    injectEnterLinkView(enterLinkView);
  }

  @Override
  public void inject(PreviewLinkView previewLinkView) {
    injectPreviewLinkView(previewLinkView);
  }

  @Override
  public void inject(MessageVoiceRecordingPlayButton messageVoiceRecordingPlayButton) {
    injectMessageVoiceRecordingPlayButton(messageVoiceRecordingPlayButton);
  }

  @Override
  public void inject(MessageVoiceRecordingView messageVoiceRecordingView) {
    injectMessageVoiceRecordingView(messageVoiceRecordingView);
  }

  @Override
  public void inject(ProgressBar progressBar) {
    injectProgressBar(progressBar);
  }

  // The router is read from the UIComponent at injection time.
  @Override
  public void inject(RoutingInitializer routingInitializer) {
    injectRoutingInitializer(routingInitializer);
  }

  // The worker receives a freshly built Starter; see injectStartMessageSendingServiceWorker.
  @Override
  public void inject(
      MessageSendingSchedulerUseCase.StartMessageSendingServiceWorker startMessageSendingServiceWorker) {
    injectStartMessageSendingServiceWorker(startMessageSendingServiceWorker);
  }

  @Override
  public void inject(ChatSharingTargetRegistrator chatSharingTargetRegistrator) {
    injectChatSharingTargetRegistrator(chatSharingTargetRegistrator);
  }

  @Override
  public void inject(TabRegistrator tabRegistrator) {
    injectTabRegistrator(tabRegistrator);
  }

  // Receives the XMPPServiceManager singleton.
  @Override
  public void inject(XMPPInitializer xMPPInitializer) {
    injectXMPPInitializer(xMPPInitializer);
  }

  // Each call creates a new activity subcomponent that holds only this component, so singletons
  // stay shared across all of them.
  @Override
  public ChatActivitySubcomponent getChatActivitySubcomponent() {
    return new ChatActivitySubcomponentImpl(chatComponent);
  }

  // New fragment subcomponent per call, sharing this component's singletons.
  @Override
  public ChatFragmentSubcomponent getChatFragmentSubcomponent() {
    return new ChatFragmentSubcomponentImpl(chatComponent);
  }

  // New service subcomponent per call; its helpers build fresh use cases on each injection.
  @Override
  public ChatServiceSubcomponent getChatServiceSubcomponent() {
    return new ChatServiceSubcomponentImpl(chatComponent);
  }

  // The custom keyboard needs only the colors from the UIComponent.
  private CustomKeyboard injectCustomKeyboard(CustomKeyboard instance) {
    CustomKeyboard_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
    return instance;
  }

  // Two injections, schedulers then colors, both read from the UIComponent on each call.
  private MessageBarView injectMessageBarView(MessageBarView instance) {
    MessageBarView_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider()));
    MessageBarView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
    return instance;
  }

  // Colors only.
  private MessageBubbleView injectMessageBubbleView(MessageBubbleView instance) {
    MessageBubbleView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
    return instance;
  }

  // The photo view receives the UIComponent's credentials rather than colors.
  private MessagePhotoView injectMessagePhotoView(MessagePhotoView instance) {
    MessagePhotoView_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperCredentials()));
    return instance;
  }

  // Colors only.
  private RepliedMessageView injectRepliedMessageView(RepliedMessageView instance) {
    RepliedMessageView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
    return instance;
  }

  // Colors only.
  private RtfComposerView injectRtfComposerView(RtfComposerView instance) {
    RtfComposerView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
    return instance;
  }

  // Colors only.
  private EnterLinkView injectEnterLinkView(EnterLinkView instance) {
    EnterLinkView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
    return instance;
  }

  // Colors only.
  private PreviewLinkView injectPreviewLinkView(PreviewLinkView instance) {
    PreviewLinkView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
    return instance;
  }

  // Colors only.
  private MessageVoiceRecordingPlayButton injectMessageVoiceRecordingPlayButton(
      MessageVoiceRecordingPlayButton instance) {
    MessageVoiceRecordingPlayButton_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
    return instance;
  }

  // Colors only.
  private MessageVoiceRecordingView injectMessageVoiceRecordingView(
      MessageVoiceRecordingView instance) {
    MessageVoiceRecordingView_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
    return instance;
  }

  // Colors only.
  private ProgressBar injectProgressBar(ProgressBar instance) {
    ProgressBar_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperColors()));
    return instance;
  }

  // A null router throws NullPointerException before the field is set.
  private RoutingInitializer injectRoutingInitializer(RoutingInitializer instance) {
    RoutingInitializer_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(uIComponent.beekeeperRouter()));
    return instance;
  }

  // Gets a MessageSendingWorker.Starter newly built by starter(), not the starterProvider factory
  // used by the send and resend use cases.
  private MessageSendingSchedulerUseCase.StartMessageSendingServiceWorker injectStartMessageSendingServiceWorker(
      MessageSendingSchedulerUseCase.StartMessageSendingServiceWorker instance) {
    MessageSendingSchedulerUseCase_StartMessageSendingServiceWorker_MembersInjector.injectWorkerStarter(instance, starter());
    return instance;
  }

  // The sharing target provider comes straight from the UIComponent.
  private ChatSharingTargetRegistrator injectChatSharingTargetRegistrator(
      ChatSharingTargetRegistrator instance) {
    ChatSharingTargetRegistrator_MembersInjector.injectSharingTargetProvider(instance, Preconditions.checkNotNullFromComponent(uIComponent.sharingTargetProvider()));
    return instance;
  }

  // Three injections: the home tab provider from the UIComponent, the ChatAnalytics singleton, and
  // a ShouldShowRedDotUseCase whose helper chain creates a new RedDotRepository, RedDotDAO,
  // RealmFactory and RealmTransactionHandler.
  private TabRegistrator injectTabRegistrator(TabRegistrator instance) {
    TabRegistrator_MembersInjector.injectHomeTabProvider(instance, Preconditions.checkNotNullFromComponent(uIComponent.homeTabProvider()));
    TabRegistrator_MembersInjector.injectChatAnalytics(instance, chatAnalyticsProvider.get());
    TabRegistrator_MembersInjector.injectShouldShowRedDotUseCase(instance, shouldShowRedDotUseCase());
    return instance;
  }

  // The first injection creates the XMPPServiceManager singleton, and later injections reuse it.
  private XMPPInitializer injectXMPPInitializer(XMPPInitializer instance) {
    XMPPInitializer_MembersInjector.injectXmppServiceManager(instance, xMPPServiceManagerProvider.get());
    return instance;
  }

  // Adapter exposing uIComponent.workUtil() as a Provider. It holds only the UIComponent, caches
  // nothing, calls the accessor again on every get() and throws NullPointerException if it returns
  // null, so a null surfaces when a factory first calls get(), not at construction. The other
  // UIComponent adapters below have the same shape.
  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_workUtil implements Provider<WorkUtil> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_workUtil(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public WorkUtil get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.workUtil());
    }
  }

  // UserPreferences adapter, captured by many view models and use cases and by the chat settings
  // repository.
  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_userPreferences implements Provider<UserPreferences> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_userPreferences(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.userPreferences());
    }
  }

  // Sharing analytics adapter used by one tracking use case.
  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_sharingAnalytics implements Provider<SharingAnalytics> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_sharingAnalytics(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public SharingAnalytics get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.sharingAnalytics());
    }
  }

  // Scheduler adapter; since it caches nothing, whatever sharing uIComponent.schedulerProvider()
  // does decides whether callers see one object.
  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_schedulerProvider implements Provider<SchedulerProvider> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_schedulerProvider(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.schedulerProvider());
    }
  }

  // Resource utilities adapter for the file and photo list use cases.
  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_resourceUtils implements Provider<ResourceUtils> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_resourceUtils(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public ResourceUtils get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.resourceUtils());
    }
  }

  // Profile repository adapter.
  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_profileRepository implements Provider<ProfileRepository> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_profileRepository(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public ProfileRepository get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.profileRepository());
    }
  }

  // Permission checker adapter for ChatViewModel.
  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_permissionChecker implements Provider<PermissionChecker> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_permissionChecker(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public PermissionChecker get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.permissionChecker());
    }
  }

  // Download observer adapter.
  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_observeFileDownloadsUseCase implements Provider<ObserveFileDownloadsUseCase> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_observeFileDownloadsUseCase(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public ObserveFileDownloadsUseCase get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.observeFileDownloadsUseCase());
    }
  }

  // Language utilities adapter for the two translation use cases.
  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_languageUtils implements Provider<LanguageUtils> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_languageUtils(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public LanguageUtils get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.languageUtils());
    }
  }

  // File utilities adapter.
  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileUtils implements Provider<FileUtils> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileUtils(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public FileUtils get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.fileUtils());
    }
  }

  // File upload use case adapter.
  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileUploadUseCase implements Provider<FileUploadUseCase> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileUploadUseCase(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public FileUploadUseCase get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.fileUploadUseCase());
    }
  }

  // File repository adapter.
  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileRepository implements Provider<FileRepository> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileRepository(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public FileRepository get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.fileRepository());
    }
  }

  // Download utilities adapter.
  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileDownloadUtils implements Provider<FileDownloadUtils> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileDownloadUtils(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public FileDownloadUtils get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.fileDownloadUtils());
    }
  }

  // FileDAO adapter for messageRepositoryProvider.
  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileDAO implements Provider<FileDAO> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_fileDAO(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public FileDAO get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.fileDAO());
    }
  }

  // Feature flags adapter.
  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_featureFlags implements Provider<FeatureFlags> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_featureFlags(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public FeatureFlags get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.featureFlags());
    }
  }

  // Device utilities adapter.
  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_deviceUtils implements Provider<DeviceUtils> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_deviceUtils(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public DeviceUtils get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.deviceUtils());
    }
  }

  // Context adapter behind the realm and UI helper providers.
  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_context implements Provider<Context> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_context(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.context());
    }
  }

  // Connectivity adapter for MessageInfoViewModel.
  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_connectivityService implements Provider<ConnectivityService> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_components_UIComponent_connectivityService(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public ConnectivityService get() {
      return Preconditions.checkNotNullFromComponent(uIComponent.connectivityService());
    }
  }

  // Config repository adapter, assigned in initialize2.
  private static final class ch_beekeeper_sdk_ui_dagger_components_UIComponent_configRepository implements Provider<ConfigRepository> {
        private final UIComponent uIComponent;

        ch_beekeeper_sdk_ui_dagger_components_UIComponent_configRepository(UIComponent uIComponent) {
          this.uIComponent = uIComponent;
        }

        @Override
        public ConfigRepository get() {
          return Preconditions.checkNotNullFromComponent(uIComponent.configRepository());
        }

  }

    // Service-side subcomponent. It holds only the parent and builds every worker and XMPP
    // dependency on demand from the parent's helper methods and singletons, so each inject call
    // produces fresh use cases that still share ChatActions, the monitors and the services.
    private static final class ChatServiceSubcomponentImpl implements ChatServiceSubcomponent {
        private final DaggerChatComponent chatComponent;

        private final ChatServiceSubcomponentImpl chatServiceSubcomponentImpl = this;

        private ChatServiceSubcomponentImpl(DaggerChatComponent chatComponent) {
          this.chatComponent = chatComponent;
        }

        /**
         * New use case over a fresh parent-built MessageRepository.
         */
        private GetOutgoingMessagesUseCase getOutgoingMessagesUseCase() {
          return new GetOutgoingMessagesUseCase(chatComponent.messageRepository());
        }

        /**
         * Combines a fresh ChatRepository and MessageRepository with the UIComponent's
         * FileRepository and Clock and a FileUploadToAttachmentUseCase constructed inline with no
         * arguments.
         */
        private ProcessOutgoingMessageUseCase processOutgoingMessageUseCase() {
          return new ProcessOutgoingMessageUseCase(chatComponent.chatRepository(), chatComponent.messageRepository(), Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.fileRepository()), new FileUploadToAttachmentUseCase(), Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.clock()));
        }

        /**
         * Status updater over its own fresh MessageRepository.
         */
        private UpdateMessageStatusUseCase updateMessageStatusUseCase() {
          return new UpdateMessageStatusUseCase(chatComponent.messageRepository());
        }

        /**
         * Assembles the three steps, each with its own MessageRepository, so one call creates
         * three repository objects that all share the parent's ChatActions.
         */
        private ProcessOutgoingMessagesUseCase processOutgoingMessagesUseCase() {
          return new ProcessOutgoingMessagesUseCase(getOutgoingMessagesUseCase(), processOutgoingMessageUseCase(), updateMessageStatusUseCase());
        }

        /**
         * Built directly from the UIComponent's WorkUtil.
         */
        private MessageSendingSchedulerUseCase messageSendingSchedulerUseCase() {
          return new MessageSendingSchedulerUseCase(Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.workUtil()));
        }

        /**
         * Fresh MessageRepository plus the UIComponent clock.
         */
        private CleanUpSentMessagesUseCase cleanUpSentMessagesUseCase() {
          return new CleanUpSentMessagesUseCase(chatComponent.messageRepository(), Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.clock()));
        }

        /**
         * Fresh InboxRepository plus the clock; only syncChatsUseCase() uses it.
         */
        private DetermineInboxLimitUseCase determineInboxLimitUseCase() {
          return new DetermineInboxLimitUseCase(chatComponent.inboxRepository(), Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.clock()));
        }

        /**
         * Nine inputs: fresh message, inbox and group chat repositories, the UIComponent's profile
         * repository, new inbox-limit and save-inbox use cases, and the parent's
         * ActiveChatMonitor, LoadingChatMonitor and LoadingInboxMonitor singletons, the same
         * objects the chat screens hold.
         */
        private SyncChatsUseCase syncChatsUseCase() {
          return new SyncChatsUseCase(chatComponent.messageRepository(), chatComponent.inboxRepository(), chatComponent.groupChatRepository(), Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.profileRepository()), chatComponent.activeChatMonitorProvider.get(), determineInboxLimitUseCase(), chatComponent.saveInboxUseCase(), chatComponent.loadingChatMonitorProvider.get(), chatComponent.loadingInboxMonitorProvider.get());
        }

        /**
         * Fresh message, inbox and translation repositories plus the clock.
         */
        private PruneOldMessagesUseCase pruneOldMessagesUseCase() {
          return new PruneOldMessagesUseCase(chatComponent.messageRepository(), chatComponent.inboxRepository(), chatComponent.messageTranslationRepository(), Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.clock()));
        }

        /**
         * Built from the UIComponent's ConfigRepository.
         */
        private GetXMPPConfigUseCase getXMPPConfigUseCase() {
          return new GetXMPPConfigUseCase(Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.configRepository()));
        }

        /**
         * Connectivity service and schedulers come straight from the UIComponent.
         */
        private WaitForNetworkWithBackoffUseCase waitForNetworkWithBackoffUseCase() {
          return new WaitForNetworkWithBackoffUseCase(Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()), Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.schedulerProvider()));
        }

        /**
         * Returns a ChatSyncWorker.Starter. Inside this class an unqualified starter() means this
         * method, while chatComponent.starter() is the parent's MessageSendingWorker.Starter;
         * XMPPSessionService receives one of each.
         */
        private ChatSyncWorker.Starter starter() {
          return new ChatSyncWorker.Starter(Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.workUtil()));
        }

        /**
         * Each call wraps a new RedDotRepository. handleChatEventUseCase() and
         * injectXMPPSessionService both call it, so the service and its event handler hold
         * different objects over the same ChatActions.
         */
        private UpdateRedDotUseCase updateRedDotUseCase() {
          return new UpdateRedDotUseCase(chatComponent.redDotRepository());
        }

        /**
         * Fresh message and inbox repositories.
         */
        private ReplaceMessageWithTombstoneUseCase replaceMessageWithTombstoneUseCase() {
          return new ReplaceMessageWithTombstoneUseCase(chatComponent.messageRepository(), chatComponent.inboxRepository());
        }

        /**
         * Fresh message, group chat and unread-marker repositories.
         */
        private DeleteGroupChatUseCase deleteGroupChatUseCase() {
          return new DeleteGroupChatUseCase(chatComponent.messageRepository(), chatComponent.groupChatRepository(), chatComponent.unreadMarkerRepository());
        }

        /**
         * A fresh group chat repository plus the parent's fetch-and-store helper.
         */
        private OnAddedToGroupChatUseCase onAddedToGroupChatUseCase() {
          return new OnAddedToGroupChatUseCase(chatComponent.groupChatRepository(), chatComponent.fetchAndStoreUnreadMarkerUseCase());
        }

        /**
         * Seven inputs. groupChatRepository() is called here, inside deleteGroupChatUseCase() and
         * inside onAddedToGroupChatUseCase(), so one call creates three GroupChatRepository
         * objects, all using the single group chat service.
         */
        private HandleChatEventUseCase handleChatEventUseCase() {
          return new HandleChatEventUseCase(chatComponent.chatStateAddonRepository(), chatComponent.groupChatRepository(), updateRedDotUseCase(), replaceMessageWithTombstoneUseCase(), deleteGroupChatUseCase(), Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()), onAddedToGroupChatUseCase());
        }

        /**
         * Fresh message and inbox repositories plus parent-built red dot fetch and unread-marker
         * update.
         */
        private UpdateMessageMarkAsReadUseCase updateMessageMarkAsReadUseCase() {
          return new UpdateMessageMarkAsReadUseCase(chatComponent.messageRepository(), chatComponent.inboxRepository(), chatComponent.fetchRedDotUseCase(), chatComponent.updateUnreadMarkerUseCase());
        }

        /**
         * Fresh ChatRepository, the UIComponent's ConfigRepository and a parent-built
         * unread-marker update.
         */
        private ProcessIncomingMessageUseCase processIncomingMessageUseCase() {
          return new ProcessIncomingMessageUseCase(chatComponent.chatRepository(), Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.configRepository()), chatComponent.updateUnreadMarkerUseCase());
        }

        /**
         * Each public inject overload here delegates to the matching private method below.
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
         * processOutgoingMessagesUseCase() builds three MessageRepository objects and
         * cleanUpSentMessagesUseCase() one more, so each worker injection creates four
         * repositories, all sharing the parent's single ChatActions.
         */
        private MessageSendingWorker injectMessageSendingWorker(MessageSendingWorker instance) {
          MessageSendingWorker_MembersInjector.injectProcessOutgoingMessagesUseCase(instance, processOutgoingMessagesUseCase());
          MessageSendingWorker_MembersInjector.injectMessageSendingSchedulerUseCase(instance, messageSendingSchedulerUseCase());
          MessageSendingWorker_MembersInjector.injectCleanUpSentMessagesUseCase(instance, cleanUpSentMessagesUseCase());
          return instance;
        }

        /**
         * Both use cases are newly built for this call.
         */
        private ChatSyncWorker injectChatSyncWorker(ChatSyncWorker instance) {
          ChatSyncWorker_MembersInjector.injectSyncChatsUseCase(instance, syncChatsUseCase());
          ChatSyncWorker_MembersInjector.injectPruneOldMessagesUseCase(instance, pruneOldMessagesUseCase());
          return instance;
        }

        /**
         * The receiver gets the parent's MessageSendingWorker.Starter through
         * chatComponent.starter(), not this class's ChatSyncWorker starter.
         */
        private FileUploadBroadcastReceiver injectFileUploadBroadcastReceiver(
            FileUploadBroadcastReceiver instance) {
          FileUploadBroadcastReceiver_MembersInjector.injectMessageSendingWorkerStarter(instance, chatComponent.starter());
          return instance;
        }

        /**
         * Sixteen member injections. ChatActions and XMPPConnectionMonitor are the singletons
         * shared with the UI; everything else is built for this call, so the service's own message
         * and inbox repositories are different objects from those inside its use cases, though
         * they wrap the same ChatActions.
         */
        private XMPPSessionService injectXMPPSessionService(XMPPSessionService instance) {
          XMPPSessionService_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
          XMPPSessionService_MembersInjector.injectChatActions(instance, chatComponent.chatActionsProvider.get());
          XMPPSessionService_MembersInjector.injectMessageRepository(instance, chatComponent.messageRepository());
          XMPPSessionService_MembersInjector.injectInboxRepository(instance, chatComponent.inboxRepository());
          XMPPSessionService_MembersInjector.injectGetXMPPConfigUseCase(instance, getXMPPConfigUseCase());
          XMPPSessionService_MembersInjector.injectXmppConnectionMonitor(instance, chatComponent.xMPPConnectionMonitorProvider.get());
          XMPPSessionService_MembersInjector.injectWaitForNetworkWithBackoffUseCase(instance, waitForNetworkWithBackoffUseCase());
          XMPPSessionService_MembersInjector.injectChatSyncWorkerStarter(instance, starter());
          XMPPSessionService_MembersInjector.injectMessageSendingWorkerStarter(instance, chatComponent.starter());
          XMPPSessionService_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.schedulerProvider()));
          XMPPSessionService_MembersInjector.injectChatEventUseCase(instance, handleChatEventUseCase());
          XMPPSessionService_MembersInjector.injectFetchRedDotUseCase(instance, chatComponent.fetchRedDotUseCase());
          XMPPSessionService_MembersInjector.injectUpdateRedDotUseCase(instance, updateRedDotUseCase());
          XMPPSessionService_MembersInjector.injectUpdateMessageMarkAsReadUseCase(instance, updateMessageMarkAsReadUseCase());
          XMPPSessionService_MembersInjector.injectStoreMessagesUseCase(instance, chatComponent.storeMessagesUseCase());
          XMPPSessionService_MembersInjector.injectProcessIncomingMessageUseCase(instance, processIncomingMessageUseCase());
          return instance;
        }
    }

    // Fragment subcomponent. Each inject method sets six BaseFragment fields, five from the
    // UIComponent plus the shared ViewModelProvider.Factory singleton; only ChatFragment and
    // ChatsTabFragment receive extra members.
    private static final class ChatFragmentSubcomponentImpl implements ChatFragmentSubcomponent {
        private final DaggerChatComponent chatComponent;

        private final ChatFragmentSubcomponentImpl chatFragmentSubcomponentImpl = this;

        private ChatFragmentSubcomponentImpl(DaggerChatComponent chatComponent) {
          this.chatComponent = chatComponent;
        }

        /**
         * New helper per call from the UIComponent's context and schedulers; only ChatFragment
         * injection uses it.
         */
        private JumpToBottomScrollHelper jumpToBottomScrollHelper() {
          return new JumpToBottomScrollHelper(Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.context()), Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.schedulerProvider()));
        }

        /**
         * All twelve public inject overloads of this class delegate to the same-named private
         * methods.
         */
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

    /**
     * Fixed order: colors, preferences, feature flags, connectivity, error handler, then the
     * DoubleCheck view-model factory, so every fragment resolves view models through one shared
     * factory backed by the twelve-entry map.
     */
    private AddChatMemberFragment injectAddChatMemberFragment(AddChatMemberFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * The six BaseFragment injections and nothing more.
     */
    private ArchiveFragment injectArchiveFragment(ArchiveFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * The six BaseFragment injections and nothing more.
     */
    private ChatCreationFragment injectChatCreationFragment(ChatCreationFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * The six BaseFragment injections and nothing more.
     */
    private ChatDetailsFragment injectChatDetailsFragment(ChatDetailsFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * The six BaseFragment injections, then a newly built JumpToBottomScrollHelper and the
     * UIComponent's push notification handler.
     */
    private ChatFragment injectChatFragment(ChatFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      ChatFragment_MembersInjector.injectJumpToBottomScrollHelper(instance, jumpToBottomScrollHelper());
      ChatFragment_MembersInjector.injectPushNotificationHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.pushNotificationHandler()));
      return instance;
    }

    /**
     * The six BaseFragment injections plus the push notification handler; unlike ChatFragment it
     * gets no scroll helper.
     */
    private ChatsTabFragment injectChatsTabFragment(ChatsTabFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      ChatsTabFragment_MembersInjector.injectPushNotificationHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.pushNotificationHandler()));
      return instance;
    }

    /**
     * The six BaseFragment injections and nothing more.
     */
    private GroupChatCreationFragment injectGroupChatCreationFragment(
        GroupChatCreationFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * The six BaseFragment injections and nothing more.
     */
    private InboxFragment injectInboxFragment(InboxFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * The six BaseFragment injections and nothing more.
     */
    private MessageInfoFragment injectMessageInfoFragment(MessageInfoFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * The six BaseFragment injections and nothing more.
     */
    private SendFilesConfirmationFragment injectSendFilesConfirmationFragment(
        SendFilesConfirmationFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * The six BaseFragment injections and nothing more.
     */
    private SendPhotoConfirmationFragment injectSendPhotoConfirmationFragment(
        SendPhotoConfirmationFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * The six BaseFragment injections and nothing more.
     */
    private SharingFragment injectSharingFragment(SharingFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperColors()));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.errorHandler()));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

  }

    // ConfigDAO adapter for the message and group chat repository providers.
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

    // Clock adapter.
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

    // Cache file manager adapter for the audio recorder.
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

    // Beekeeper client adapter for the two service singletons.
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

    // Audio recorder factory adapter.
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

    // Audio player adapter for LocalPlayerUseCase.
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

    // App state helper adapter for XMPPServiceManager.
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

    // API manager adapter for the two service singletons.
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

  // Activity subcomponent. Each inject method sets three Activity fields and ten BaseActivity
  // fields, all from the UIComponent except the shared view-model factory and a RealmFactory newly
  // built by the parent's realmFactory().
  private static final class ChatActivitySubcomponentImpl implements ChatActivitySubcomponent {
    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl = this;

    private ChatActivitySubcomponentImpl(DaggerChatComponent chatComponent) {
      this.chatComponent = chatComponent;
    }
    /**
     * Final field declared after the constructor, which assigns it as Java requires.
     */
    private final DaggerChatComponent chatComponent;

    /**
     * All ten public inject overloads delegate to the same-named private methods.
     */
    @Override
    public void inject(AddChatMemberActivity activity) {
      injectAddChatMemberActivity(activity);
    }

    @Override
    public void inject(ChatActivity activity) {
      injectChatActivity(activity);
    }

    @Override
    public void inject(ChatCreationActivity activity) {
      injectChatCreationActivity(activity);
    }

    @Override
    public void inject(ChatDetailsActivity activity) {
      injectChatDetailsActivity(activity);
    }

    @Override
    public void inject(EditGroupChatDescriptionActivity activity) {
      injectEditGroupChatDescriptionActivity(activity);
    }

    @Override
    public void inject(GroupChatCreationActivity activity) {
      injectGroupChatCreationActivity(activity);
    }

    @Override
    public void inject(MessageInfoActivity activity) {
      injectMessageInfoActivity(activity);
    }

    @Override
    public void inject(SendFilesConfirmationActivity activity) {
      injectSendFilesConfirmationActivity(activity);
    }

    @Override
    public void inject(SendPhotoConfirmationActivity activity) {
      injectSendPhotoConfirmationActivity(activity);
    }

    @Override
    public void inject(SharingActivity activity) {
      injectSharingActivity(activity);
    }

    /**
     * Thirteen injections in fixed order. The RealmFactory injection constructs a new RealmFactory
     * for this activity, while the view-model factory is the component-wide singleton.
     */
    private AddChatMemberActivity injectAddChatMemberActivity(AddChatMemberActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, chatComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.appLockController()));
      BaseActivity_MembersInjector.injectLogoutManager(instance, Preconditions.checkNotNullFromComponent(chatComponent.uIComponent.logoutManager()));
      return instance;
    }

    /**
     * Same thirteen injections and order as the add-member activity.
     */
    private ChatActivity injectChatActivity(ChatActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, chatComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.appLockController()));
      BaseActivity_MembersInjector.injectLogoutManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.logoutManager()));
      return instance;
    }

    /**
     * Same thirteen injections and order.
     */
    private ChatCreationActivity injectChatCreationActivity(ChatCreationActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, chatComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.appLockController()));
      BaseActivity_MembersInjector.injectLogoutManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.logoutManager()));
      return instance;
    }

    /**
     * Same thirteen injections and order.
     */
    private ChatDetailsActivity injectChatDetailsActivity(ChatDetailsActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, chatComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.appLockController()));
      BaseActivity_MembersInjector.injectLogoutManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.logoutManager()));
      return instance;
    }

    /**
     * Same thirteen injections and order.
     */
    private EditGroupChatDescriptionActivity injectEditGroupChatDescriptionActivity(
        EditGroupChatDescriptionActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, chatComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.appLockController()));
      BaseActivity_MembersInjector.injectLogoutManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.logoutManager()));
      return instance;
    }

    /**
     * Same thirteen injections and order.
     */
    private GroupChatCreationActivity injectGroupChatCreationActivity(
        GroupChatCreationActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, chatComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.appLockController()));
      BaseActivity_MembersInjector.injectLogoutManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.logoutManager()));
      return instance;
    }

    /**
     * Same thirteen injections and order.
     */
    private MessageInfoActivity injectMessageInfoActivity(MessageInfoActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, chatComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.appLockController()));
      BaseActivity_MembersInjector.injectLogoutManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.logoutManager()));
      return instance;
    }

    /**
     * Same thirteen injections and order.
     */
    private SendFilesConfirmationActivity injectSendFilesConfirmationActivity(
        SendFilesConfirmationActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, chatComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.appLockController()));
      BaseActivity_MembersInjector.injectLogoutManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.logoutManager()));
      return instance;
    }

    /**
     * Same thirteen injections and order.
     */
    private SendPhotoConfirmationActivity injectSendPhotoConfirmationActivity(
        SendPhotoConfirmationActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, chatComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.appLockController()));
      BaseActivity_MembersInjector.injectLogoutManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.logoutManager()));
      return instance;
    }

    /**
     * Same thirteen injections and order.
     */
    private SharingActivity injectSharingActivity(SharingActivity instance) {
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperColors()));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, chatComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.errorHandler()));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, chatComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.appLockController()));
      BaseActivity_MembersInjector.injectLogoutManager(instance, Preconditions.checkNotNullFromComponent(
          chatComponent.uIComponent.logoutManager()));
      return instance;
    }

  }

  // Collects the two required inputs. build() can run more than once, and each run yields a new
  // component with its own singletons.
  private static final class Builder implements ChatComponent.Builder {
    private Application application;

    private UIComponent uIComponent;

    @Override
    public Builder application(Application application) {
      // A null Application is rejected here with NullPointerException rather than at build time.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder uiComponent(UIComponent uiComponent) {
      // A null UIComponent is rejected here with NullPointerException.
      this.uIComponent = Preconditions.checkNotNull(uiComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type if either setter was not called;
     * otherwise the UIComponent is passed first, matching the constructor.
     */
    @Override
    public ChatComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(uIComponent, UIComponent.class);
      return new DaggerChatComponent(uIComponent, application);
    }
  }
}
