/*
 * Builds the UI layer's object graph on top of a CoreComponent and supplies those objects to the
 * UI classes that ask for them. The Builder collects the Application and the CoreComponent, and
 * the constructor runs initialize and then initialize2, which create the provider fields as a
 * chain: bridge providers read values from the core component, factories combine them, and
 * DoubleCheck wraps the ones that must be shared for this component's lifetime. Accessor methods
 * return a shared instance from such a provider, forward to the core component, or build a new
 * object on every call. The inject methods here and in the four nested subcomponents fill the
 * fields of views, controllers, fragments, activities, services and receivers, all drawing on this
 * component's providers, so a scoped object such as the color set is one instance across every
 * consumer.
 */
package ch.beekeeper.sdk.ui.dagger.components;

import android.app.Application;
import android.content.Context;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.PendoWrapper;
import ch.beekeeper.sdk.core.analytics.domains.HomeScreenAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.MiscAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.NavigationAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.NavigationExtensionsAnalytics_Factory;
import ch.beekeeper.sdk.core.analytics.domains.NotificationsAnalytics_Factory;
import ch.beekeeper.sdk.core.analytics.domains.OnboardingAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.PinCodeAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.PinCodeAnalytics_Factory;
import ch.beekeeper.sdk.core.analytics.domains.ProfilesAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.QrScannerAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.SettingsAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.StreamPickerAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.StreamsAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.StreamsAnalytics_Factory;
import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics_Factory;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.dagger.components.CoreComponent;
import ch.beekeeper.sdk.core.database.DraftsDatabase;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmFactory_Factory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler_Factory;
import ch.beekeeper.sdk.core.domains.artifacts.ArtifactRepository;
import ch.beekeeper.sdk.core.domains.config.ConfigDAO;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.domains.files.FileDAO;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker;
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository;
import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider;
import ch.beekeeper.sdk.core.domains.status.StatusRepository;
import ch.beekeeper.sdk.core.domains.streams.PromptRepository;
import ch.beekeeper.sdk.core.domains.streams.StreamRepository;
import ch.beekeeper.sdk.core.domains.streams.comments.CommentRepository;
import ch.beekeeper.sdk.core.domains.streams.posts.PostDAO;
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository;
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository_Factory;
import ch.beekeeper.sdk.core.domains.streams.posts.PostServiceProvider;
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftDAO;
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository;
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository_Factory;
import ch.beekeeper.sdk.core.domains.videos.VideoRepository;
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.CacheFileManager;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.LanguageUtils;
import ch.beekeeper.sdk.core.utils.compressors.VideoCompressor;
import ch.beekeeper.sdk.core.utils.compressors.VideoCompressor_Factory;
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.core.utils.workers.WorkUtil;
import ch.beekeeper.sdk.ui.activities.Activity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.AnnouncementActivity;
import ch.beekeeper.sdk.ui.activities.ArtifactActivity;
import ch.beekeeper.sdk.ui.activities.ArtifactActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.AttachmentActivity;
import ch.beekeeper.sdk.ui.activities.BaseActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.ComposerMediumActivity;
import ch.beekeeper.sdk.ui.activities.ConversationActivity;
import ch.beekeeper.sdk.ui.activities.ConversationCreateActivity;
import ch.beekeeper.sdk.ui.activities.ConversationShareActivity;
import ch.beekeeper.sdk.ui.activities.ConversationsArchiveActivity;
import ch.beekeeper.sdk.ui.activities.FileConfirmationActivity;
import ch.beekeeper.sdk.ui.activities.GroupConversationAddUserActivity;
import ch.beekeeper.sdk.ui.activities.GroupConversationCreateActivity;
import ch.beekeeper.sdk.ui.activities.GroupConversationDetailsActivity;
import ch.beekeeper.sdk.ui.activities.GroupConversationDetailsActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.HomeActivity;
import ch.beekeeper.sdk.ui.activities.HomeActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.ImagesActivity;
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity;
import ch.beekeeper.sdk.ui.activities.InviteUserActivity;
import ch.beekeeper.sdk.ui.activities.MessageInfoActivity;
import ch.beekeeper.sdk.ui.activities.MissingProfileActivity;
import ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity;
import ch.beekeeper.sdk.ui.activities.OnboardingVideoActivity;
import ch.beekeeper.sdk.ui.activities.OnboardingVideoActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.PollEditorActivity;
import ch.beekeeper.sdk.ui.activities.ProfileActivity;
import ch.beekeeper.sdk.ui.activities.ProfileActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.ProfileEditorActivity;
import ch.beekeeper.sdk.ui.activities.ProfileEditorActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.QrOnboardingActivity;
import ch.beekeeper.sdk.ui.activities.QrReaderActivity;
import ch.beekeeper.sdk.ui.activities.QrReaderActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.SettingsActivity;
import ch.beekeeper.sdk.ui.activities.SettingsActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.StreamActivity;
import ch.beekeeper.sdk.ui.activities.StreamCommentLikesActivity;
import ch.beekeeper.sdk.ui.activities.StreamPostActivity;
import ch.beekeeper.sdk.ui.activities.StreamPostActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.StreamPostLikesActivity;
import ch.beekeeper.sdk.ui.activities.StreamSelectorActivity;
import ch.beekeeper.sdk.ui.activities.SupportActivity;
import ch.beekeeper.sdk.ui.activities.UserSelectorActivity;
import ch.beekeeper.sdk.ui.adapters.BaseMentionSuggestionAdapter;
import ch.beekeeper.sdk.ui.adapters.CommentAdapter;
import ch.beekeeper.sdk.ui.adapters.CommentAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.adapters.ConversationAdapter;
import ch.beekeeper.sdk.ui.adapters.ConversationAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.adapters.EditableLabelAdapter;
import ch.beekeeper.sdk.ui.adapters.LabelSuggestionAdapter;
import ch.beekeeper.sdk.ui.adapters.LabelSuggestionAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.adapters.MessageInfoAdapter;
import ch.beekeeper.sdk.ui.adapters.MessageInfoAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.adapters.PostAdapter;
import ch.beekeeper.sdk.ui.adapters.PostAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.adapters.ProfileAdapter;
import ch.beekeeper.sdk.ui.adapters.ProfileAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.adapters.messages.MessagesAdapter;
import ch.beekeeper.sdk.ui.adapters.messages.MessagesAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.adapters.streamselection.StreamSelectionAdapter;
import ch.beekeeper.sdk.ui.adapters.streamselection.StreamSelectionAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.analytics.PushNotificationsAnalytics;
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics;
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics_Factory;
import ch.beekeeper.sdk.ui.authentication.AccountManagerHelper;
import ch.beekeeper.sdk.ui.authentication.AccountManagerHelper_MembersInjector;
import ch.beekeeper.sdk.ui.authentication.AuthenticationManager;
import ch.beekeeper.sdk.ui.authentication.AuthenticationManager_MembersInjector;
import ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity;
import ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity_MembersInjector;
import ch.beekeeper.sdk.ui.authentication.LogoutManager;
import ch.beekeeper.sdk.ui.authentication.LogoutManager_Factory;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.config.BeekeeperColors_Factory;
import ch.beekeeper.sdk.ui.controllers.BaseController;
import ch.beekeeper.sdk.ui.controllers.BaseController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.CommentController;
import ch.beekeeper.sdk.ui.controllers.CommentController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.ConfigController;
import ch.beekeeper.sdk.ui.controllers.ConfigController_Factory;
import ch.beekeeper.sdk.ui.controllers.ConfigController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.ConversationController;
import ch.beekeeper.sdk.ui.controllers.ConversationController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.MessageController;
import ch.beekeeper.sdk.ui.controllers.MessageController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.PostController;
import ch.beekeeper.sdk.ui.controllers.PostController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.ProfileController;
import ch.beekeeper.sdk.ui.controllers.ProfileController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.StreamController;
import ch.beekeeper.sdk.ui.controllers.StreamController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.TranslationController;
import ch.beekeeper.sdk.ui.controllers.TranslationController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.UserController;
import ch.beekeeper.sdk.ui.controllers.UserController_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.AvatarToolbar;
import ch.beekeeper.sdk.ui.customviews.AvatarToolbar_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.AvatarView;
import ch.beekeeper.sdk.ui.customviews.AvatarView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.BaseMentionEditText;
import ch.beekeeper.sdk.ui.customviews.BaseMentionEditText_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.BottomNavigationTab;
import ch.beekeeper.sdk.ui.customviews.BottomNavigationTab_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.CircularButton;
import ch.beekeeper.sdk.ui.customviews.CircularButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ConversationProgressView;
import ch.beekeeper.sdk.ui.customviews.ConversationProgressView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.FileAttachmentView;
import ch.beekeeper.sdk.ui.customviews.FileAttachmentView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.FileView;
import ch.beekeeper.sdk.ui.customviews.FileView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.GlideImageView;
import ch.beekeeper.sdk.ui.customviews.GlideImageView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.IconButton;
import ch.beekeeper.sdk.ui.customviews.IconButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.Illustration;
import ch.beekeeper.sdk.ui.customviews.Illustration_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.InputOptionsButton;
import ch.beekeeper.sdk.ui.customviews.InputOptionsButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.LinkView;
import ch.beekeeper.sdk.ui.customviews.LinkView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.LoadingButton;
import ch.beekeeper.sdk.ui.customviews.LoadingButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.MaterialInputView;
import ch.beekeeper.sdk.ui.customviews.MaterialInputView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.MaterialTextInputView;
import ch.beekeeper.sdk.ui.customviews.MediumCardView;
import ch.beekeeper.sdk.ui.customviews.MediumCardView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.MediumView;
import ch.beekeeper.sdk.ui.customviews.MediumView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.MessageBarView;
import ch.beekeeper.sdk.ui.customviews.MessageBarView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.MessageBubbleView;
import ch.beekeeper.sdk.ui.customviews.MessageBubbleView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.PostView;
import ch.beekeeper.sdk.ui.customviews.PostView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ProfileFieldView;
import ch.beekeeper.sdk.ui.customviews.ProfileFieldView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.SwitchIconButton;
import ch.beekeeper.sdk.ui.customviews.SwitchIconButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedButton;
import ch.beekeeper.sdk.ui.customviews.ThemedButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedCircularProgressBar;
import ch.beekeeper.sdk.ui.customviews.ThemedCircularProgressBar_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton;
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedProgressSpinner;
import ch.beekeeper.sdk.ui.customviews.ThemedProgressSpinner_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar;
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedSwitch;
import ch.beekeeper.sdk.ui.customviews.ThemedSwitch_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.ThemedTabView;
import ch.beekeeper.sdk.ui.customviews.ThemedTabView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.TruncatingTextView;
import ch.beekeeper.sdk.ui.customviews.TruncatingTextView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.TypingNotificationsView;
import ch.beekeeper.sdk.ui.customviews.VoiceRecordingPlayButton;
import ch.beekeeper.sdk.ui.customviews.VoiceRecordingPlayButton_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.VoiceRecordingView;
import ch.beekeeper.sdk.ui.customviews.VoiceRecordingView_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.WebView;
import ch.beekeeper.sdk.ui.customviews.WebView_MembersInjector;
import ch.beekeeper.sdk.ui.dagger.UIViewModelProviderFactory;
import ch.beekeeper.sdk.ui.dagger.UIViewModelProviderFactory_Factory;
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIActivitySubcomponent;
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIBroadcastReceiverSubcomponent;
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIFragmentSubcomponent;
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIServiceSubcomponent;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideAppLockStorageFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideAudioPlayerFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideDeviceBiometricsFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideDeviceUtilsFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideHomeTabProviderFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvidePushNotificationPublisherFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideResourceUtilsFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideViewModelProviderFactoryFactory;
import ch.beekeeper.sdk.ui.dialogs.PostActionListDialog;
import ch.beekeeper.sdk.ui.dialogs.PostActionListDialog_MembersInjector;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.files.usecases.GetFileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.GetFileUploadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileDownloadsUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileUploadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.files.usecases.UpdateFileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.UpdateFileUploadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloadUIUtils;
import ch.beekeeper.sdk.ui.domains.information.InformationActivity;
import ch.beekeeper.sdk.ui.domains.information.usecases.BeekeeperPrivacyPolicyNameUseCase;
import ch.beekeeper.sdk.ui.domains.information.usecases.BeekeeperPrivacyPolicyNameUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyNameUseCase;
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyNameUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyPrivacyPolicyNameUseCase;
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyPrivacyPolicyNameUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.information.usecases.VersionNameUseCase;
import ch.beekeeper.sdk.ui.domains.information.usecases.VersionNameUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.information.viewmodels.InformationViewModel;
import ch.beekeeper.sdk.ui.domains.information.viewmodels.InformationViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.legacy_chats.addons.inputoptions.InputOptionsSelectAdapter;
import ch.beekeeper.sdk.ui.domains.legacy_chats.addons.inputoptions.InputOptionsSelectAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.domains.more.MoreFragment;
import ch.beekeeper.sdk.ui.domains.more.usecases.ClickNavigationExtensionUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.ClickNavigationExtensionUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.more.usecases.FetchNavigationExtensionsUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.FetchNavigationExtensionsUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.more.usecases.GetMoreAdapterItemsUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.GetMoreAdapterItemsUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.more.usecases.UpdateNavigationExtensionsIfNeededUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.UpdateNavigationExtensionsIfNeededUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.more.viewmodels.MoreViewModel;
import ch.beekeeper.sdk.ui.domains.more.viewmodels.MoreViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.more.views.NavigationExtensionView;
import ch.beekeeper.sdk.ui.domains.more.views.NavigationExtensionView_MembersInjector;
import ch.beekeeper.sdk.ui.domains.more.workers.NavigationExtensionSyncWorker;
import ch.beekeeper.sdk.ui.domains.more.workers.NavigationExtensionSyncWorker_MembersInjector;
import ch.beekeeper.sdk.ui.domains.notifications.NotificationsFragment;
import ch.beekeeper.sdk.ui.domains.notifications.NotificationsFragment_MembersInjector;
import ch.beekeeper.sdk.ui.domains.notifications.adapters.NotificationAdapter;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.ClearPushNotificationsUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.ClearPushNotificationsUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.FetchNotificationsUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.FetchNotificationsUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.MarkAllNotificationsAsReadUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.MarkAllNotificationsAsReadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.ResetNotificationCountUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.ResetNotificationCountUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.UpdateNotificationsIfNeededUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.UpdateNotificationsIfNeededUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.notifications.viewmodels.NotificationsViewModel;
import ch.beekeeper.sdk.ui.domains.notifications.viewmodels.NotificationsViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.UserDirectoryActivity;
import ch.beekeeper.sdk.ui.domains.profiles.UserDirectoryFragment;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ClearFilteredProfilesUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ClearFilteredProfilesUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ObserveProfilesUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ObserveProfilesUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowInviteButtonUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowInviteButtonUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfileListItemsMapper_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfilePaginatorFactory;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfilePaginatorFactory_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.viewmodels.UserDirectoryViewModel;
import ch.beekeeper.sdk.ui.domains.profiles.viewmodels.UserDirectoryViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.prompts.UrlPromptActivity;
import ch.beekeeper.sdk.ui.domains.prompts.usecases.AddPromptEventUseCase;
import ch.beekeeper.sdk.ui.domains.prompts.usecases.FetchPromptsUseCase;
import ch.beekeeper.sdk.ui.domains.prompts.utils.PromptHandler;
import ch.beekeeper.sdk.ui.domains.settings.NotificationSettingsActivity;
import ch.beekeeper.sdk.ui.domains.settings.NotificationSettingsActivity_MembersInjector;
import ch.beekeeper.sdk.ui.domains.streams.comments.CommentEditorActivity;
import ch.beekeeper.sdk.ui.domains.streams.comments.CommentEditorFragment;
import ch.beekeeper.sdk.ui.domains.streams.comments.CommentEditorFragment_MembersInjector;
import ch.beekeeper.sdk.ui.domains.streams.comments.viewmodels.CommentEditorViewModel;
import ch.beekeeper.sdk.ui.domains.streams.comments.viewmodels.CommentEditorViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorFragment;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorFragment_MembersInjector;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.AddMediaToPostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.AddMediaToPostDraftUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.CreateOrUpdatePostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.CreateOrUpdatePostDraftUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.DeletePostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.DeletePostDraftUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetErrorSavingPostDialogUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetFailedMediaDialogUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetMediumTooBigDialogUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetMediumTooBigDialogUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetOrCreatePostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetOrCreatePostDraftUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetPostUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetPostUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetRemoveMediumDialogUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.PreProcessVideoBeforeUploadUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.PreProcessVideoBeforeUploadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveFileUploadFromPostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveFileUploadFromPostDraftUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveMediumFromPostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveMediumFromPostDraftUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveTooBigMediaFromPostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveTooBigMediaFromPostDraftUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RetryUploadingFileUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RetryUploadingFileUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.SavePostUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.SavePostUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.GetStreamUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.GetStreamUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.IsStreamAdminUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.IsStreamAdminUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels.PostEditorViewModel;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels.PostEditorViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsActivity;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsFragment;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.ChangeStreamSubscriptionUseCase;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.ChangeStreamSubscriptionUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.UpdateStreamIfNeededUseCase;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.UpdateStreamIfNeededUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewmodels.StreamDetailsViewModel;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewmodels.StreamDetailsViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.videos.VideoActivity;
import ch.beekeeper.sdk.ui.domains.videos.usecases.RestoreVideoPositionUseCase;
import ch.beekeeper.sdk.ui.domains.videos.usecases.RestoreVideoPositionUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.videos.usecases.StoreVideoPositionUseCase;
import ch.beekeeper.sdk.ui.domains.videos.usecases.StoreVideoPositionUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.videos.viewmodels.VideoViewModel;
import ch.beekeeper.sdk.ui.domains.videos.viewmodels.VideoViewModel_Factory;
import ch.beekeeper.sdk.ui.fragments.BaseFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.ComposerMediumFragment;
import ch.beekeeper.sdk.ui.fragments.ConnectivityFragment;
import ch.beekeeper.sdk.ui.fragments.ConnectivityFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.ConversationCreateFragment;
import ch.beekeeper.sdk.ui.fragments.ConversationCreateFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.ConversationFragment;
import ch.beekeeper.sdk.ui.fragments.ConversationFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.ConversationsArchiveFragment;
import ch.beekeeper.sdk.ui.fragments.ConversationsInboxFragment;
import ch.beekeeper.sdk.ui.fragments.ConversationsInboxFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.ConversationsShareFragment;
import ch.beekeeper.sdk.ui.fragments.FileConfirmationFragment;
import ch.beekeeper.sdk.ui.fragments.FileConfirmationFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.GroupConversationAddUserFragment;
import ch.beekeeper.sdk.ui.fragments.GroupConversationCreateFragment;
import ch.beekeeper.sdk.ui.fragments.HomeScreenFragment;
import ch.beekeeper.sdk.ui.fragments.HomeScreenFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.ImageFragment;
import ch.beekeeper.sdk.ui.fragments.ImageFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.InternalBrowserFragment;
import ch.beekeeper.sdk.ui.fragments.InviteUserFragment;
import ch.beekeeper.sdk.ui.fragments.InviteUserSuccessFragment;
import ch.beekeeper.sdk.ui.fragments.LoadingContentFragment;
import ch.beekeeper.sdk.ui.fragments.MessageInfoFragment;
import ch.beekeeper.sdk.ui.fragments.MessageInfoFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.MovePostStreamSelectorFragment;
import ch.beekeeper.sdk.ui.fragments.MovePostStreamSelectorFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.OnboardingStartFragment;
import ch.beekeeper.sdk.ui.fragments.QrOnboardingFragment;
import ch.beekeeper.sdk.ui.fragments.QrOnboardingFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.RetiredConversationsFragment;
import ch.beekeeper.sdk.ui.fragments.StreamCommentLikesFragment;
import ch.beekeeper.sdk.ui.fragments.StreamFragment;
import ch.beekeeper.sdk.ui.fragments.StreamFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.StreamPostLikesFragment;
import ch.beekeeper.sdk.ui.fragments.StreamSelectorFragment;
import ch.beekeeper.sdk.ui.fragments.StreamSelectorFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.StreamWrapperFragment;
import ch.beekeeper.sdk.ui.fragments.StreamsTabFragment;
import ch.beekeeper.sdk.ui.fragments.StreamsTabFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.UrlPromptFragment;
import ch.beekeeper.sdk.ui.fragments.UrlPromptFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.UserSelectorFragment;
import ch.beekeeper.sdk.ui.fragments.UsersShareFragment;
import ch.beekeeper.sdk.ui.fragments.WebViewFragment_MembersInjector;
import ch.beekeeper.sdk.ui.initialization.SharingTargetRegistrator;
import ch.beekeeper.sdk.ui.initialization.SharingTargetRegistrator_MembersInjector;
import ch.beekeeper.sdk.ui.initialization.TabRegistrator;
import ch.beekeeper.sdk.ui.initialization.TabRegistrator_MembersInjector;
import ch.beekeeper.sdk.ui.pincode.AppLockController;
import ch.beekeeper.sdk.ui.pincode.AppLockController_Factory;
import ch.beekeeper.sdk.ui.pincode.AppLockStorage;
import ch.beekeeper.sdk.ui.pincode.AppLockStorageImpl;
import ch.beekeeper.sdk.ui.pincode.AppLockStorageImpl_MembersInjector;
import ch.beekeeper.sdk.ui.pincode.DeviceBiometrics;
import ch.beekeeper.sdk.ui.pincode.ui.activities.ChangePinCodeActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.EnableBiometricsActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.EnableBiometricsActivity_MembersInjector;
import ch.beekeeper.sdk.ui.pincode.ui.activities.ForgotPinCodeActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.ForgotPinCodeActivity_MembersInjector;
import ch.beekeeper.sdk.ui.pincode.ui.activities.MandatoryCreatePinCodeActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeSettingsActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeSettingsActivity_MembersInjector;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.CreatePinCodeViewModel;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.CreatePinCodeViewModel_Factory;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.EnableBiometricsViewModel;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.EnableBiometricsViewModel_Factory;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.ForgotPinCodeViewModel;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.ForgotPinCodeViewModel_Factory;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeSettingsViewModel;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeSettingsViewModel_Factory;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeViewModel;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeViewModel_Factory;
import ch.beekeeper.sdk.ui.pincode.ui.views.DotView;
import ch.beekeeper.sdk.ui.pincode.ui.views.DotView_MembersInjector;
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonView;
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonView_MembersInjector;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationAvailabilityChecker;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationAvailabilityChecker_MembersInjector;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDismissReceiver;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDismissReceiver_MembersInjector;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler_Factory;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationPayloadHandler;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationPayloadHandler_MembersInjector;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationPublisher;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationService;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationService_MembersInjector;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationStorage;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationStorage_MembersInjector;
import ch.beekeeper.sdk.ui.pushnotifications.UpdatePublisherWorker;
import ch.beekeeper.sdk.ui.pushnotifications.UpdatePublisherWorker_MembersInjector;
import ch.beekeeper.sdk.ui.services.BackgroundRealmService_MembersInjector;
import ch.beekeeper.sdk.ui.services.MessageSendingService;
import ch.beekeeper.sdk.ui.services.MessageSendingService_MembersInjector;
import ch.beekeeper.sdk.ui.services.upload.FileUploadManager;
import ch.beekeeper.sdk.ui.services.upload.FileUploadManager_MembersInjector;
import ch.beekeeper.sdk.ui.services.upload.FileUploadService;
import ch.beekeeper.sdk.ui.services.upload.FileUploadService_Starter_Factory;
import ch.beekeeper.sdk.ui.services.upload.GlobalUploadObserver;
import ch.beekeeper.sdk.ui.services.upload.GlobalUploadObserver_Factory;
import ch.beekeeper.sdk.ui.sharing.SharingTargetProvider;
import ch.beekeeper.sdk.ui.sharing.SharingTargetProvider_Factory;
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter;
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter_Factory;
import ch.beekeeper.sdk.ui.urls.RoutingInitializer;
import ch.beekeeper.sdk.ui.urls.RoutingInitializer_MembersInjector;
import ch.beekeeper.sdk.ui.urls.StreamUrl;
import ch.beekeeper.sdk.ui.urls.StreamUrl_MembersInjector;
import ch.beekeeper.sdk.ui.usecases.dialog.GetDiscardWarningDialogUseCase_Factory;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;
import ch.beekeeper.sdk.ui.utils.AppStateHelper_Factory;
import ch.beekeeper.sdk.ui.utils.AppUpgradeHandler;
import ch.beekeeper.sdk.ui.utils.AppUpgradeHandler_MembersInjector;
import ch.beekeeper.sdk.ui.utils.DataLoader;
import ch.beekeeper.sdk.ui.utils.DataLoader_MembersInjector;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;
import ch.beekeeper.sdk.ui.utils.ErrorHandler_Factory;
import ch.beekeeper.sdk.ui.utils.FileDownloadUtils_MembersInjector;
import ch.beekeeper.sdk.ui.utils.LauncherNotificationBadgeManager;
import ch.beekeeper.sdk.ui.utils.LauncherNotificationBadgeManager_Factory;
import ch.beekeeper.sdk.ui.utils.LinkHandler;
import ch.beekeeper.sdk.ui.utils.LinkHandler_MembersInjector;
import ch.beekeeper.sdk.ui.utils.OnboardingManager;
import ch.beekeeper.sdk.ui.utils.OnboardingManager_MembersInjector;
import ch.beekeeper.sdk.ui.utils.OnboardingUtils;
import ch.beekeeper.sdk.ui.utils.OnboardingUtils_MembersInjector;
import ch.beekeeper.sdk.ui.utils.PermissionChecker;
import ch.beekeeper.sdk.ui.utils.VibrationUtils;
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer;
import ch.beekeeper.sdk.ui.utils.audio.AudioRecorderFactory;
import ch.beekeeper.sdk.ui.utils.bottomnavigation.HomeTabProvider;
import ch.beekeeper.sdk.ui.utils.device.DeviceUtils;
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils;
import ch.beekeeper.sdk.ui.viewmodels.GroupConversationCreateViewModel;
import ch.beekeeper.sdk.ui.viewmodels.GroupConversationCreateViewModel_Factory;
import ch.beekeeper.sdk.ui.viewmodels.GroupConversationDetailsViewModel;
import ch.beekeeper.sdk.ui.viewmodels.GroupConversationDetailsViewModel_Factory;
import ch.beekeeper.sdk.ui.viewmodels.ProfileEditorViewModel;
import ch.beekeeper.sdk.ui.viewmodels.ProfileEditorViewModel_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

/**
 * Generated component that wires the UI dependency graph.
 */
public final class DaggerUIComponent implements UIComponent {
  /**
   * Self-reference passed to each subcomponent created by the getUi*Subcomponent methods, so those
   * subcomponents read this component's provider fields and private helper methods rather than
   * keeping their own copies.
   */
  private final DaggerUIComponent uIComponent = this;

  /**
   * Parent graph that supplies every dependency not built in this class. It is stored in the
   * constructor before initialize runs, because the helper methods and bridge providers read it.
   * Each read goes through checkNotNullFromComponent, so a null returned by the core component
   * throws NullPointerException at the point of use.
   */
  private final CoreComponent coreComponent;

  /**
   * Scoped ViewModelProvider.Factory built in initialize2 from the view model map. Every Activity_
   * and BaseFragment members injection below receives this same instance as its view model
   * factory.
   */
  private Provider<ViewModelProvider.Factory> provideViewModelProviderFactoryProvider;

  /**
   * Provider of the class-to-provider map assembled in initialize2, with one entry per view model
   * registered there. Both view model factory providers are built from it, so a view model class
   * that is not put into the map has no entry for either factory.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Unscoped: each get() constructs a new PinCodeSettingsViewModel from the Application, the
   * shared AppLockController and a new ConfigController from configControllerProvider. It is
   * reached only through the view model map.
   */
  private Provider<PinCodeSettingsViewModel> pinCodeSettingsViewModelProvider;

  /**
   * Unscoped and wired with the same three inputs as the settings variant: the Application, the
   * shared AppLockController and a new ConfigController per get().
   */
  private Provider<PinCodeViewModel> pinCodeViewModelProvider;

  /**
   * Unscoped; each view model receives the shared AppLockController and ErrorHandler plus a
   * LogoutManager from logoutManagerProvider, which builds a new LogoutManager per get().
   */
  private Provider<ForgotPinCodeViewModel> forgotPinCodeViewModelProvider;

  /**
   * Unscoped; besides the Application, the shared AppLockController and a new ConfigController,
   * each instance gets a PinCodeAnalytics from a factory created inline in initialize.
   */
  private Provider<CreatePinCodeViewModel> createPinCodeViewModelProvider;

  /**
   * Unscoped; needs only the Application and the shared AppLockController.
   */
  private Provider<EnableBiometricsViewModel> enableBiometricsViewModelProvider;

  /**
   * Scoped with DoubleCheck: the first get() builds the ErrorHandler from the connectivity
   * service, and every later get() returns that object. Activities, fragments, adapters, dialogs
   * and ForgotPinCodeViewModel all receive this single instance.
   */
  private Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Scoped: one PushNotificationHandler per component. Its publisher input comes from an unscoped
   * provider, so the handler keeps the one publisher created when the handler itself is first
   * built.
   */
  private Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  /**
   * Unscoped factory over the context provider. Each get() yields a new FileUploadService.Starter,
   * and each of the upload, retry, draft removal, draft deletion and video preprocessing use cases
   * takes its own.
   */
  private Provider<FileUploadService.Starter> starterProvider;

  /**
   * Bridge to the core SchedulerProvider; nothing is cached here, so sharing is whatever the core
   * component does.
   */
  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * Bridge to the core ConnectivityService; read by ErrorHandler, ConfigController, the
   * update-if-needed use cases and VideoViewModel.
   */
  private Provider<ConnectivityService> connectivityServiceProvider;

  /**
   * Bridge to the core Context. It is assigned first in initialize because fifteen factories
   * created after it take it as input, starting with device biometrics and app lock storage.
   */
  private Provider<Context> contextProvider;

  /**
   * Unscoped: each get() calls the UI module's publisher method with the context, credentials and
   * the shared colors, giving a new PushNotificationPublisher.
   */
  private Provider<PushNotificationPublisher> providePushNotificationPublisherProvider;

  /**
   * Bridge to the core BeekeeperCredentials; an input to the router, AppStateHelper, the push
   * publisher and LogoutManager.
   */
  private Provider<BeekeeperCredentials> beekeeperCredentialsProvider;

  /**
   * Scoped UIViewModelProviderFactory over the view model map. It is returned by
   * uiViewModelProviderFactory(); the inject methods do not use it and take
   * provideViewModelProviderFactoryProvider instead.
   */
  private Provider<UIViewModelProviderFactory> uIViewModelProviderFactoryProvider;

  /**
   * Unscoped RealmFactory provider whose only consumer is the ConfigController factory; inject
   * methods call realmFactory() directly instead.
   */
  private Provider<RealmFactory> realmFactoryProvider;

  /**
   * Scoped ResourceUtils from the context, shared by resourceUtils() and
   * AddMediaToPostDraftUseCase.
   */
  private Provider<ResourceUtils> provideResourceUtilsProvider;

  /**
   * Scoped DeviceUtils from the context, returned by deviceUtils().
   */
  private Provider<DeviceUtils> provideDeviceUtilsProvider;

  /**
   * Bridge to the core BeekeeperConfig; among the providers here only VersionNameUseCase takes it.
   */
  private Provider<BeekeeperConfig> beekeeperConfigProvider;

  /**
   * Scoped BeekeeperColors built from the context and user preferences. It is the most widely
   * injected object in this component, reaching themed views, adapters, fragments, activities,
   * AppStateHelper and the push publisher as one instance.
   */
  private Provider<BeekeeperColors> beekeeperColorsProvider;

  /**
   * Bridge to the core FileUtils; an input to AddMediaToPostDraftUseCase and PostEditorViewModel.
   */
  private Provider<FileUtils> fileUtilsProvider;

  /**
   * Scoped BeekeeperRouter built from credentials; LinkHandler, RoutingInitializer and
   * beekeeperRouter() all receive the same router.
   */
  private Provider<BeekeeperRouter> beekeeperRouterProvider;

  /**
   * Bridge to the core FeatureFlags, read by ten factories across initialize and initialize2.
   */
  private Provider<FeatureFlags> featureFlagsProvider;

  /**
   * Bridge to the core BeekeeperClient; the ConfigController and LogoutManager factories read it.
   */
  private Provider<BeekeeperClient> beekeeperClientProvider;

  /**
   * Bridge to the core ConfigRepository; feeds the More items, current user and invite button use
   * cases.
   */
  private Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Bridge to the core PendoWrapper; its only consumer among these providers is AppStateHelper.
   */
  private Provider<PendoWrapper> pendoWrapperProvider;

  /**
   * Unscoped: each get() builds a new ConfigController from eight inputs, so every pin code view
   * model that takes one gets its own controller.
   */
  private Provider<ConfigController> configControllerProvider;

  /**
   * Unscoped ProfileEditorViewModel from the Application and the upload and observe-upload use
   * cases.
   */
  private Provider<ProfileEditorViewModel> profileEditorViewModelProvider;

  /**
   * Scoped LauncherNotificationBadgeManager from the context; shared by LogoutManager construction
   * and PushNotificationPayloadHandler injection.
   */
  private Provider<LauncherNotificationBadgeManager> launcherNotificationBadgeManagerProvider;

  /**
   * Bridge to the core AppPreferences; only the LogoutManager factory uses it among these
   * providers.
   */
  private Provider<AppPreferences> appPreferencesProvider;

  /**
   * Scoped AppStateHelper. Its factory takes user preferences, feature flags, colors, credentials,
   * analytics, the app lock controller and Pendo, so all seven must be assigned before it in
   * initialize.
   */
  private Provider<AppStateHelper> appStateHelperProvider;

  /**
   * Scoped GlobalUploadObserver holding one UpdateFileUploadUseCase and one
   * FileUploadService.Starter, both fixed at its first get().
   */
  private Provider<GlobalUploadObserver> globalUploadObserverProvider;

  /**
   * Unscoped StreamDetailsViewModel from the stream repository and the subscription and update use
   * cases.
   */
  private Provider<StreamDetailsViewModel> streamDetailsViewModelProvider;

  /**
   * Unscoped provider used only as a ConfigController input; every other consumer calls
   * realmTransactionHandler() instead.
   */
  private Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  /**
   * Unscoped use case combining feature flags, the config and navigation extension repositories
   * and schedulers for MoreViewModel.
   */
  private Provider<GetMoreAdapterItemsUseCase> getMoreAdapterItemsUseCaseProvider;

  /**
   * Unscoped InformationViewModel from four name use cases and the Application.
   */
  private Provider<InformationViewModel> informationViewModelProvider;

  /**
   * Unscoped MoreViewModel with seven inputs, four of them navigation extension use cases.
   */
  private Provider<MoreViewModel> moreViewModelProvider;

  /**
   * Unscoped; same three inputs as the profile editor and group create view models: Application,
   * upload use case, observe-upload use case.
   */
  private Provider<GroupConversationDetailsViewModel> groupConversationDetailsViewModelProvider;

  /**
   * Fixed Application from the Builder, wrapped so factories can take it as a Provider; every view
   * model factory receives it.
   */
  private Provider<Application> applicationProvider;

  /**
   * Unscoped LogoutManager provider whose sole consumer here is ForgotPinCodeViewModel; activities
   * get their LogoutManager from logoutManager() instead.
   */
  private Provider<LogoutManager> logoutManagerProvider;

  /**
   * Unscoped GroupConversationCreateViewModel.
   */
  private Provider<GroupConversationCreateViewModel> groupConversationCreateViewModelProvider;

  /**
   * Scoped HomeTabProvider from feature flags; HomeActivity, TabRegistrator and homeTabProvider()
   * share it.
   */
  private Provider<HomeTabProvider> provideHomeTabProvider;

  /**
   * Unscoped UserDirectoryViewModel, assigned in initialize2 after the profile providers it needs.
   */
  private Provider<UserDirectoryViewModel> userDirectoryViewModelProvider;

  /**
   * Bridge to the core UserPreferences; colors depend on it, so it is assigned before colors in
   * initialize.
   */
  private Provider<UserPreferences> userPreferencesProvider;

  /**
   * Unscoped NotificationsViewModel with eight inputs.
   */
  private Provider<NotificationsViewModel> notificationsViewModelProvider;

  /**
   * Unscoped CommentEditorViewModel.
   */
  private Provider<CommentEditorViewModel> commentEditorViewModelProvider;

  /**
   * Unscoped PostEditorViewModel, the widest factory here with twenty-five inputs.
   */
  private Provider<PostEditorViewModel> postEditorViewModelProvider;

  /**
   * Unscoped VideoViewModel, built in initialize2.
   */
  private Provider<VideoViewModel> videoViewModelProvider;

  /**
   * Unscoped: each get() builds a new PostRepository over the core PostDAO and
   * PostServiceProvider, so GetPostUseCase and SavePostUseCase instances each get their own
   * repository object.
   */
  private Provider<PostRepository> postRepositoryProvider;

  /**
   * Bridge to the core ProfileRepository, the shared input of the observe, clear and paginator
   * providers.
   */
  private Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Unscoped; wraps the post draft repository.
   */
  private Provider<CreateOrUpdatePostDraftUseCase> createOrUpdatePostDraftUseCaseProvider;

  /**
   * Unscoped; takes a new PostRepository, schedulers and an inline StreamsAnalytics factory.
   */
  private Provider<SavePostUseCase> savePostUseCaseProvider;

  /**
   * Unscoped; six inputs: the draft repository, upload use case, file utils, resource utils, an
   * upload starter and the video preprocessing use case.
   */
  private Provider<AddMediaToPostDraftUseCase> addMediaToPostDraftUseCaseProvider;

  /**
   * Unscoped FileUploadUseCase over context, file repository, an upload starter and schedulers;
   * fileUploadUseCase() builds the same type directly and does not use this provider.
   */
  private Provider<FileUploadUseCase> fileUploadUseCaseProvider;

  /**
   * Provider-based instance used by MoreViewModel; the sync worker receives one from the private
   * helper method instead.
   */
  private Provider<UpdateNavigationExtensionsIfNeededUseCase> updateNavigationExtensionsIfNeededUseCaseProvider;

  /**
   * Provider-based instance for MoreViewModel; NavigationExtensionSyncWorker gets a separately
   * built one.
   */
  private Provider<FetchNavigationExtensionsUseCase> fetchNavigationExtensionsUseCaseProvider;

  /**
   * Bridge to the core NavigationExtensionRepository, input to the four navigation extension use
   * cases and the More items use case.
   */
  private Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider;

  /**
   * Unscoped; NavigationExtensionsAnalytics comes from a factory created inline.
   */
  private Provider<ClickNavigationExtensionUseCase> clickNavigationExtensionUseCaseProvider;

  /**
   * Unscoped; reads from the config repository and feeds IsStreamAdminUseCase.
   */
  private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  /**
   * Bridge to the core Analytics; an input to AppLockController, AppStateHelper and LogoutManager.
   */
  private Provider<Analytics> analyticsProvider;

  /**
   * Bridge to the core APIManager; read by the ConfigController and LogoutManager factories.
   */
  private Provider<APIManager> apiManagerProvider;

  /**
   * Scoped AppLockController; one instance backs every BaseActivity, the pin code view models,
   * AppStateHelper and LogoutManager.
   */
  private Provider<AppLockController> appLockControllerProvider;

  /**
   * Unscoped; derived from feature flags only.
   */
  private Provider<BeekeeperPrivacyPolicyNameUseCase> beekeeperPrivacyPolicyNameUseCaseProvider;

  /**
   * Unscoped; wraps the stream repository for StreamDetailsViewModel.
   */
  private Provider<ChangeStreamSubscriptionUseCase> changeStreamSubscriptionUseCaseProvider;

  /**
   * Unscoped; wraps the profile repository for UserDirectoryViewModel.
   */
  private Provider<ClearFilteredProfilesUseCase> clearFilteredProfilesUseCaseProvider;

  /**
   * Unscoped; wraps the scoped PushNotificationHandler, so every instance talks to the same
   * handler.
   */
  private Provider<ClearPushNotificationsUseCase> clearPushNotificationsUseCaseProvider;

  /**
   * Bridge to the core CommentRepository, read only by CommentEditorViewModel.
   */
  private Provider<CommentRepository> commentRepositoryProvider;

  /**
   * Unscoped; derived from user preferences and also an input to the company privacy policy use
   * case.
   */
  private Provider<CompanyNameUseCase> companyNameUseCaseProvider;

  /**
   * Unscoped; combines feature flags with a CompanyNameUseCase.
   */
  private Provider<CompanyPrivacyPolicyNameUseCase> companyPrivacyPolicyNameUseCaseProvider;

  /**
   * Unscoped; takes the draft repository, file repository and an upload starter.
   */
  private Provider<DeletePostDraftUseCase> deletePostDraftUseCaseProvider;

  /**
   * Unscoped; reads the notification repository.
   */
  private Provider<FetchNotificationsUseCase> fetchNotificationsUseCaseProvider;

  /**
   * Bridge to the core FileRepository, the input shared by most upload use cases.
   */
  private Provider<FileRepository> fileRepositoryProvider;

  /**
   * Unscoped; reads the file repository and feeds video preprocessing.
   */
  private Provider<GetFileUploadUseCase> getFileUploadUseCaseProvider;

  /**
   * Unscoped; needs only the context.
   */
  private Provider<GetMediumTooBigDialogUseCase> getMediumTooBigDialogUseCaseProvider;

  /**
   * Unscoped; combines the draft repository with GetPostUseCase.
   */
  private Provider<GetOrCreatePostDraftUseCase> getOrCreatePostDraftUseCaseProvider;

  /**
   * Unscoped; each instance wraps a new PostRepository.
   */
  private Provider<GetPostUseCase> getPostUseCaseProvider;

  /**
   * Unscoped; reads the stream repository.
   */
  private Provider<GetStreamUseCase> getStreamUseCaseProvider;

  /**
   * Unscoped; combines GetStreamUseCase and GetCurrentUserUseCase.
   */
  private Provider<IsStreamAdminUseCase> isStreamAdminUseCaseProvider;

  /**
   * Unscoped; reads the notification repository.
   */
  private Provider<MarkAllNotificationsAsReadUseCase> markAllNotificationsAsReadUseCaseProvider;

  /**
   * Bridge to the core NotificationRepository, shared by four notification providers.
   */
  private Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * Unscoped; reads the file repository.
   */
  private Provider<ObserveFileUploadUseCase> observeFileUploadUseCaseProvider;

  /**
   * Unscoped; reads the profile repository.
   */
  private Provider<ObserveProfilesUseCase> observeProfilesUseCaseProvider;

  /**
   * Bridge to the core PostDAO, the first PostRepository input.
   */
  private Provider<PostDAO> postDAOProvider;

  /**
   * Bridge to the core PostDraftDAO, the only PostDraftRepository input.
   */
  private Provider<PostDraftDAO> postDraftDAOProvider;

  /**
   * Unscoped: each get() builds a new PostDraftRepository over the core DAO, so the draft use
   * cases each hold a distinct repository object.
   */
  private Provider<PostDraftRepository> postDraftRepositoryProvider;

  /**
   * Bridge to the core PostServiceProvider, the second PostRepository input.
   */
  private Provider<PostServiceProvider> postServiceProvider;

  /**
   * Unscoped; combines file upload lookup, the file repository, an upload starter and a new
   * VideoCompressor.
   */
  private Provider<PreProcessVideoBeforeUploadUseCase> preProcessVideoBeforeUploadUseCaseProvider;

  /**
   * Unscoped; reads the profile repository.
   */
  private Provider<ProfilePaginatorFactory> profilePaginatorFactoryProvider;

  /**
   * Scoped AppLockStorage from the UI module; created once and held by the AppLockController.
   */
  private Provider<AppLockStorage> provideAppLockStorageProvider;

  /**
   * Scoped DeviceBiometrics from the UI module; created once and held by the AppLockController.
   */
  private Provider<DeviceBiometrics> provideDeviceBiometricsProvider;

  /**
   * Unscoped; takes the draft repository and an upload starter.
   */
  private Provider<RemoveFileUploadFromPostDraftUseCase> removeFileUploadFromPostDraftUseCaseProvider;

  /**
   * Unscoped; takes the draft repository.
   */
  private Provider<RemoveMediumFromPostDraftUseCase> removeMediumFromPostDraftUseCaseProvider;

  /**
   * Unscoped; takes the draft repository.
   */
  private Provider<RemoveTooBigMediaFromPostDraftUseCase> removeTooBigMediaFromPostDraftUseCaseProvider;

  /**
   * Unscoped; reads the status repository.
   */
  private Provider<ResetNotificationCountUseCase> resetNotificationCountUseCaseProvider;

  /**
   * Unscoped; reads the video repository.
   */
  private Provider<RestoreVideoPositionUseCase> restoreVideoPositionUseCaseProvider;

  /**
   * Unscoped; takes the file repository and an upload starter.
   */
  private Provider<RetryUploadingFileUseCase> retryUploadingFileUseCaseProvider;

  /**
   * Scoped SharingAnalytics with no inputs.
   */
  private Provider<SharingAnalytics> sharingAnalyticsProvider;

  /**
   * Scoped SharingTargetProvider from feature flags.
   */
  private Provider<SharingTargetProvider> sharingTargetProvider;

  /**
   * Unscoped; combines the config repository and feature flags.
   */
  private Provider<ShowInviteButtonUseCase> showInviteButtonUseCaseProvider;

  /**
   * Bridge to the core StatusRepository.
   */
  private Provider<StatusRepository> statusRepositoryProvider;

  /**
   * Unscoped; reads the video repository.
   */
  private Provider<StoreVideoPositionUseCase> storeVideoPositionUseCaseProvider;

  /**
   * Bridge to the core StreamRepository, shared by the stream use cases and
   * StreamDetailsViewModel.
   */
  private Provider<StreamRepository> streamRepositoryProvider;

  /**
   * Unscoped; reads the file repository and feeds GlobalUploadObserver.
   */
  private Provider<UpdateFileUploadUseCase> updateFileUploadUseCaseProvider;

  /**
   * Unscoped; takes the notification repository and connectivity.
   */
  private Provider<UpdateNotificationsIfNeededUseCase> updateNotificationsIfNeededUseCaseProvider;

  /**
   * Unscoped; takes the stream repository and connectivity.
   */
  private Provider<UpdateStreamIfNeededUseCase> updateStreamIfNeededUseCaseProvider;

  /**
   * Unscoped; reads BeekeeperConfig.
   */
  private Provider<VersionNameUseCase> versionNameUseCaseProvider;

  /**
   * Unscoped VideoCompressor from the context, a new one per preprocessing use case.
   */
  private Provider<VideoCompressor> videoCompressorProvider;

  /**
   * Bridge to the core VideoRepository.
   */
  private Provider<VideoRepository> videoRepositoryProvider;

  /**
   * Order matters: coreComponent is stored first, then initialize creates the providers that
   * initialize2 refers to (applicationProvider, configRepositoryProvider, featureFlagsProvider,
   * connectivityServiceProvider, the profile use case providers and fourteen of the sixteen view
   * model providers). Running initialize2 first would hand null providers to its factories and to
   * the view model map.
   */
  private DaggerUIComponent(CoreComponent coreComponentParam, Application applicationParam) {
    this.coreComponent = coreComponentParam;
    initialize(coreComponentParam, applicationParam);
    initialize2(coreComponentParam, applicationParam);

  }

  /**
   * Returns a new Builder on each call; both application and coreComponent must be set before
   * build().
   */
  public static UIComponent.Builder builder() {
    return new DaggerUIComponent.Builder();
  }

  /**
   * Builds a new FileUploadService.Starter on each call from the core context; only
   * fileUploadUseCase() uses it, separate from the unscoped starterProvider path.
   */
  private FileUploadService.Starter starter() {
    return new FileUploadService.Starter(Preconditions.checkNotNullFromComponent(coreComponent.context()));
  }

  /**
   * Builds a new publisher on each call through the UI module method, with the core context and
   * credentials and the shared colors. logoutManager() and UpdatePublisherWorker injection use it,
   * so they get publishers distinct from the one held by the scoped PushNotificationHandler.
   */
  private PushNotificationPublisher pushNotificationPublisher() {
    return UIModule_ProvidePushNotificationPublisherFactory.providePushNotificationPublisher(Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()), beekeeperColorsProvider.get());
  }

  /**
   * New RealmFactory on each call; every controller, activity, background service, StreamUrl,
   * PushNotificationStorage and DraftsDatabase built here gets its own.
   */
  private RealmFactory realmFactory() {
    return new RealmFactory(Preconditions.checkNotNullFromComponent(coreComponent.context()));
  }

  /**
   * New RealmTransactionHandler on each call from the core context; controllers,
   * FileDownloadUtils, the payload handler and DraftsDatabase each get their own.
   */
  private RealmTransactionHandler realmTransactionHandler() {
    return new RealmTransactionHandler(Preconditions.checkNotNullFromComponent(coreComponent.context()));
  }

  /**
   * Combines the core context and the core FileDownloadUtils; only injectFileDownloadUtils uses
   * it.
   */
  private FileDownloadUIUtils fileDownloadUIUtils() {
    return new FileDownloadUIUtils(Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.fileDownloadUtils()));
  }

  /**
   * New FileDownloadWorker.Starter over the core WorkUtil; used by FileDownloadUtils and
   * ConnectivityFragment injection.
   */
  private FileDownloadWorker.Starter starter2() {
    return new FileDownloadWorker.Starter(Preconditions.checkNotNullFromComponent(coreComponent.workUtil()));
  }

  /**
   * New VibrationUtils per call; MessageBarView is its only consumer.
   */
  private VibrationUtils vibrationUtils() {
    return new VibrationUtils(Preconditions.checkNotNullFromComponent(coreComponent.context()));
  }

  /**
   * Direct construction for NavigationExtensionSyncWorker, independent of
   * updateNavigationExtensionsIfNeededUseCaseProvider that MoreViewModel uses.
   */
  private UpdateNavigationExtensionsIfNeededUseCase updateNavigationExtensionsIfNeededUseCase() {
    return new UpdateNavigationExtensionsIfNeededUseCase(Preconditions.checkNotNullFromComponent(coreComponent.navigationExtensionRepository()), Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
  }

  /**
   * Direct construction for NavigationExtensionSyncWorker; MoreViewModel gets its instance from
   * fetchNavigationExtensionsUseCaseProvider instead.
   */
  private FetchNavigationExtensionsUseCase fetchNavigationExtensionsUseCase() {
    return new FetchNavigationExtensionsUseCase(Preconditions.checkNotNullFromComponent(coreComponent.navigationExtensionRepository()));
  }

  /**
   * First half of provider setup. Each assignment may only refer to fields assigned above it,
   * because factories capture the Provider references at create time; moving a line above one of
   * its inputs would capture null.
   */
  private void initialize(final CoreComponent coreComponentParam,
      final Application applicationParam) {
    // Assigned first because biometrics, app lock storage, colors and most later factories take
    // the context.
    this.contextProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_context(
        coreComponentParam);
    // DoubleCheck caches the first DeviceBiometrics so the AppLockController below always works
    // with one instance.
    this.provideDeviceBiometricsProvider = DoubleCheck.provider(
        UIModule_ProvideDeviceBiometricsFactory.create(this.contextProvider));
    // Cached the same way; the app lock controller needs this and biometrics, so both come before
    // it.
    this.provideAppLockStorageProvider = DoubleCheck.provider(
        UIModule_ProvideAppLockStorageFactory.create(this.contextProvider));
    this.analyticsProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_analytics(
        coreComponentParam);
    // Scoped controller over biometrics, storage, a PinCodeAnalytics factory and analytics; it
    // must precede AppStateHelper, LogoutManager and the pin code view models, which all take it.
    this.appLockControllerProvider = DoubleCheck.provider(
        AppLockController_Factory.create(provideDeviceBiometricsProvider,
            provideAppLockStorageProvider, PinCodeAnalytics_Factory.create(),
            this.analyticsProvider));
    this.userPreferencesProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_userPreferences(
        coreComponentParam);
    this.featureFlagsProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_featureFlags(
        coreComponentParam);
    // Needs userPreferencesProvider, assigned two lines up.
    this.beekeeperColorsProvider = DoubleCheck.provider(
        BeekeeperColors_Factory.create(this.contextProvider, this.userPreferencesProvider));
    this.beekeeperCredentialsProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_beekeeperCredentials(
        coreComponentParam);
    this.pendoWrapperProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_pendoWrapper(
        coreComponentParam);
    // Seven inputs, all assigned above; the app lock controller is the last one that must already
    // exist.
    this.appStateHelperProvider = DoubleCheck.provider(AppStateHelper_Factory.create(userPreferencesProvider,
        featureFlagsProvider, beekeeperColorsProvider, beekeeperCredentialsProvider,
        this.analyticsProvider, appLockControllerProvider, pendoWrapperProvider));
    this.beekeeperRouterProvider = DoubleCheck.provider(
        BeekeeperRouter_Factory.create(this.beekeeperCredentialsProvider));
    this.provideDeviceUtilsProvider = DoubleCheck.provider(UIModule_ProvideDeviceUtilsFactory.create(this.contextProvider));
    this.connectivityServiceProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_connectivityService(coreComponentParam);
    // Wrapped in DoubleCheck, so the connectivity service read on the line above is captured once
    // for the ErrorHandler's lifetime.
    this.errorHandlerProvider = DoubleCheck.provider(ErrorHandler_Factory.create(this.connectivityServiceProvider));
    this.fileRepositoryProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_fileRepository(coreComponentParam);
    // Unscoped; a new use case whenever GlobalUploadObserver is first built.
    this.updateFileUploadUseCaseProvider =         UpdateFileUploadUseCase_Factory.create(this.fileRepositoryProvider);
    // Unscoped starter provider shared as a reference by eight later factories, each of which
    // receives its own Starter per get().
    this.starterProvider = FileUploadService_Starter_Factory.create(contextProvider);
    // Scoped observer; its first get() fixes one update use case and one starter.
    this.globalUploadObserverProvider =         DoubleCheck.provider(GlobalUploadObserver_Factory.create(updateFileUploadUseCaseProvider, starterProvider));
    this.provideHomeTabProvider =         DoubleCheck.provider(UIModule_ProvideHomeTabProviderFactory.create(featureFlagsProvider));
    this.launcherNotificationBadgeManagerProvider =         DoubleCheck.provider(LauncherNotificationBadgeManager_Factory.create(contextProvider));
    // Unscoped; PushNotificationHandler is the only scoped consumer, so it captures one publisher.
    this.providePushNotificationPublisherProvider =         UIModule_ProvidePushNotificationPublisherFactory.create(contextProvider, beekeeperCredentialsProvider, beekeeperColorsProvider);
    // Scoped handler; every fragment, activity and receiver that takes a push handler gets this
    // one.
    this.pushNotificationHandlerProvider = DoubleCheck.provider(PushNotificationHandler_Factory.create(contextProvider, providePushNotificationPublisherProvider));
    this.provideResourceUtilsProvider =         DoubleCheck.provider(UIModule_ProvideResourceUtilsFactory.create(contextProvider));
    this.sharingAnalyticsProvider =         DoubleCheck.provider(SharingAnalytics_Factory.create());
    this.sharingTargetProvider =         DoubleCheck.provider(SharingTargetProvider_Factory.create(featureFlagsProvider));
    // Wraps the Application that the Builder null-checked; every view model factory reads it.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.commentRepositoryProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_commentRepository(coreComponentParam);
    // StreamsAnalytics and the discard dialog use case come from factories created inline, so each
    // view model gets new instances of both.
    this.commentEditorViewModelProvider =         CommentEditorViewModel_Factory.create(applicationProvider, commentRepositoryProvider, StreamsAnalytics_Factory.create(),GetDiscardWarningDialogUseCase_Factory.create());
    this.realmFactoryProvider = RealmFactory_Factory.create(this.contextProvider);
    this.beekeeperClientProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_beekeeperClient(coreComponentParam);
    this.apiManagerProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_apiManager(coreComponentParam);
    this.realmTransactionHandlerProvider = RealmTransactionHandler_Factory.create(this.contextProvider);
    // Unscoped; eight inputs, two of which (RealmFactory, RealmTransactionHandler) are themselves
    // unscoped, so each ConfigController is fully fresh apart from the shared AppStateHelper.
    this.configControllerProvider = ConfigController_Factory.create(contextProvider, realmFactoryProvider, beekeeperClientProvider, apiManagerProvider, connectivityServiceProvider, realmTransactionHandlerProvider, userPreferencesProvider, appStateHelperProvider);
    // A new PinCodeAnalytics factory is created here, separate from the one given to
    // AppLockController.
    this.createPinCodeViewModelProvider =         CreatePinCodeViewModel_Factory.create(applicationProvider, appLockControllerProvider, configControllerProvider, PinCodeAnalytics_Factory.create());
    this.enableBiometricsViewModelProvider = EnableBiometricsViewModel_Factory.create(applicationProvider, appLockControllerProvider);
    this.appPreferencesProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_appPreferences(coreComponentParam);
    // Thirteen inputs in the same order as the direct construction in logoutManager();
    // UserSessionAnalytics comes from an inline factory.
    this.logoutManagerProvider =         LogoutManager_Factory.create(contextProvider, beekeeperClientProvider, beekeeperCredentialsProvider, apiManagerProvider, analyticsProvider, UserSessionAnalytics_Factory.create(), userPreferencesProvider, appPreferencesProvider, featureFlagsProvider, launcherNotificationBadgeManagerProvider, providePushNotificationPublisherProvider, appStateHelperProvider, appLockControllerProvider);
    // The only consumer of logoutManagerProvider.
    this.forgotPinCodeViewModelProvider =         ForgotPinCodeViewModel_Factory.create(applicationProvider, appLockControllerProvider, errorHandlerProvider, logoutManagerProvider);
    this.pinCodeSettingsViewModelProvider =         PinCodeSettingsViewModel_Factory.create(applicationProvider, appLockControllerProvider, configControllerProvider);
    this.pinCodeViewModelProvider = PinCodeViewModel_Factory.create(applicationProvider, appLockControllerProvider, configControllerProvider);
    this.schedulerProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_schedulerProvider(coreComponentParam);
    // Four inputs; this provider is shared by three view models and AddMediaToPostDraftUseCase.
    this.fileUploadUseCaseProvider = FileUploadUseCase_Factory.create(contextProvider, fileRepositoryProvider, starterProvider, schedulerProvider);
    this.observeFileUploadUseCaseProvider = ObserveFileUploadUseCase_Factory.create(this.fileRepositoryProvider);
    // The profile editor, group details and group create view models are wired with the same three
    // providers.
    this.profileEditorViewModelProvider = ProfileEditorViewModel_Factory.create(applicationProvider, fileUploadUseCaseProvider, observeFileUploadUseCaseProvider);
    this.groupConversationDetailsViewModelProvider = GroupConversationDetailsViewModel_Factory.create(applicationProvider, fileUploadUseCaseProvider, observeFileUploadUseCaseProvider);
    this.groupConversationCreateViewModelProvider = GroupConversationCreateViewModel_Factory.create(applicationProvider, fileUploadUseCaseProvider, observeFileUploadUseCaseProvider);
    this.beekeeperPrivacyPolicyNameUseCaseProvider = BeekeeperPrivacyPolicyNameUseCase_Factory.create(featureFlagsProvider);
    this.companyNameUseCaseProvider = CompanyNameUseCase_Factory.create(userPreferencesProvider);
    // Takes the CompanyNameUseCase provider assigned on the line above, so each instance gets its
    // own name use case.
    this.companyPrivacyPolicyNameUseCaseProvider = CompanyPrivacyPolicyNameUseCase_Factory.create(featureFlagsProvider, companyNameUseCaseProvider);
    this.beekeeperConfigProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_beekeeperConfig(coreComponentParam);
    this.versionNameUseCaseProvider = VersionNameUseCase_Factory.create(beekeeperConfigProvider);
    // Four name use cases; the company name provider is passed both directly and inside the
    // privacy policy use case, so two separate CompanyNameUseCase objects back each view model.
    this.informationViewModelProvider = InformationViewModel_Factory.create(applicationProvider, beekeeperPrivacyPolicyNameUseCaseProvider, companyPrivacyPolicyNameUseCaseProvider, companyNameUseCaseProvider, versionNameUseCaseProvider);
    this.configRepositoryProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_configRepository(coreComponentParam);
    this.navigationExtensionRepositoryProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_navigationExtensionRepository(coreComponentParam);
    // Four inputs; schedulers come from the core bridge.
    this.getMoreAdapterItemsUseCaseProvider = GetMoreAdapterItemsUseCase_Factory.create(featureFlagsProvider, configRepositoryProvider, navigationExtensionRepositoryProvider, schedulerProvider);
    this.clickNavigationExtensionUseCaseProvider = ClickNavigationExtensionUseCase_Factory.create(navigationExtensionRepositoryProvider, NavigationExtensionsAnalytics_Factory.create());
    this.updateNavigationExtensionsIfNeededUseCaseProvider = UpdateNavigationExtensionsIfNeededUseCase_Factory.create(navigationExtensionRepositoryProvider, connectivityServiceProvider);
    this.fetchNavigationExtensionsUseCaseProvider = FetchNavigationExtensionsUseCase_Factory.create(navigationExtensionRepositoryProvider);
    // Seven inputs; the update and fetch use case providers are the ones created on the two lines
    // above.
    this.moreViewModelProvider = MoreViewModel_Factory.create(applicationProvider, featureFlagsProvider, getMoreAdapterItemsUseCaseProvider, clickNavigationExtensionUseCaseProvider, updateNavigationExtensionsIfNeededUseCaseProvider, fetchNavigationExtensionsUseCaseProvider, userPreferencesProvider);
    this.notificationRepositoryProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_notificationRepository(coreComponentParam);
    this.fetchNotificationsUseCaseProvider = FetchNotificationsUseCase_Factory.create(notificationRepositoryProvider);
    this.updateNotificationsIfNeededUseCaseProvider = UpdateNotificationsIfNeededUseCase_Factory.create(notificationRepositoryProvider, connectivityServiceProvider);
    this.markAllNotificationsAsReadUseCaseProvider = MarkAllNotificationsAsReadUseCase_Factory.create(notificationRepositoryProvider);
    // Wraps the scoped push handler.
    this.clearPushNotificationsUseCaseProvider = ClearPushNotificationsUseCase_Factory.create(pushNotificationHandlerProvider);
    this.statusRepositoryProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_statusRepository(coreComponentParam);
    this.resetNotificationCountUseCaseProvider = ResetNotificationCountUseCase_Factory.create(statusRepositoryProvider);
    // Eight inputs; NotificationsAnalytics comes from an inline factory.
    this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(applicationProvider, notificationRepositoryProvider, fetchNotificationsUseCaseProvider, updateNotificationsIfNeededUseCaseProvider, markAllNotificationsAsReadUseCaseProvider, clearPushNotificationsUseCaseProvider, resetNotificationCountUseCaseProvider, NotificationsAnalytics_Factory.create());
    this.postDAOProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_postDAO(coreComponentParam);
    this.postServiceProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_postServiceProvider(coreComponentParam);
    // Unscoped; combines the two bridges above.
    this.postRepositoryProvider = PostRepository_Factory.create(postDAOProvider, postServiceProvider);
    this.getPostUseCaseProvider = GetPostUseCase_Factory.create(postRepositoryProvider);
    this.postDraftDAOProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_postDraftDAO(coreComponentParam);
    this.postDraftRepositoryProvider = PostDraftRepository_Factory.create(postDraftDAOProvider);
    // Combines the draft repository with GetPostUseCase, each a new object per get().
    this.getOrCreatePostDraftUseCaseProvider = GetOrCreatePostDraftUseCase_Factory.create(postDraftRepositoryProvider, getPostUseCaseProvider);
    this.createOrUpdatePostDraftUseCaseProvider = CreateOrUpdatePostDraftUseCase_Factory.create(postDraftRepositoryProvider);
    this.fileUtilsProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_fileUtils(coreComponentParam);
    this.getFileUploadUseCaseProvider = GetFileUploadUseCase_Factory.create(fileRepositoryProvider);
    this.videoCompressorProvider = VideoCompressor_Factory.create(contextProvider);
    // Preprocessing needs GetFileUploadUseCase, the file repository, a starter and a compressor,
    // all assigned above.
    this.preProcessVideoBeforeUploadUseCaseProvider = PreProcessVideoBeforeUploadUseCase_Factory.create(getFileUploadUseCaseProvider, fileRepositoryProvider, starterProvider, videoCompressorProvider);
    // Six inputs, including the preprocessing provider from the previous line.
    this.addMediaToPostDraftUseCaseProvider = AddMediaToPostDraftUseCase_Factory.create(postDraftRepositoryProvider, fileUploadUseCaseProvider, fileUtilsProvider, provideResourceUtilsProvider, starterProvider, preProcessVideoBeforeUploadUseCaseProvider);
    this.removeMediumFromPostDraftUseCaseProvider = RemoveMediumFromPostDraftUseCase_Factory.create(postDraftRepositoryProvider);
    this.removeFileUploadFromPostDraftUseCaseProvider = RemoveFileUploadFromPostDraftUseCase_Factory.create(postDraftRepositoryProvider, starterProvider);
    this.removeTooBigMediaFromPostDraftUseCaseProvider = RemoveTooBigMediaFromPostDraftUseCase_Factory.create(postDraftRepositoryProvider);
    this.retryUploadingFileUseCaseProvider = RetryUploadingFileUseCase_Factory.create(fileRepositoryProvider, starterProvider);
    this.getMediumTooBigDialogUseCaseProvider = GetMediumTooBigDialogUseCase_Factory.create(contextProvider);
    this.deletePostDraftUseCaseProvider = DeletePostDraftUseCase_Factory.create(postDraftRepositoryProvider, fileRepositoryProvider, starterProvider);
    // StreamsAnalytics comes from an inline factory.
    this.savePostUseCaseProvider = SavePostUseCase_Factory.create(postRepositoryProvider, schedulerProvider, StreamsAnalytics_Factory.create());
    this.streamRepositoryProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_streamRepository(coreComponentParam);
    this.getStreamUseCaseProvider = GetStreamUseCase_Factory.create(streamRepositoryProvider);
    this.getCurrentUserUseCaseProvider = GetCurrentUserUseCase_Factory.create(configRepositoryProvider);
    // Depends on the two use case providers assigned on the lines above.
    this.isStreamAdminUseCaseProvider = IsStreamAdminUseCase_Factory.create(getStreamUseCaseProvider, getCurrentUserUseCaseProvider);
    // Twenty-five inputs passed positionally; the argument order must match the factory's create
    // signature exactly, and five entries (discard, remove medium, failed media and error saving
    // dialogs, StreamsAnalytics) come from inline factories.
    this.postEditorViewModelProvider = PostEditorViewModel_Factory.create(applicationProvider, featureFlagsProvider,
        GetDiscardWarningDialogUseCase_Factory.create(), getPostUseCaseProvider,
        getOrCreatePostDraftUseCaseProvider, createOrUpdatePostDraftUseCaseProvider,
        addMediaToPostDraftUseCaseProvider, removeMediumFromPostDraftUseCaseProvider,
        removeFileUploadFromPostDraftUseCaseProvider, removeTooBigMediaFromPostDraftUseCaseProvider,
        retryUploadingFileUseCaseProvider, GetRemoveMediumDialogUseCase_Factory.create(),
        GetFailedMediaDialogUseCase_Factory.create(), GetErrorSavingPostDialogUseCase_Factory.create(),
        getMediumTooBigDialogUseCaseProvider, deletePostDraftUseCaseProvider, savePostUseCaseProvider,
        isStreamAdminUseCaseProvider, getStreamUseCaseProvider, schedulerProvider, starterProvider,
        userPreferencesProvider, fileUtilsProvider, sharingAnalyticsProvider, StreamsAnalytics_Factory.create());
    this.changeStreamSubscriptionUseCaseProvider = ChangeStreamSubscriptionUseCase_Factory.create(streamRepositoryProvider);
    this.updateStreamIfNeededUseCaseProvider = UpdateStreamIfNeededUseCase_Factory.create(streamRepositoryProvider, connectivityServiceProvider);
    // Takes the stream repository directly as well as the two use cases built from it.
    this.streamDetailsViewModelProvider = StreamDetailsViewModel_Factory.create(applicationProvider, streamRepositoryProvider, changeStreamSubscriptionUseCaseProvider, updateStreamIfNeededUseCaseProvider);
    this.profileRepositoryProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_profileRepository(coreComponentParam);
    this.observeProfilesUseCaseProvider = ObserveProfilesUseCase_Factory.create(profileRepositoryProvider);
    this.clearFilteredProfilesUseCaseProvider = ClearFilteredProfilesUseCase_Factory.create(profileRepositoryProvider);
    // Last assignment in this half; the three profile providers here are read by
    // UserDirectoryViewModel in initialize2.
    this.profilePaginatorFactoryProvider = ProfilePaginatorFactory_Factory.create(profileRepositoryProvider);
  }

  /**
   * Second half of provider setup; reads providers created by initialize, so it must run after it.
   */
  private void initialize2(final CoreComponent coreComponentParam, final Application application) {
    this.showInviteButtonUseCaseProvider = ShowInviteButtonUseCase_Factory.create(configRepositoryProvider, featureFlagsProvider);
    // Six inputs; the list items mapper comes from an inline factory.
    this.userDirectoryViewModelProvider = UserDirectoryViewModel_Factory.create(applicationProvider, observeProfilesUseCaseProvider, ProfileListItemsMapper_Factory.create(), clearFilteredProfilesUseCaseProvider, profilePaginatorFactoryProvider, showInviteButtonUseCaseProvider);
    this.videoRepositoryProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_videoRepository(coreComponentParam);
    this.restoreVideoPositionUseCaseProvider = RestoreVideoPositionUseCase_Factory.create(videoRepositoryProvider);
    this.storeVideoPositionUseCaseProvider = StoreVideoPositionUseCase_Factory.create(videoRepositoryProvider);
    // Four inputs, including the two video use cases built on the lines above.
    this.videoViewModelProvider = VideoViewModel_Factory.create(applicationProvider, connectivityServiceProvider, restoreVideoPositionUseCaseProvider, storeVideoPositionUseCaseProvider);
    // Registers sixteen view model classes, matching the builder's size hint of 16. The double
    // cast through the raw Provider type lets each typed provider be stored as
    // Provider<ViewModel>. The map holds providers, so a view model is created only when an
    // entry's get() is called. A new view model needs its own put here and a matching size hint.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(16).put(CommentEditorViewModel.class, (Provider<ViewModel>) (Provider) commentEditorViewModelProvider).put(CreatePinCodeViewModel.class, (Provider<ViewModel>) (Provider) createPinCodeViewModelProvider).put(EnableBiometricsViewModel.class, (Provider<ViewModel>) (Provider) enableBiometricsViewModelProvider).put(ForgotPinCodeViewModel.class, (Provider<ViewModel>) (Provider) forgotPinCodeViewModelProvider).put(PinCodeSettingsViewModel.class, (Provider<ViewModel>) (Provider) pinCodeSettingsViewModelProvider).put(PinCodeViewModel.class, (Provider<ViewModel>) (Provider) pinCodeViewModelProvider).put(ProfileEditorViewModel.class, (Provider<ViewModel>) (Provider) profileEditorViewModelProvider).put(GroupConversationDetailsViewModel.class, (Provider<ViewModel>) (Provider) groupConversationDetailsViewModelProvider).put(GroupConversationCreateViewModel.class, (Provider<ViewModel>) (Provider) groupConversationCreateViewModelProvider).put(InformationViewModel.class, (Provider<ViewModel>) (Provider) informationViewModelProvider).put(MoreViewModel.class, (Provider<ViewModel>) (Provider) moreViewModelProvider).put(NotificationsViewModel.class, (Provider<ViewModel>) (Provider) notificationsViewModelProvider).put(PostEditorViewModel.class, (Provider<ViewModel>) (Provider) postEditorViewModelProvider).put(StreamDetailsViewModel.class, (Provider<ViewModel>) (Provider) streamDetailsViewModelProvider).put(UserDirectoryViewModel.class, (Provider<ViewModel>) (Provider) userDirectoryViewModelProvider).put(VideoViewModel.class, (Provider<ViewModel>) (Provider) videoViewModelProvider).build();
    // Scoped; returned by uiViewModelProviderFactory().
    this.uIViewModelProviderFactoryProvider = DoubleCheck.provider(UIViewModelProviderFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Scoped and built from the same map as the factory above but as a separate object; this is
    // the one every activity and fragment injection receives.
    this.provideViewModelProviderFactoryProvider = DoubleCheck.provider(UIModule_ProvideViewModelProviderFactoryFactory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Forwards to the core component on every call; a null result throws NullPointerException
   * through checkNotNullFromComponent.
   */
  @Override
  public Analytics analytics() {
    return Preconditions.checkNotNullFromComponent(coreComponent.analytics());
  }

  /**
   * Forwarded on each call; the same API manager reaches controllers through BaseController
   * injection and LogoutManager construction.
   */
  @Override
  public APIManager apiManager() {
    return Preconditions.checkNotNullFromComponent(coreComponent.apiManager());
  }

  /**
   * Forwarded on each call; MessageController and ConnectivityFragment also receive it.
   */
  @Override
  public AppLifecycleObserver appLifecycleObserver() {
    return Preconditions.checkNotNullFromComponent(coreComponent.appLifecycleObserver());
  }

  /**
   * Returns the scoped AppLockController, the same object every BaseActivity injection receives.
   */
  @Override
  public AppLockController appLockController() {
    return appLockControllerProvider.get();
  }

  /**
   * Forwarded on each call; also injected into AccountManagerHelper, AppLockStorageImpl, the
   * onboarding helpers and HomeActivity.
   */
  @Override
  public AppPreferences appPreferences() {
    return Preconditions.checkNotNullFromComponent(coreComponent.appPreferences());
  }

  /**
   * Returns the scoped AppStateHelper that ConfigController, UserController and authentication
   * classes also receive.
   */
  @Override
  public AppStateHelper appStateHelper() {
    return appStateHelperProvider.get();
  }

  /**
   * Forwarded on each call; ArtifactActivity is its other consumer.
   */
  @Override
  public ArtifactRepository artifactRepository() {
    return Preconditions.checkNotNullFromComponent(coreComponent.artifactRepository());
  }

  /**
   * Needs no inputs; each call returns a new factory.
   */
  @Override
  public AudioRecorderFactory audioRecorderFactory() {
    return new AudioRecorderFactory();
  }

  /**
   * Not cached: each call asks the UI module for a new AudioPlayer bound to the core context.
   */
  @Override
  public AudioPlayer audioPlayer() {
    return UIModule_ProvideAudioPlayerFactory.provideAudioPlayer(Preconditions.checkNotNullFromComponent(coreComponent.context()));
  }

  /**
   * Forwarded on each call; every BaseActivity injection also reads it.
   */
  @Override
  public AuthenticationErrorManager authenticationErrorManager() {
    return Preconditions.checkNotNullFromComponent(coreComponent.authenticationErrorManager());
  }

  /**
   * Forwarded on each call; controllers, managers and services read the same core client.
   */
  @Override
  public BeekeeperClient beekeeperClient() {
    return Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient());
  }

  /**
   * Returns the scoped colors, the same instance themed views and activities receive.
   */
  @Override
  public BeekeeperColors beekeeperColors() {
    return beekeeperColorsProvider.get();
  }

  /**
   * Forwarded on each call.
   */
  @Override
  public BeekeeperConfig beekeeperConfig() {
    return Preconditions.checkNotNullFromComponent(coreComponent.beekeeperConfig());
  }

  /**
   * Forwarded on each call; credentials reach many views and every BaseActivity.
   */
  @Override
  public BeekeeperCredentials beekeeperCredentials() {
    return Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials());
  }

  /**
   * Returns the scoped router shared with LinkHandler and RoutingInitializer.
   */
  @Override
  public BeekeeperRouter beekeeperRouter() {
    return beekeeperRouterProvider.get();
  }

  /**
   * Forwarded on each call.
   */
  @Override
  public CacheFileManager cacheFileManager() {
    return Preconditions.checkNotNullFromComponent(coreComponent.cacheFileManager());
  }

  /**
   * Forwarded on each call; PushNotificationService injection also reads it.
   */
  @Override
  public Clock clock() {
    return Preconditions.checkNotNullFromComponent(coreComponent.clock());
  }

  /**
   * Forwarded on each call.
   */
  @Override
  public ConfigDAO configDAO() {
    return Preconditions.checkNotNullFromComponent(coreComponent.configDAO());
  }

  /**
   * Forwarded on each call.
   */
  @Override
  public ConfigRepository configRepository() {
    return Preconditions.checkNotNullFromComponent(coreComponent.configRepository());
  }

  /**
   * Forwarded on each call.
   */
  @Override
  public ConnectivityService connectivityService() {
    return Preconditions.checkNotNullFromComponent(coreComponent.connectivityService());
  }

  /**
   * Forwarded on each call.
   */
  @Override
  public Context context() {
    return Preconditions.checkNotNullFromComponent(coreComponent.context());
  }

  /**
   * Returns the scoped DeviceUtils.
   */
  @Override
  public DeviceUtils deviceUtils() {
    return provideDeviceUtilsProvider.get();
  }

  /**
   * Returns the scoped ErrorHandler.
   */
  @Override
  public ErrorHandler errorHandler() {
    return errorHandlerProvider.get();
  }

  /**
   * Forwarded on each call.
   */
  @Override
  public FeatureFlags featureFlags() {
    return Preconditions.checkNotNullFromComponent(coreComponent.featureFlags());
  }

  /**
   * Forwarded on each call.
   */
  @Override
  public FileDAO fileDAO() {
    return Preconditions.checkNotNullFromComponent(coreComponent.fileDAO());
  }

  /**
   * Returns the core utility type, not the UI FileDownloadUtils that inject fills.
   */
  @Override
  public FileDownloadUtils fileDownloadUtils() {
    return Preconditions.checkNotNullFromComponent(coreComponent.fileDownloadUtils());
  }

  /**
   * Forwarded on each call.
   */
  @Override
  public FileRepository fileRepository() {
    return Preconditions.checkNotNullFromComponent(coreComponent.fileRepository());
  }

  /**
   * Forwarded on each call.
   */
  @Override
  public FileUtils fileUtils() {
    return Preconditions.checkNotNullFromComponent(coreComponent.fileUtils());
  }

  /**
   * Builds a new FileUploadUseCase on each call from the core context, file repository and
   * schedulers, with a new upload Starter from starter(). This path does not use
   * fileUploadUseCaseProvider, so callers never share an instance.
   */
  @Override
  public FileUploadUseCase fileUploadUseCase() {
    return new FileUploadUseCase(Preconditions.checkNotNullFromComponent(coreComponent.context()),Preconditions.checkNotNullFromComponent(coreComponent.fileRepository()),starter(),Preconditions.checkNotNullFromComponent(coreComponent.schedulerProvider()));
  }

  /**
   * Returns the scoped GlobalUploadObserver.
   */
  @Override
  public GlobalUploadObserver globalUploadObserver() {
    return globalUploadObserverProvider.get();
  }

  /**
   * Returns the scoped HomeTabProvider.
   */
  @Override
  public HomeTabProvider homeTabProvider() {
    return provideHomeTabProvider.get();
  }

  /**
   * Forwarded on each call.
   */
  @Override
  public LanguageUtils languageUtils() {
    return Preconditions.checkNotNullFromComponent(coreComponent.languageUtils());
  }

  /**
   * Constructs a new LogoutManager on each call, taking its thirteen inputs in the same order as
   * logoutManagerProvider's factory. Core values are null-checked, UserSessionAnalytics and the
   * push publisher are new, and the badge manager, app state helper and app lock controller are
   * the scoped shared instances. Every BaseActivity injection calls this, so each activity owns a
   * LogoutManager.
   */
  @Override
  public LogoutManager logoutManager() {
    return new LogoutManager(Preconditions.checkNotNullFromComponent(coreComponent.context()),Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()),Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()),Preconditions.checkNotNullFromComponent(coreComponent.apiManager()),Preconditions.checkNotNullFromComponent(coreComponent.analytics()),new UserSessionAnalytics(),Preconditions.checkNotNullFromComponent(coreComponent.userPreferences()),Preconditions.checkNotNullFromComponent(coreComponent.appPreferences()),Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()),launcherNotificationBadgeManagerProvider.get(),pushNotificationPublisher(),appStateHelperProvider.get(),appLockControllerProvider.get());
  }

  /**
   * New use case per call over the core file repository.
   */
  @Override
  public ObserveFileDownloadsUseCase observeFileDownloadsUseCase() {
    return new ObserveFileDownloadsUseCase(Preconditions.checkNotNullFromComponent(coreComponent.fileRepository()));
  }

  /**
   * Forwarded on each call.
   */
  @Override
  public PendoWrapper pendoWrapper() {
    return Preconditions.checkNotNullFromComponent(coreComponent.pendoWrapper());
  }

  /**
   * New PermissionChecker per call; AppUpgradeHandler, MessageBarView and FileConfirmationFragment
   * injection also call this method.
   */
  @Override
  public PermissionChecker permissionChecker() {
    return new PermissionChecker(Preconditions.checkNotNullFromComponent(coreComponent.context()));
  }

  /**
   * Forwarded on each call.
   */
  @Override
  public ProfileRepository profileRepository() {
    return Preconditions.checkNotNullFromComponent(coreComponent.profileRepository());
  }

  /**
   * Forwarded on each call.
   */
  @Override
  public ProfileServiceProvider profileServiceProvider() {
    return Preconditions.checkNotNullFromComponent(coreComponent.profileServiceProvider());
  }

  /**
   * Returns the scoped push handler.
   */
  @Override
  public PushNotificationHandler pushNotificationHandler() {
    return pushNotificationHandlerProvider.get();
  }

  /**
   * Returns the scoped ResourceUtils.
   */
  @Override
  public ResourceUtils resourceUtils() {
    return provideResourceUtilsProvider.get();
  }

  /**
   * Forwarded on each call.
   */
  @Override
  public SchedulerProvider schedulerProvider() {
    return Preconditions.checkNotNullFromComponent(coreComponent.schedulerProvider());
  }

  /**
   * Returns the scoped SharingAnalytics.
   */
  @Override
  public SharingAnalytics sharingAnalytics() {
    return sharingAnalyticsProvider.get();
  }

  /**
   * Returns the scoped SharingTargetProvider.
   */
  @Override
  public SharingTargetProvider sharingTargetProvider() {
    return sharingTargetProvider.get();
  }

  /**
   * Forwarded on each call.
   */
  @Override
  public UserPreferences userPreferences() {
    return Preconditions.checkNotNullFromComponent(coreComponent.userPreferences());
  }

  /**
   * Returns the scoped factory built from the view model map; activities and fragments receive the
   * other factory instance instead.
   */
  @Override
  public UIViewModelProviderFactory uiViewModelProviderFactory() {
    return uIViewModelProviderFactoryProvider.get();
  }

  /**
   * Forwarded on each call.
   */
  @Override
  public WorkUtil workUtil() {
    return Preconditions.checkNotNullFromComponent(coreComponent.workUtil());
  }

  /**
   * Each public inject overload forwards to a private method that writes the fields and returns
   * the instance; the return value is discarded here.
   */
  @Override
  public void inject(AccountManagerHelper accountManagerHelper) {
    injectAccountManagerHelper(accountManagerHelper);
  }

  @Override
  public void inject(AppLockStorageImpl appLockStorageImpl) {
    injectAppLockStorageImpl(appLockStorageImpl);
  }

  @Override
  public void inject(AppUpgradeHandler appUpgradeHandler) {
    injectAppUpgradeHandler(appUpgradeHandler);
  }

  /**
   * Only colors are set for this view.
   */
  @Override
  public void inject(FileAttachmentView fileAttachmentView) {
    injectFileAttachmentView(fileAttachmentView);
  }

  @Override
  public void inject(AuthenticationManager manager) {
    injectAuthenticationManager(manager);
  }

  @Override
  public void inject(AvatarView view) {
    injectAvatarView(view);
  }

  @Override
  public void inject(AvatarToolbar toolbar) {
    injectAvatarToolbar(toolbar);
  }

  /**
   * Writes only BaseController fields; subclasses use their own overloads, which repeat these
   * fields and then add their own.
   */
  @Override
  public void inject(BaseController controller) {
    injectBaseController(controller);
  }

  @Override
  public void inject(ConversationController controller) {
    injectConversationController(controller);
  }

  @Override
  public void inject(CommentController controller) {
    injectCommentController(controller);
  }

  @Override
  public void inject(PostController controller) {
    injectPostController(controller);
  }

  @Override
  public void inject(BaseMentionEditText text) {
    injectBaseMentionEditText(text);
  }

  @Override
  public void inject(BottomNavigationTab tab) {
    injectBottomNavigationTab(tab);
  }

  @Override
  public void inject(CircularButton button) {
    injectCircularButton(button);
  }

  @Override
  public void inject(CommentAdapter adapter) {
    injectCommentAdapter(adapter);
  }

  /**
   * Writes BaseController fields and then ConfigController fields.
   */
  @Override
  public void inject(ConfigController controller) {
    injectConfigController(controller);
  }

  @Override
  public void inject(ConversationAdapter adapter) {
    injectConversationAdapter(adapter);
  }

  @Override
  public void inject(ConversationProgressView view) {
    injectConversationProgressView(view);
  }

  @Override
  public void inject(DataLoader loader) {
    injectDataLoader(loader);
  }

  @Override
  public void inject(DotView view) {
    injectDotView(view);
  }

  /**
   * Fully qualified because the core FileDownloadUtils type is imported under the same simple name
   * and is what fileDownloadUtils() returns.
   */
  @Override
  public void inject(ch.beekeeper.sdk.ui.utils.FileDownloadUtils utils) {
    injectFileDownloadUtils(utils);
  }

  @Override
  public void inject(FileUploadManager manager) {
    injectFileUploadManager(manager);
  }

  @Override
  public void inject(FileView view) {
    injectFileView(view);
  }

  @Override
  public void inject(GlideImageView view) {
    injectGlideImageView(view);
  }

  @Override
  public void inject(IconButton button) {
    injectIconButton(button);
  }

  @Override
  public void inject(Illustration illustration) {
    injectIllustration(illustration);
  }

  @Override
  public void inject(InputOptionsButton button) {
    injectInputOptionsButton(button);
  }

  @Override
  public void inject(InputOptionsSelectAdapter adapter) {
    injectInputOptionsSelectAdapter(adapter);
  }

  @Override
  public void inject(KeypadButtonView view) {
    injectKeypadButtonView(view);
  }

  @Override
  public void inject(LabelSuggestionAdapter adapter) {
    injectLabelSuggestionAdapter(adapter);
  }

  @Override
  public void inject(LinkHandler handler) {
    injectLinkHandler(handler);
  }

  @Override
  public void inject(LinkView view) {
    injectLinkView(view);
  }

  @Override
  public void inject(LoadingButton button) {
    injectLoadingButton(button);
  }

  @Override
  public void inject(MaterialInputView view) {
    injectMaterialInputView(view);
  }

  /**
   * Routed to a method that fills the view through MaterialInputView's injector, so it receives
   * only colors.
   */
  @Override
  public void inject(MaterialTextInputView view) {
    injectMaterialTextInputView(view);
  }

  @Override
  public void inject(MediumCardView view) {
    injectMediumCardView(view);
  }

  @Override
  public void inject(MediumView view) {
    injectMediumView(view);
  }

  @Override
  public void inject(MessageBarView view) {
    injectMessageBarView(view);
  }

  @Override
  public void inject(MessageBubbleView view) {
    injectMessageBubbleView(view);
  }

  @Override
  public void inject(MessageController controller) {
    injectMessageController(controller);
  }

  @Override
  public void inject(MessageInfoAdapter adapter) {
    injectMessageInfoAdapter(adapter);
  }

  @Override
  public void inject(UpdatePublisherWorker worker) {
    injectUpdatePublisherWorker(worker);
  }

  @Override
  public void inject(MessagesAdapter adapter) {
    injectMessagesAdapter(adapter);
  }

  /**
   * Fills the IconButton field first, then its own, through two injectors.
   */
  @Override
  public void inject(NavigationExtensionView view) {
    injectNavigationExtensionView(view);
  }

  @Override
  public void inject(OnboardingManager manager) {
    injectOnboardingManager(manager);
  }

  @Override
  public void inject(OnboardingUtils utils) {
    injectOnboardingUtils(utils);
  }

  @Override
  public void inject(PostActionListDialog dialog) {
    injectPostActionListDialog(dialog);
  }

  @Override
  public void inject(PostAdapter adapter) {
    injectPostAdapter(adapter);
  }

  @Override
  public void inject(PostView view) {
    injectPostView(view);
  }

  @Override
  public void inject(ProfileAdapter adapter) {
    injectProfileAdapter(adapter);
  }

  @Override
  public void inject(ProfileController controller) {
    injectProfileController(controller);
  }

  @Override
  public void inject(ProfileFieldView view) {
    injectProfileFieldView(view);
  }

  @Override
  public void inject(PushNotificationAvailabilityChecker checker) {
    injectPushNotificationAvailabilityChecker(checker);
  }

  @Override
  public void inject(PushNotificationPayloadHandler handler) {
    injectPushNotificationPayloadHandler(handler);
  }

  @Override
  public void inject(PushNotificationStorage storage) {
    injectPushNotificationStorage(storage);
  }

  @Override
  public void inject(RoutingInitializer initializer) {
    injectRoutingInitializer(initializer);
  }

  @Override
  public void inject(SharingTargetRegistrator registrator) {
    injectSharingTargetRegistrator(registrator);
  }

  @Override
  public void inject(StreamController controller) {
    injectStreamController(controller);
  }

  @Override
  public void inject(StreamSelectionAdapter adapter) {
    injectStreamSelectionAdapter(adapter);
  }

  @Override
  public void inject(StreamUrl url) {
    injectStreamUrl(url);
  }

  /**
   * Fills the IconButton credentials, then its own colors.
   */
  @Override
  public void inject(SwitchIconButton button) {
    injectSwitchIconButton(button);
  }

  @Override
  public void inject(TabRegistrator registrator) {
    injectTabRegistrator(registrator);
  }

  @Override
  public void inject(ThemedButton button) {
    injectThemedButton(button);
  }

  @Override
  public void inject(ThemedCircularProgressBar bar) {
    injectThemedCircularProgressBar(bar);
  }

  @Override
  public void inject(ThemedFloatingActionButton button) {
    injectThemedFloatingActionButton(button);
  }

  @Override
  public void inject(ThemedProgressSpinner spinner) {
    injectThemedProgressSpinner(spinner);
  }

  @Override
  public void inject(ThemedSmoothProgressBar bar) {
    injectThemedSmoothProgressBar(bar);
  }

  @Override
  public void inject(ThemedSwitch themedSwitch) {
    injectThemedSwitch(themedSwitch);
  }

  @Override
  public void inject(ThemedTabView view) {
    injectThemedTabView(view);
  }

  @Override
  public void inject(TranslationController controller) {
    injectTranslationController(controller);
  }

  @Override
  public void inject(TruncatingTextView view) {
    injectTruncatingTextView(view);
  }

  @Override
  public void inject(UserController controller) {
    injectUserController(controller);
  }

  @Override
  public void inject(VoiceRecordingPlayButton button) {
    injectVoiceRecordingPlayButton(button);
  }

  @Override
  public void inject(VoiceRecordingView view) {
    injectVoiceRecordingView(view);
  }

  @Override
  public void inject(WebView view) {
    injectWebView(view);
  }

  /**
   * New subcomponent object per call with no caching; it holds this component, so objects it
   * injects share the parent's scoped instances.
   */
  @Override
  public UIActivitySubcomponent getUiActivitySubcomponent() {
    return new UIActivitySubcomponentImpl(uIComponent);
  }

  /**
   * New receiver subcomponent per call, reading this component's push handler.
   */
  @Override
  public UIBroadcastReceiverSubcomponent getUiBroadcastReceiverSubcomponent() {
    return new UIBroadcastReceiverSubcomponentImpl(uIComponent);
  }

  /**
   * New fragment subcomponent per call; its private helpers build fresh DraftsDatabase and prompt
   * objects for each injection.
   */
  @Override
  public UIFragmentSubcomponent getUiFragmentSubcomponent() {
    return new UIFragmentSubcomponentImpl(uIComponent);
  }

  /**
   * New service subcomponent per call.
   */
  @Override
  public UIServiceSubcomponent getUiServiceSubcomponent() {
    return new UIServiceSubcomponentImpl(uIComponent);
  }

  /**
   * Fills four fields straight from the core component, each null-checked as it is fetched.
   */
  private AccountManagerHelper injectAccountManagerHelper(AccountManagerHelper instance) {
    AccountManagerHelper_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
    AccountManagerHelper_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));
    AccountManagerHelper_MembersInjector.injectConfig(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperConfig()));
    AccountManagerHelper_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.appPreferences()));
    return instance;
  }

  /**
   * Three core values: feature flags, credentials and app preferences.
   */
  private AppLockStorageImpl injectAppLockStorageImpl(AppLockStorageImpl instance) {
    AppLockStorageImpl_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
    AppLockStorageImpl_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));
    AppLockStorageImpl_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.appPreferences()));
    return instance;
  }

  /**
   * The permission checker is a new instance from permissionChecker(); the other two come from the
   * core component.
   */
  private AppUpgradeHandler injectAppUpgradeHandler(AppUpgradeHandler instance) {
    AppUpgradeHandler_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.userPreferences()));
    AppUpgradeHandler_MembersInjector.injectConfig(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperConfig()));
    AppUpgradeHandler_MembersInjector.injectPermissionChecker(instance, permissionChecker());
    return instance;
  }

  /**
   * Receives the scoped colors.
   */
  private FileAttachmentView injectFileAttachmentView(FileAttachmentView instance) {
    FileAttachmentView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * Six fields; the app state helper is the shared scoped one and the rest come from the core
   * component.
   */
  private AuthenticationManager injectAuthenticationManager(AuthenticationManager instance) {
    AuthenticationManager_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
    AuthenticationManager_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.userPreferences()));
    AuthenticationManager_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));
    AuthenticationManager_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
    AuthenticationManager_MembersInjector.injectAppState(instance, appStateHelperProvider.get());
    AuthenticationManager_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
    return instance;
  }

  /**
   * Credentials from the core component, colors from the scoped provider.
   */
  private AvatarView injectAvatarView(AvatarView instance) {
    AvatarView_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));
    AvatarView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * Only credentials.
   */
  private AvatarToolbar injectAvatarToolbar(AvatarToolbar instance) {
    AvatarToolbar_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));
    return instance;
  }

  /**
   * Base controller wiring: a new RealmFactory and RealmTransactionHandler per controller, plus
   * the core client, API manager and connectivity. Each controller injector below repeats these
   * five calls before its own fields, so a change to BaseController members must be mirrored in
   * all of them.
   */
  private BaseController injectBaseController(BaseController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactory());
    BaseController_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
    BaseController_MembersInjector.injectApiManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
    BaseController_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandler());
    return instance;
  }

  /**
   * BaseController fields first, then legacy chat analytics from the core component.
   */
  private ConversationController injectConversationController(ConversationController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactory());
    BaseController_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
    BaseController_MembersInjector.injectApiManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
    BaseController_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandler());
    ConversationController_MembersInjector.injectChatAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.legacyChatAnalytics()));
    return instance;
  }

  /**
   * BaseController fields, then a StreamsAnalytics constructed for this controller alone.
   */
  private CommentController injectCommentController(CommentController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactory());
    BaseController_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
    BaseController_MembersInjector.injectApiManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
    BaseController_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandler());
    CommentController_MembersInjector.injectStreamsAnalytics(instance, new StreamsAnalytics());
    return instance;
  }

    /**
     * Only the core client is set.
     */
    private FileUploadManager injectFileUploadManager(FileUploadManager fileUploadManager) {
        FileUploadManager_MembersInjector
                .injectClient(fileUploadManager, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));

        return fileUploadManager;
    }

    /**
     * Only core credentials are set.
     */
    private MediumView injectMediumView(MediumView mediumView) {
        MediumView_MembersInjector
                .injectCredentials(mediumView, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));

        return mediumView;
    }

    /**
     * Only core user preferences are set.
     */
    private MediumCardView injectMediumCardView(MediumCardView mediumCardView) {
        MediumCardView_MembersInjector
                .injectPreferences(mediumCardView, Preconditions.checkNotNullFromComponent(coreComponent.userPreferences()));

        return mediumCardView;
    }

    /**
     * Receives the scoped colors.
     */
    private Illustration injectIllustration(Illustration illustration) {
        Illustration_MembersInjector
                .injectColors(illustration, beekeeperColorsProvider.get());

        return illustration;
    }

    /**
     * Receives the scoped colors.
     */
    private DotView injectDotView(DotView dotView) {
        DotView_MembersInjector
                .injectColors(dotView, beekeeperColorsProvider.get());

        return dotView;
    }

    /**
     * Receives the scoped colors.
     */
    private KeypadButtonView injectKeypadButtonView(KeypadButtonView keypadButtonView) {
        KeypadButtonView_MembersInjector
                .injectColors(keypadButtonView, beekeeperColorsProvider.get());

        return keypadButtonView;
    }

    /**
     * The five BaseController calls, then core feature flags for PostController.
     */
    private PostController injectPostController(PostController postController) {
        BaseController_MembersInjector
                .injectRealmFactory(postController, realmFactory());
        BaseController_MembersInjector
                .injectClient(postController, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
        BaseController_MembersInjector
                .injectApiManager(postController, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
        BaseController_MembersInjector
                .injectConnectivityService(postController, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
        BaseController_MembersInjector
                .injectRealmTransactionHandler(postController, realmTransactionHandler());
        PostController_MembersInjector
                .injectFeatureFlags(postController, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));

        return postController;
    }

    /**
     * Receives the scoped colors.
     */
    private BaseMentionEditText injectBaseMentionEditText(BaseMentionEditText baseMentionEditText) {
        BaseMentionEditText_MembersInjector
                .injectColors(baseMentionEditText, beekeeperColorsProvider.get());

        return baseMentionEditText;
    }

    /**
     * Scoped colors plus the core scheduler provider.
     */
    private BottomNavigationTab injectBottomNavigationTab(BottomNavigationTab bottomNavigationTab) {
        BottomNavigationTab_MembersInjector
                .injectColors(bottomNavigationTab, beekeeperColorsProvider.get());
        BottomNavigationTab_MembersInjector
                .injectSchedulerProvider(bottomNavigationTab, Preconditions.checkNotNullFromComponent(coreComponent.schedulerProvider()));

        return bottomNavigationTab;
    }

    /**
     * Receives the scoped colors.
     */
    private CircularButton injectCircularButton(CircularButton circularButton) {
        CircularButton_MembersInjector
                .injectColors(circularButton, beekeeperColorsProvider.get());

        return circularButton;
    }

    /**
     * Five fields: scoped colors and error handler, core feature flags and language utils, and a
     * StreamsAnalytics built for this adapter.
     */
    private CommentAdapter injectCommentAdapter(CommentAdapter commentAdapter) {
        CommentAdapter_MembersInjector
                .injectColors(commentAdapter, beekeeperColorsProvider.get());
        CommentAdapter_MembersInjector
                .injectFeatureFlags(commentAdapter, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
        CommentAdapter_MembersInjector
                .injectErrorHandler(commentAdapter, errorHandlerProvider.get());
        CommentAdapter_MembersInjector
                .injectStreamsAnalytics(commentAdapter, new StreamsAnalytics());
        CommentAdapter_MembersInjector
                .injectLanguageUtils(commentAdapter, Preconditions.checkNotNullFromComponent(coreComponent.languageUtils()));

        return commentAdapter;
    }

    /**
     * The five BaseController calls, then core user preferences and the scoped AppStateHelper.
     */
    private ConfigController injectConfigController(ConfigController configController) {
        BaseController_MembersInjector
                .injectRealmFactory(configController, realmFactory());
        BaseController_MembersInjector
                .injectClient(configController, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
        BaseController_MembersInjector
                .injectApiManager(configController, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
        BaseController_MembersInjector
                .injectConnectivityService(configController, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
        BaseController_MembersInjector
                .injectRealmTransactionHandler(configController, realmTransactionHandler());
        ConfigController_MembersInjector
                .injectPreferences(configController, Preconditions.checkNotNullFromComponent(coreComponent.userPreferences()));
        ConfigController_MembersInjector
                .injectAppState(configController, appStateHelperProvider.get());

        return configController;
    }

    /**
     * Receives the scoped colors.
     */
    private ConversationAdapter injectConversationAdapter(ConversationAdapter conversationAdapter) {
        ConversationAdapter_MembersInjector
                .injectColors(conversationAdapter, beekeeperColorsProvider.get());

        return conversationAdapter;
    }

    /**
     * Receives the scoped colors.
     */
    private ConversationProgressView injectConversationProgressView(ConversationProgressView conversationProgressView) {
        ConversationProgressView_MembersInjector
                .injectColors(conversationProgressView, beekeeperColorsProvider.get());

        return conversationProgressView;
    }

    /**
     * Only the core connectivity service, under the field name network.
     */
    private DataLoader injectDataLoader(DataLoader dataLoader) {
        DataLoader_MembersInjector
                .injectNetwork(dataLoader, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));

        return dataLoader;
    }

    /**
     * Six fields: a new RealmFactory and RealmTransactionHandler, core credentials and the core
     * FileDownloadUtils, plus new FileDownloadUIUtils and download worker Starter objects.
     */
    private ch.beekeeper.sdk.ui.utils.FileDownloadUtils injectFileDownloadUtils(ch.beekeeper.sdk.ui.utils.FileDownloadUtils fileDownloadUtils) {
        FileDownloadUtils_MembersInjector
                .injectRealmFactory(fileDownloadUtils, realmFactory());
        FileDownloadUtils_MembersInjector
                .injectCredentials(fileDownloadUtils, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));
        FileDownloadUtils_MembersInjector
                .injectFileDownloadUtils(fileDownloadUtils, Preconditions.checkNotNullFromComponent(coreComponent.fileDownloadUtils()));
        FileDownloadUtils_MembersInjector
                .injectFileDownloadUIUtils(fileDownloadUtils, fileDownloadUIUtils());
        FileDownloadUtils_MembersInjector
                .injectFileDownloadWorkerStarter(fileDownloadUtils, starter2());
        FileDownloadUtils_MembersInjector
                .injectRealmTransactionHandler(fileDownloadUtils, realmTransactionHandler());

        return fileDownloadUtils;
    }

    /**
     * Only core feature flags.
     */
    private FileView injectFileView(FileView fileView) {
        FileView_MembersInjector
                .injectFeatureFlags(fileView, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));

        return fileView;
    }

    /**
     * Only core credentials.
     */
    private GlideImageView injectGlideImageView(GlideImageView glideImageView) {
        GlideImageView_MembersInjector
                .injectCredentials(glideImageView, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));

        return glideImageView;
    }

    /**
     * Only core credentials; subclasses reuse this injector for the same field.
     */
    private IconButton injectIconButton(IconButton iconButton) {
        IconButton_MembersInjector
                .injectCredentials(iconButton, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));

        return iconButton;
    }

    /**
     * Receives the scoped colors.
     */
    private InputOptionsButton injectInputOptionsButton(InputOptionsButton inputOptionsButton) {
        InputOptionsButton_MembersInjector
                .injectColors(inputOptionsButton, beekeeperColorsProvider.get());

        return inputOptionsButton;
    }

    /**
     * Receives the scoped colors.
     */
    private InputOptionsSelectAdapter injectInputOptionsSelectAdapter(InputOptionsSelectAdapter inputOptionsSelectAdapter) {
        InputOptionsSelectAdapter_MembersInjector
                .injectColors(inputOptionsSelectAdapter, beekeeperColorsProvider.get());

        return inputOptionsSelectAdapter;
    }

    /**
     * Only the core stream repository.
     */
    private LabelSuggestionAdapter injectLabelSuggestionAdapter(LabelSuggestionAdapter labelSuggestionAdapter) {
        LabelSuggestionAdapter_MembersInjector
                .injectStreamRepository(labelSuggestionAdapter, Preconditions.checkNotNullFromComponent(coreComponent.streamRepository()));

        return labelSuggestionAdapter;
    }

    /**
     * Scoped router, plus core feature flags and credentials.
     */
    private LinkHandler injectLinkHandler(LinkHandler linkHandler) {
        LinkHandler_MembersInjector
                .injectRouter(linkHandler, beekeeperRouterProvider.get());
        LinkHandler_MembersInjector
                .injectFeatureFlags(linkHandler, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
        LinkHandler_MembersInjector
                .injectCredentials(linkHandler, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));

        return linkHandler;
    }

    /**
     * Scoped colors and core credentials.
     */
    private LinkView injectLinkView(LinkView linkView) {
        LinkView_MembersInjector
                .injectColors(linkView, beekeeperColorsProvider.get());
        LinkView_MembersInjector
                .injectCredentials(linkView, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));

        return linkView;
    }

    /**
     * Receives the scoped colors.
     */
    private LoadingButton injectLoadingButton(LoadingButton loadingButton) {
        LoadingButton_MembersInjector
                .injectColors(loadingButton, beekeeperColorsProvider.get());

        return loadingButton;
    }

    /**
     * Receives the scoped colors.
     */
    private MaterialInputView injectMaterialInputView(MaterialInputView materialInputView) {
        MaterialInputView_MembersInjector
                .injectColors(materialInputView, beekeeperColorsProvider.get());

        return materialInputView;
    }

    /**
     * Uses the parent MaterialInputView injector, so the colors field is the parent's; this class
     * has no injector of its own here.
     */
    private MaterialTextInputView injectMaterialTextInputView(MaterialTextInputView materialTextInputView) {
        MaterialInputView_MembersInjector
                .injectColors(materialTextInputView, beekeeperColorsProvider.get());

        return materialTextInputView;
    }

    /**
     * Eight fields: scoped colors, core preferences, feature flags, profile service, chat
     * analytics and schedulers, plus a new PermissionChecker and a new VibrationUtils.
     */
    private MessageBarView injectMessageBarView(MessageBarView messageBarView) {
        MessageBarView_MembersInjector
                .injectColors(messageBarView, beekeeperColorsProvider.get());
        MessageBarView_MembersInjector
                .injectPreferences(messageBarView, Preconditions.checkNotNullFromComponent(coreComponent.userPreferences()));
        MessageBarView_MembersInjector
                .injectFeatureFlags(messageBarView, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
        MessageBarView_MembersInjector
                .injectProfileService(messageBarView, Preconditions.checkNotNullFromComponent(coreComponent.profileServiceProvider()));
        MessageBarView_MembersInjector
                .injectChatAnalytics(messageBarView, Preconditions.checkNotNullFromComponent(coreComponent.legacyChatAnalytics()));
        MessageBarView_MembersInjector
                .injectPermissionChecker(messageBarView, permissionChecker());
        MessageBarView_MembersInjector
                .injectSchedulerProvider(messageBarView, Preconditions.checkNotNullFromComponent(coreComponent.schedulerProvider()));
        MessageBarView_MembersInjector
                .injectVibrationUtils(messageBarView, vibrationUtils());

        return messageBarView;
    }

    /**
     * Receives the scoped colors.
     */
    private MessageBubbleView injectMessageBubbleView(MessageBubbleView messageBubbleView) {
        MessageBubbleView_MembersInjector
                .injectColors(messageBubbleView, beekeeperColorsProvider.get());

        return messageBubbleView;
    }

    /**
     * The five BaseController calls, then app lifecycle observer, chat analytics and language
     * utils from the core component.
     */
    private MessageController injectMessageController(MessageController messageController) {
        BaseController_MembersInjector
                .injectRealmFactory(messageController, realmFactory());
        BaseController_MembersInjector
                .injectClient(messageController, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
        BaseController_MembersInjector
                .injectApiManager(messageController, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
        BaseController_MembersInjector
                .injectConnectivityService(messageController, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
        BaseController_MembersInjector
                .injectRealmTransactionHandler(messageController, realmTransactionHandler());
        MessageController_MembersInjector
                .injectAppLifecycleObserver(messageController, Preconditions.checkNotNullFromComponent(coreComponent.appLifecycleObserver()));
        MessageController_MembersInjector
                .injectChatAnalytics(messageController, Preconditions.checkNotNullFromComponent(coreComponent.legacyChatAnalytics()));
        MessageController_MembersInjector
                .injectLanguageUtils(messageController, Preconditions.checkNotNullFromComponent(coreComponent.languageUtils()));

        return messageController;
    }

    /**
     * Receives the scoped colors.
     */
    private MessageInfoAdapter injectMessageInfoAdapter(MessageInfoAdapter messageInfoAdapter) {
        MessageInfoAdapter_MembersInjector
                .injectColors(messageInfoAdapter, beekeeperColorsProvider.get());

        return messageInfoAdapter;
    }

    /**
     * A new publisher per worker from pushNotificationPublisher(), not the handler's publisher.
     */
    private UpdatePublisherWorker injectUpdatePublisherWorker(UpdatePublisherWorker updatePublisherWorker) {
        UpdatePublisherWorker_MembersInjector
                .injectPublisher(updatePublisherWorker, pushNotificationPublisher());

        return updatePublisherWorker;
    }

    /**
     * Scoped colors and error handler, core preferences and chat analytics.
     */
    private MessagesAdapter injectMessagesAdapter(MessagesAdapter messagesAdapter) {
        MessagesAdapter_MembersInjector
                .injectColors(messagesAdapter, beekeeperColorsProvider.get());
        MessagesAdapter_MembersInjector
                .injectPreferences(messagesAdapter, Preconditions.checkNotNullFromComponent(coreComponent.userPreferences()));
        MessagesAdapter_MembersInjector
                .injectErrorHandler(messagesAdapter, errorHandlerProvider.get());
        MessagesAdapter_MembersInjector
                .injectChatAnalytics(messagesAdapter, Preconditions.checkNotNullFromComponent(coreComponent.legacyChatAnalytics()));

        return messagesAdapter;
    }

    /**
     * The credentials field comes through the IconButton injector; feature flags through this
     * view's own.
     */
    private NavigationExtensionView injectNavigationExtensionView(NavigationExtensionView navigationExtensionView) {
        IconButton_MembersInjector
                .injectCredentials(navigationExtensionView, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));
        NavigationExtensionView_MembersInjector
                .injectFeatureFlags(navigationExtensionView, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));

        return navigationExtensionView;
    }

    /**
     * A new OnboardingAnalytics, core app preferences and the scoped colors.
     */
    private OnboardingManager injectOnboardingManager(OnboardingManager onboardingManager) {
        OnboardingManager_MembersInjector
                .injectOnboardingAnalytics(onboardingManager, new OnboardingAnalytics());
        OnboardingManager_MembersInjector
                .injectAppPreferences(onboardingManager, Preconditions.checkNotNullFromComponent(coreComponent.appPreferences()));
        OnboardingManager_MembersInjector
                .injectColors(onboardingManager, beekeeperColorsProvider.get());

        return onboardingManager;
    }

    /**
     * A new OnboardingAnalytics, plus core app preferences, feature flags and language utils.
     */
    private OnboardingUtils injectOnboardingUtils(OnboardingUtils onboardingUtils) {
        OnboardingUtils_MembersInjector
                .injectOnboardingAnalytics(onboardingUtils, new OnboardingAnalytics());
        OnboardingUtils_MembersInjector
                .injectAppPreferences(onboardingUtils, Preconditions.checkNotNullFromComponent(coreComponent.appPreferences()));
        OnboardingUtils_MembersInjector
                .injectFeatureFlags(onboardingUtils, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
        OnboardingUtils_MembersInjector
                .injectLanguageUtils(onboardingUtils, Preconditions.checkNotNullFromComponent(coreComponent.languageUtils()));

        return onboardingUtils;
    }

    /**
     * A new StreamsAnalytics, core credentials and feature flags, and the scoped error handler.
     */
    private PostActionListDialog injectPostActionListDialog(PostActionListDialog postActionListDialog) {
        PostActionListDialog_MembersInjector
                .injectStreamsAnalytics(postActionListDialog, new StreamsAnalytics());
        PostActionListDialog_MembersInjector
                .injectCredentials(postActionListDialog, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));
        PostActionListDialog_MembersInjector
                .injectErrorHandler(postActionListDialog, errorHandlerProvider.get());
        PostActionListDialog_MembersInjector
                .injectFeatureFlags(postActionListDialog, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));

        return postActionListDialog;
    }

  /**
   * A new StreamsAnalytics and the scoped error handler.
   */
  private PostAdapter injectPostAdapter(PostAdapter instance) {
    PostAdapter_MembersInjector.injectStreamsAnalytics(instance, new StreamsAnalytics());
    PostAdapter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Five fields: scoped colors and error handler, core feature flags and language utils, and a new
   * StreamsAnalytics.
   */
  private PostView injectPostView(PostView instance) {
    PostView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    PostView_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
    PostView_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PostView_MembersInjector.injectStreamsAnalytics(instance, new StreamsAnalytics());
    PostView_MembersInjector.injectLanguageUtils(instance, Preconditions.checkNotNullFromComponent(coreComponent.languageUtils()));
    return instance;
  }

  /**
   * Receives the scoped colors.
   */
  private StreamSelectionAdapter injectStreamSelectionAdapter(StreamSelectionAdapter instance) {
    StreamSelectionAdapter_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * Receives the scoped colors.
   */
  private ProfileAdapter injectProfileAdapter(ProfileAdapter instance) {
    ProfileAdapter_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * The five BaseController calls, then the core profile service and profile DAO.
   */
  private ProfileController injectProfileController(ProfileController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactory());
    BaseController_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
    BaseController_MembersInjector.injectApiManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
    BaseController_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandler());
    ProfileController_MembersInjector.injectProfileService(instance, Preconditions.checkNotNullFromComponent(coreComponent.profileServiceProvider()));
    ProfileController_MembersInjector.injectProfileDAO(instance, Preconditions.checkNotNullFromComponent(coreComponent.profileDAO()));
    return instance;
  }

  /**
   * Receives the scoped colors.
   */
  private ProfileFieldView injectProfileFieldView(ProfileFieldView instance) {
    ProfileFieldView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * Only core user preferences.
   */
  private PushNotificationAvailabilityChecker injectPushNotificationAvailabilityChecker(
      PushNotificationAvailabilityChecker instance) {
    PushNotificationAvailabilityChecker_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.userPreferences()));
    return instance;
  }

  /**
   * The scoped push handler and badge manager, plus a new RealmTransactionHandler.
   */
  private PushNotificationPayloadHandler injectPushNotificationPayloadHandler(
      PushNotificationPayloadHandler instance) {
    PushNotificationPayloadHandler_MembersInjector.injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
    PushNotificationPayloadHandler_MembersInjector.injectLauncherNotificationBadgeManager(instance, launcherNotificationBadgeManagerProvider.get());
    PushNotificationPayloadHandler_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandler());
    return instance;
  }

  /**
   * Only a new RealmFactory.
   */
  private PushNotificationStorage injectPushNotificationStorage(PushNotificationStorage instance) {
    PushNotificationStorage_MembersInjector.injectRealmFactory(instance, realmFactory());
    return instance;
  }

  /**
   * Receives the scoped router.
   */
  private RoutingInitializer injectRoutingInitializer(RoutingInitializer instance) {
    RoutingInitializer_MembersInjector.injectRouter(instance, beekeeperRouterProvider.get());
    return instance;
  }

  /**
   * Receives the scoped SharingTargetProvider.
   */
  private SharingTargetRegistrator injectSharingTargetRegistrator(
      SharingTargetRegistrator instance) {
    SharingTargetRegistrator_MembersInjector.injectSharingTargetProvider(instance, sharingTargetProvider.get());
    return instance;
  }

  /**
   * The five BaseController calls, then the core stream repository.
   */
  private StreamController injectStreamController(StreamController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactory());
    BaseController_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
    BaseController_MembersInjector.injectApiManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
    BaseController_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandler());
    StreamController_MembersInjector.injectStreamRepository(instance, Preconditions.checkNotNullFromComponent(coreComponent.streamRepository()));
    return instance;
  }

  /**
   * Only a new RealmFactory.
   */
  private StreamUrl injectStreamUrl(StreamUrl instance) {
    StreamUrl_MembersInjector.injectRealmFactory(instance, realmFactory());
    return instance;
  }

  /**
   * The credentials field comes through the IconButton injector, then this class's colors.
   */
  private SwitchIconButton injectSwitchIconButton(SwitchIconButton instance) {
    IconButton_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));
    SwitchIconButton_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * Scoped HomeTabProvider and a new NavigationAnalytics.
   */
  private TabRegistrator injectTabRegistrator(TabRegistrator instance) {
    TabRegistrator_MembersInjector.injectHomeTabProvider(instance, provideHomeTabProvider.get());
    TabRegistrator_MembersInjector.injectNavigationAnalytics(instance, new NavigationAnalytics());
    return instance;
  }

  /**
   * Receives the scoped colors.
   */
  private ThemedButton injectThemedButton(ThemedButton instance) {
    ThemedButton_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * Receives the scoped colors.
   */
  private ThemedCircularProgressBar injectThemedCircularProgressBar(
      ThemedCircularProgressBar instance) {
    ThemedCircularProgressBar_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * Receives the scoped colors.
   */
  private ThemedFloatingActionButton injectThemedFloatingActionButton(
      ThemedFloatingActionButton instance) {
    ThemedFloatingActionButton_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * Receives the scoped colors.
   */
  private ThemedProgressSpinner injectThemedProgressSpinner(ThemedProgressSpinner instance) {
    ThemedProgressSpinner_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * Receives the scoped colors.
   */
  private ThemedSmoothProgressBar injectThemedSmoothProgressBar(
      ThemedSmoothProgressBar instance) {
    ThemedSmoothProgressBar_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * Receives the scoped colors.
   */
  private ThemedSwitch injectThemedSwitch(ThemedSwitch instance) {
    ThemedSwitch_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * Receives the scoped colors.
   */
  private ThemedTabView injectThemedTabView(ThemedTabView instance) {
    ThemedTabView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * The five BaseController calls, then core language utils.
   */
  private TranslationController injectTranslationController(TranslationController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactory());
    BaseController_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
    BaseController_MembersInjector.injectApiManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
    BaseController_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandler());
    TranslationController_MembersInjector.injectLanguageUtils(instance, Preconditions.checkNotNullFromComponent(coreComponent.languageUtils()));
    return instance;
  }

  /**
   * Receives the scoped colors.
   */
  private TruncatingTextView injectTruncatingTextView(TruncatingTextView instance) {
    TruncatingTextView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * The five BaseController calls, then core user preferences, the scoped AppStateHelper and the
   * core profile service.
   */
  private UserController injectUserController(UserController instance) {
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactory());
    BaseController_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
    BaseController_MembersInjector.injectApiManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
    BaseController_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandler());
    UserController_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.userPreferences()));
    UserController_MembersInjector.injectAppState(instance, appStateHelperProvider.get());
    UserController_MembersInjector.injectProfileService(instance, Preconditions.checkNotNullFromComponent(coreComponent.profileServiceProvider()));
    return instance;
  }

  /**
   * Receives the scoped colors.
   */
  private VoiceRecordingPlayButton injectVoiceRecordingPlayButton(
      VoiceRecordingPlayButton instance) {
    VoiceRecordingPlayButton_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * Receives the scoped colors.
   */
  private VoiceRecordingView injectVoiceRecordingView(VoiceRecordingView instance) {
    VoiceRecordingView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * Core credentials and connectivity.
   */
  private WebView injectWebView(WebView instance) {
    WebView_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));
    WebView_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
    return instance;
  }

  // These types have nothing to inject.
  @Override
  public void inject(BaseMentionSuggestionAdapter instance) {}

  /**
   * No-op; nothing is written to the instance.
   */
  @Override
  public void inject(EditableLabelAdapter instance) {}

  /**
   * No-op; nothing is written to the instance.
   */
  @Override
  public void inject(TypingNotificationsView instance) {}

  /**
   * No-op; nothing is written to the instance.
   */
  @Override
  public void inject(NotificationAdapter instance) {}

  /**
   * No-op; HomeActivity gets a new PromptHandler through its own injection instead.
   */
  @Override
  public void inject(PromptHandler instance) {}

  /**
   * Bridge provider: every get() calls the core component again and caches nothing, so sharing
   * depends entirely on the core component. Feeds the stream use cases and StreamDetailsViewModel.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_streamRepository
      implements Provider<StreamRepository> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_streamRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public StreamRepository get() {
      // A null from the core component throws NullPointerException here.
      return Preconditions.checkNotNullFromComponent(coreComponent.streamRepository());
    }
  }

  /**
   * Bridge for the post service, the second PostRepository input.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_postServiceProvider
      implements Provider<PostServiceProvider> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_postServiceProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public PostServiceProvider get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.postServiceProvider());
    }
  }

  /**
   * Bridge for the draft DAO behind PostDraftRepository.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_postDraftDAO
      implements Provider<PostDraftDAO> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_postDraftDAO(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public PostDraftDAO get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.postDraftDAO());
    }
  }

  /**
   * Bridge for the profile repository behind the three profile providers.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_profileRepository
      implements Provider<ProfileRepository> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_profileRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ProfileRepository get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.profileRepository());
    }
  }

  /**
   * Bridge for schedulers used by upload, More items, post saving and the post editor.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_schedulerProvider
      implements Provider<SchedulerProvider> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_schedulerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.schedulerProvider());
    }
  }

  /**
   * Bridge for the status repository behind ResetNotificationCountUseCase.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_statusRepository
      implements Provider<StatusRepository> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_statusRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public StatusRepository get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.statusRepository());
    }
  }

  /**
   * Bridge for user preferences; colors, AppStateHelper, ConfigController and several view models
   * read it.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_userPreferences
      implements Provider<UserPreferences> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_userPreferences(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.userPreferences());
    }
  }

  /**
   * Bridge for the video repository behind the two position use cases.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_videoRepository
      implements Provider<VideoRepository> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_videoRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public VideoRepository get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.videoRepository());
    }
  }

  /**
   * Bridge for analytics read by AppLockController, AppStateHelper and LogoutManager.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_analytics implements Provider<Analytics> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_analytics(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Analytics get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.analytics());
    }
  }

  /**
   * Bridge for the API manager read by the ConfigController and LogoutManager factories.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_apiManager implements Provider<APIManager> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_apiManager(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public APIManager get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.apiManager());
    }
  }

  /**
   * Bridge for app preferences read by the LogoutManager factory.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_appPreferences implements Provider<AppPreferences> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_appPreferences(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.appPreferences());
    }
  }

  /**
   * Bridge for the client read by the ConfigController and LogoutManager factories.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_beekeeperClient implements Provider<BeekeeperClient> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_beekeeperClient(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public BeekeeperClient get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient());
    }
  }

  /**
   * Bridge for config read by VersionNameUseCase.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_beekeeperConfig implements Provider<BeekeeperConfig> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_beekeeperConfig(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public BeekeeperConfig get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.beekeeperConfig());
    }
  }

  /**
   * Bridge for credentials read by AppStateHelper, the router, the push publisher and
   * LogoutManager.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_beekeeperCredentials implements Provider<BeekeeperCredentials> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_beekeeperCredentials(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public BeekeeperCredentials get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials());
    }
  }

  /**
   * Bridge for comments read by CommentEditorViewModel.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_commentRepository implements Provider<CommentRepository> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_commentRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public CommentRepository get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.commentRepository());
    }
  }

  /**
   * Bridge for the config repository read by three use cases.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_configRepository implements Provider<ConfigRepository> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_configRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ConfigRepository get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.configRepository());
    }
  }

  /**
   * Bridge for connectivity read by ErrorHandler, ConfigController and several use cases.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_connectivityService implements Provider<ConnectivityService> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_connectivityService(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ConnectivityService get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.connectivityService());
    }
  }

  /**
   * Bridge for the context, the most widely read provider in initialize.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_context implements Provider<Context> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_context(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.context());
    }
  }

  /**
   * Bridge for feature flags.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_featureFlags implements Provider<FeatureFlags> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_featureFlags(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public FeatureFlags get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.featureFlags());
    }
  }

  /**
   * Bridge for the file repository behind the upload use cases.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_fileRepository implements Provider<FileRepository> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_fileRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public FileRepository get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.fileRepository());
    }
  }

  /**
   * Bridge for file utils read by media adding and the post editor.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_fileUtils implements Provider<FileUtils> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_fileUtils(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public FileUtils get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.fileUtils());
    }
  }

  /**
   * Bridge for navigation extensions behind the More screen use cases.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_navigationExtensionRepository implements Provider<NavigationExtensionRepository> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_navigationExtensionRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public NavigationExtensionRepository get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.navigationExtensionRepository());
    }
  }

  /**
   * Bridge for notifications behind four notification providers.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_notificationRepository implements Provider<NotificationRepository> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_notificationRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public NotificationRepository get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.notificationRepository());
    }
  }

  /**
   * Bridge for Pendo, read only by AppStateHelper.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_pendoWrapper implements Provider<PendoWrapper> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_pendoWrapper(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public PendoWrapper get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.pendoWrapper());
    }
  }

  /**
   * Bridge for the post DAO, the first PostRepository input.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_postDAO implements Provider<PostDAO> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_postDAO(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public PostDAO get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.postDAO());
    }
  }

  /**
   * Injects fragments using the parent component's providers; it keeps no scoped state of its own,
   * so every object it builds is either new per injection or one of the parent's shared instances.
   */
  private static final class UIFragmentSubcomponentImpl implements UIFragmentSubcomponent {
    private final DaggerUIComponent uIComponent;

    private final UIFragmentSubcomponentImpl uIFragmentSubcomponentImpl = this;

    private UIFragmentSubcomponentImpl(DaggerUIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    /**
     * New DraftsDatabase per call over a new RealmFactory and RealmTransactionHandler;
     * ConversationFragment is its consumer.
     */
    private DraftsDatabase draftsDatabase() {
      return new DraftsDatabase(uIComponent.realmFactory(), uIComponent.realmTransactionHandler());
    }

    /**
     * New PromptRepository per call over the core prompt service provider.
     */
    private PromptRepository promptRepository() {
      return new PromptRepository(Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.promptServiceProvider()));
    }

    /**
     * Builds the use case over a new PromptRepository; only UrlPromptFragment uses it.
     */
    private AddPromptEventUseCase addPromptEventUseCase() {
      return new AddPromptEventUseCase(promptRepository());
    }

    /**
     * Each overload forwards to the matching private injector below.
     */
    @Override
    public void inject(OnboardingStartFragment fragment) {
      injectOnboardingStartFragment(fragment);
    }

    @Override
    public void inject(InternalBrowserFragment fragment) {
      injectInternalBrowserFragment(fragment);
    }

    @Override
    public void inject(QrOnboardingFragment fragment) {
      injectQrOnboardingFragment(fragment);
    }

    @Override
    public void inject(MoreFragment fragment) {
      injectMoreFragment(fragment);
    }

    @Override
    public void inject(NotificationsFragment fragment) {
      injectNotificationsFragment(fragment);
    }

    @Override
    public void inject(FileConfirmationFragment fragment) {
      injectFileConfirmationFragment(fragment);
    }

    @Override
    public void inject(ImageFragment fragment) {
      injectImageFragment(fragment);
    }

    @Override
    public void inject(InviteUserFragment fragment) {
      injectInviteUserFragment(fragment);
    }

    @Override
    public void inject(InviteUserSuccessFragment fragment) {
      injectInviteUserSuccessFragment(fragment);
    }

    @Override
    public void inject(LoadingContentFragment fragment) {
      injectLoadingContentFragment(fragment);
    }

    @Override
    public void inject(ConversationFragment fragment) {
      injectConversationFragment(fragment);
    }

    @Override
    public void inject(MessageInfoFragment fragment) {
      injectMessageInfoFragment(fragment);
    }

    @Override
    public void inject(StreamFragment fragment) {
      injectStreamFragment(fragment);
    }

    @Override
    public void inject(StreamDetailsFragment fragment) {
      injectStreamDetailsFragment(fragment);
    }

    @Override
    public void inject(MovePostStreamSelectorFragment fragment) {
      injectMovePostStreamSelectorFragment(fragment);
    }

    @Override
    public void inject(StreamCommentLikesFragment fragment) {
      injectStreamCommentLikesFragment(fragment);
    }

    @Override
    public void inject(StreamPostLikesFragment fragment) {
      injectStreamPostLikesFragment(fragment);
    }

    @Override
    public void inject(CommentEditorFragment fragment) {
      injectCommentEditorFragment(fragment);
    }

    @Override
    public void inject(PostEditorFragment fragment) {
      injectPostEditorFragment(fragment);
    }

    @Override
    public void inject(ConnectivityFragment fragment) {
      injectConnectivityFragment(fragment);
    }

    @Override
    public void inject(ComposerMediumFragment fragment) {
      injectComposerMediumFragment(fragment);
    }

    @Override
    public void inject(RetiredConversationsFragment fragment) {
      injectRetiredConversationsFragment(fragment);
    }

    @Override
    public void inject(GroupConversationCreateFragment fragment) {
      injectGroupConversationCreateFragment(fragment);
    }

    @Override
    public void inject(ConversationCreateFragment fragment) {
      injectConversationCreateFragment(fragment);
    }

    @Override
    public void inject(HomeScreenFragment fragment) {
      injectHomeScreenFragment(fragment);
    }

    @Override
    public void inject(ConversationsArchiveFragment fragment) {
      injectConversationsArchiveFragment(fragment);
    }

    @Override
    public void inject(GroupConversationAddUserFragment fragment) {
      injectGroupConversationAddUserFragment(fragment);
    }

    @Override
    public void inject(ConversationsShareFragment fragment) {
      injectConversationsShareFragment(fragment);
    }

    @Override
    public void inject(ConversationsInboxFragment fragment) {
      injectConversationsInboxFragment(fragment);
    }

    @Override
    public void inject(StreamSelectorFragment fragment) {
      injectStreamSelectorFragment(fragment);
    }

    @Override
    public void inject(StreamWrapperFragment fragment) {
      injectStreamWrapperFragment(fragment);
    }

    @Override
    public void inject(StreamsTabFragment fragment) {
      injectStreamsTabFragment(fragment);
    }

    @Override
    public void inject(UserDirectoryFragment fragment) {
      injectUserDirectoryFragment(fragment);
    }

    @Override
    public void inject(UserSelectorFragment fragment) {
      injectUserSelectorFragment(fragment);
    }

    @Override
    public void inject(UsersShareFragment fragment) {
      injectUsersShareFragment(fragment);
    }

    @Override
    public void inject(UrlPromptFragment fragment) {
      injectUrlPromptFragment(fragment);
    }

    /**
     * The standard fragment set used by every BaseFragment injection here, in this order: scoped
     * colors, core preferences, feature flags, connectivity, scoped error handler and the shared
     * view model factory.
     */
    private ComposerMediumFragment injectComposerMediumFragment(ComposerMediumFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * The standard fragment set, then the core profile service.
     */
    private CommentEditorFragment injectCommentEditorFragment(CommentEditorFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      CommentEditorFragment_MembersInjector.injectProfileService(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.profileServiceProvider()));
      return instance;
    }

    /**
     * The standard fragment set only.
     */
    private GroupConversationCreateFragment injectGroupConversationCreateFragment(
        GroupConversationCreateFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * The standard fragment set, then a new PermissionChecker.
     */
    private FileConfirmationFragment injectFileConfirmationFragment(
        FileConfirmationFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      FileConfirmationFragment_MembersInjector.injectPermissionChecker(instance, uIComponent.permissionChecker());
      return instance;
    }

    /**
     * Skips the standard fragment set entirely; only core credentials are written.
     */
    private ImageFragment injectImageFragment(ImageFragment instance) {
      ImageFragment_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      return instance;
    }

    /**
     * The standard fragment set only.
     */
    private InviteUserFragment injectInviteUserFragment(InviteUserFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * The standard fragment set only.
     */
    private InviteUserSuccessFragment injectInviteUserSuccessFragment(
        InviteUserSuccessFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * The standard fragment set, then four WebViewFragment fields (credentials, config,
     * connectivity, analytics), then a new HomeScreenAnalytics; base class fields come before
     * subclass fields.
     */
    private HomeScreenFragment injectHomeScreenFragment(HomeScreenFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      WebViewFragment_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      WebViewFragment_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      WebViewFragment_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      WebViewFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      HomeScreenFragment_MembersInjector.injectHomeScreenAnalytics(instance, new HomeScreenAnalytics());
      return instance;
    }

    /**
     * Skips the standard fragment set: core connectivity and app lifecycle observer plus a new
     * download worker Starter.
     */
    private ConnectivityFragment injectConnectivityFragment(ConnectivityFragment instance) {
      ConnectivityFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      ConnectivityFragment_MembersInjector.injectAppLifecycleObserver(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.appLifecycleObserver()));
      ConnectivityFragment_MembersInjector.injectFileDownloadWorkerStarter(instance, uIComponent.starter2());
      return instance;
    }

    /**
     * The standard fragment set, then core legacy chat analytics.
     */
    private ConversationCreateFragment injectConversationCreateFragment(
        ConversationCreateFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      ConversationCreateFragment_MembersInjector.injectChatAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.legacyChatAnalytics()));
      return instance;
    }

    /**
     * The standard fragment set only.
     */
    private GroupConversationAddUserFragment injectGroupConversationAddUserFragment(
        GroupConversationAddUserFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * The standard fragment set, then the scoped push handler, a new DraftsDatabase, core chat
     * analytics, the scoped SharingAnalytics and core file utils.
     */
    private ConversationFragment injectConversationFragment(ConversationFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      ConversationFragment_MembersInjector.injectPushNotificationHandler(instance, uIComponent.pushNotificationHandlerProvider.get());
      ConversationFragment_MembersInjector.injectDrafts(instance, draftsDatabase());
      ConversationFragment_MembersInjector.injectChatAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.legacyChatAnalytics()));
      ConversationFragment_MembersInjector.injectSharingAnalytics(instance, uIComponent.sharingAnalyticsProvider.get());
      ConversationFragment_MembersInjector.injectFileUtils(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.fileUtils()));
      return instance;
    }

    /**
     * The standard fragment set only.
     */
    private ConversationsArchiveFragment injectConversationsArchiveFragment(
        ConversationsArchiveFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * The standard fragment set, then the scoped push handler.
     */
    private ConversationsInboxFragment injectConversationsInboxFragment(
        ConversationsInboxFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      ConversationsInboxFragment_MembersInjector.injectPushNotificationHandler(instance, uIComponent.pushNotificationHandlerProvider.get());
      return instance;
    }

    /**
     * The standard fragment set only.
     */
    private ConversationsShareFragment injectConversationsShareFragment(
        ConversationsShareFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * The standard fragment set, then the four WebViewFragment fields.
     */
    private InternalBrowserFragment injectInternalBrowserFragment(InternalBrowserFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      WebViewFragment_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      WebViewFragment_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      WebViewFragment_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      WebViewFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      return instance;
    }

    /**
     * The standard fragment set only.
     */
    private LoadingContentFragment injectLoadingContentFragment(
        LoadingContentFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * The standard fragment set, then core chat analytics.
     */
    private MessageInfoFragment injectMessageInfoFragment(MessageInfoFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      MessageInfoFragment_MembersInjector.injectChatAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.legacyChatAnalytics()));
      return instance;
    }

    /**
     * The standard fragment set only; its view model is reached through the injected factory.
     */
    private MoreFragment injectMoreFragment(MoreFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * The standard fragment set, then a new StreamsAnalytics.
     */
    private MovePostStreamSelectorFragment injectMovePostStreamSelectorFragment(
        MovePostStreamSelectorFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      MovePostStreamSelectorFragment_MembersInjector.injectStreamsAnalytics(instance, new StreamsAnalytics());
      return instance;
    }

    /**
     * The standard fragment set, then the scoped push handler.
     */
    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      NotificationsFragment_MembersInjector.injectPushNotificationHandler(instance, uIComponent.pushNotificationHandlerProvider.get());
      return instance;
    }

    /**
     * The standard fragment set only.
     */
    private OnboardingStartFragment injectOnboardingStartFragment(OnboardingStartFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * The standard fragment set, then the core profile service.
     */
    private PostEditorFragment injectPostEditorFragment(PostEditorFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      PostEditorFragment_MembersInjector.injectProfileService(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.profileServiceProvider()));
      return instance;
    }

    /**
     * The standard fragment set, then core credentials.
     */
    private QrOnboardingFragment injectQrOnboardingFragment(QrOnboardingFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      QrOnboardingFragment_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      return instance;
    }

    /**
     * The standard fragment set only.
     */
    private RetiredConversationsFragment injectRetiredConversationsFragment(
        RetiredConversationsFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * The standard fragment set only.
     */
    private StreamCommentLikesFragment injectStreamCommentLikesFragment(
        StreamCommentLikesFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * The standard fragment set only.
     */
    private StreamDetailsFragment injectStreamDetailsFragment(StreamDetailsFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * The standard fragment set, then a new StreamsAnalytics.
     */
    private StreamFragment injectStreamFragment(StreamFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      StreamFragment_MembersInjector.injectStreamsAnalytics(instance, new StreamsAnalytics());
      return instance;
    }

    /**
     * The standard fragment set only.
     */
    private StreamPostLikesFragment injectStreamPostLikesFragment(
        StreamPostLikesFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * The standard fragment set, then a new StreamPickerAnalytics.
     */
    private StreamSelectorFragment injectStreamSelectorFragment(StreamSelectorFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      StreamSelectorFragment_MembersInjector.injectStreamPickerAnalytics(instance, new StreamPickerAnalytics());
      return instance;
    }

    /**
     * The standard fragment set, then the scoped push handler.
     */
    private StreamsTabFragment injectStreamsTabFragment(StreamsTabFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      StreamsTabFragment_MembersInjector.injectPushNotificationHandler(instance, uIComponent.pushNotificationHandlerProvider.get());
      return instance;
    }

    /**
     * The standard fragment set only.
     */
    private StreamWrapperFragment injectStreamWrapperFragment(StreamWrapperFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * The standard fragment set only.
     */
    private UserDirectoryFragment injectUserDirectoryFragment(UserDirectoryFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * The standard fragment set only.
     */
    private UserSelectorFragment injectUserSelectorFragment(UserSelectorFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * The standard fragment set only.
     */
    private UsersShareFragment injectUsersShareFragment(UsersShareFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      return instance;
    }

    /**
     * The standard fragment set, the four WebViewFragment fields, then a new AddPromptEventUseCase
     * over a new PromptRepository.
     */
    private UrlPromptFragment injectUrlPromptFragment(UrlPromptFragment instance) {
      BaseFragment_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseFragment_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseFragment_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      WebViewFragment_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      WebViewFragment_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      WebViewFragment_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      WebViewFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      // Built per injection, so each fragment has its own prompt repository.
      UrlPromptFragment_MembersInjector.injectAddPromptEventUseCase(instance, addPromptEventUseCase());
      return instance;
    }
  }

  /**
   * Injects services and the navigation extension sync worker from the parent component's
   * providers.
   */
  private static final class UIServiceSubcomponentImpl implements UIServiceSubcomponent {
    private final DaggerUIComponent uIComponent;

    private final UIServiceSubcomponentImpl uIServiceSubcomponentImpl = this;

    private UIServiceSubcomponentImpl(DaggerUIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public void inject(FileUploadService service) {
      injectFileUploadService(service);
    }

    @Override
    public void inject(MessageSendingService service) {
      injectMessageSendingService(service);
    }

    @Override
    public void inject(PushNotificationService service) {
      injectPushNotificationService(service);
    }

    @Override
    public void inject(NavigationExtensionSyncWorker service) {
      injectNavigationExtensionSyncWorker(service);
    }

    /**
     * The two BackgroundRealmService fields: a new RealmFactory and core connectivity.
     */
    private FileUploadService injectFileUploadService(FileUploadService instance) {
      BackgroundRealmService_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BackgroundRealmService_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      return instance;
    }

    /**
     * BackgroundRealmService fields first, then core credentials and client.
     */
    private MessageSendingService injectMessageSendingService(MessageSendingService instance) {
      BackgroundRealmService_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BackgroundRealmService_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      MessageSendingService_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      MessageSendingService_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperClient()));
      return instance;
    }

    /**
     * Core preferences, client, credentials and clock, plus a new PushNotificationsAnalytics.
     */
    private PushNotificationService injectPushNotificationService(PushNotificationService instance) {
      PushNotificationService_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      PushNotificationService_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperClient()));
      PushNotificationService_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      PushNotificationService_MembersInjector.injectPushNotificationsAnalytics(instance, new PushNotificationsAnalytics());
      PushNotificationService_MembersInjector.injectClock(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.clock()));
      return instance;
    }

    /**
     * Both use cases are built directly from the core component here, not taken from the providers
     * MoreViewModel uses.
     */
    private NavigationExtensionSyncWorker injectNavigationExtensionSyncWorker(NavigationExtensionSyncWorker instance) {
      NavigationExtensionSyncWorker_MembersInjector.injectUpdateNavigationExtensionsIfNeededUseCase(instance, uIComponent.updateNavigationExtensionsIfNeededUseCase());
      NavigationExtensionSyncWorker_MembersInjector.injectFetchNavigationExtensionsUseCase(instance, uIComponent.fetchNavigationExtensionsUseCase());
      return instance;
    }
  }

  /**
   * Injects broadcast receivers from the parent component.
   */
  private static final class UIBroadcastReceiverSubcomponentImpl implements UIBroadcastReceiverSubcomponent {
    private final UIBroadcastReceiverSubcomponentImpl uIBroadcastReceiverSubcomponentImpl = this;

    private final DaggerUIComponent uIComponent;

    private UIBroadcastReceiverSubcomponentImpl(DaggerUIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public void inject(PushNotificationDismissReceiver receiver) {
      injectPushNotificationDismissReceiver(receiver);
    }

    /**
     * Receives the scoped push handler, the same one fragments and activities get.
     */
    private PushNotificationDismissReceiver injectPushNotificationDismissReceiver(PushNotificationDismissReceiver instance) {
      PushNotificationDismissReceiver_MembersInjector.injectPushNotificationHandler(instance, uIComponent.pushNotificationHandlerProvider.get());
      return instance;
    }
  }

  /**
   * Injects activities from the parent component's providers; its private helpers build fresh
   * objects for each injection.
   */
  private static final class UIActivitySubcomponentImpl implements UIActivitySubcomponent {
    private final UIActivitySubcomponentImpl uIActivitySubcomponentImpl = this;

    private final DaggerUIComponent uIComponent;

    private UIActivitySubcomponentImpl(DaggerUIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    /**
     * New PromptRepository per call over the core prompt service provider.
     */
    private PromptRepository promptRepository() {
      return new PromptRepository(Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.promptServiceProvider()));
    }

    /**
     * Builds the use case over a new PromptRepository; only HomeActivity uses it.
     */
    private FetchPromptsUseCase fetchPromptsUseCase() {
      return new FetchPromptsUseCase(promptRepository());
    }

    /**
     * Unlike the parent's starter(), this builds a NavigationExtensionSyncWorker.Starter over the
     * core WorkUtil; HomeActivity is its consumer.
     */
    private NavigationExtensionSyncWorker.Starter starter() {
      return new NavigationExtensionSyncWorker.Starter(Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.workUtil()));
    }

    /**
     * New DraftsDatabase per call; StreamPostActivity is its consumer.
     */
    private DraftsDatabase draftsDatabase() {
      return new DraftsDatabase(uIComponent.realmFactory(), uIComponent.realmTransactionHandler());
    }

    /**
     * Each overload forwards to the matching private injector below.
     */
    @Override
    public void inject(AnnouncementActivity activity) {
      injectAnnouncementActivity(activity);
    }

    @Override
    public void inject(ArtifactActivity activity) {
      injectArtifactActivity(activity);
    }

    @Override
    public void inject(AttachmentActivity activity) {
      injectAttachmentActivity(activity);
    }

    @Override
    public void inject(AuthenticatorActivity activity) {
      injectAuthenticatorActivity(activity);
    }

    @Override
    public void inject(ChangePinCodeActivity activity) {
      injectChangePinCodeActivity(activity);
    }

    @Override
    public void inject(CommentEditorActivity activity) {
      injectCommentEditorActivity(activity);
    }

    @Override
    public void inject(ComposerMediumActivity activity) {
      injectComposerMediumActivity(activity);
    }

    @Override
    public void inject(ConversationActivity activity) {
      injectConversationActivity(activity);
    }

    @Override
    public void inject(ConversationCreateActivity activity) {
      injectConversationCreateActivity(activity);
    }

    @Override
    public void inject(ConversationsArchiveActivity activity) {
      injectConversationsArchiveActivity(activity);
    }

    @Override
    public void inject(ConversationShareActivity activity) {
      injectConversationShareActivity(activity);
    }

    @Override
    public void inject(EnableBiometricsActivity activity) {
      injectEnableBiometricsActivity(activity);
    }

    @Override
    public void inject(FileConfirmationActivity activity) {
      injectFileConfirmationActivity(activity);
    }

    @Override
    public void inject(ForgotPinCodeActivity activity) {
      injectForgotPinCodeActivity(activity);
    }

    @Override
    public void inject(GroupConversationAddUserActivity activity) {
      injectGroupConversationAddUserActivity(activity);
    }

    @Override
    public void inject(GroupConversationCreateActivity activity) {
      injectGroupConversationCreateActivity(activity);
    }

    @Override
    public void inject(GroupConversationDetailsActivity activity) {
      injectGroupConversationDetailsActivity(activity);
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    @Override
    public void inject(ImagesActivity activity) {
      injectImagesActivity(activity);
    }

    @Override
    public void inject(InformationActivity activity) {
      injectInformationActivity(activity);
    }

    @Override
    public void inject(InternalBrowserActivity activity) {
      injectInternalBrowserActivity(activity);
    }

    @Override
    public void inject(InviteUserActivity activity) {
      injectInviteUserActivity(activity);
    }

    @Override
    public void inject(MandatoryCreatePinCodeActivity activity) {
      injectMandatoryCreatePinCodeActivity(activity);
    }

    @Override
    public void inject(MessageInfoActivity activity) {
      injectMessageInfoActivity(activity);
    }

    @Override
    public void inject(MissingProfileActivity activity) {
      injectMissingProfileActivity(activity);
    }

    @Override
    public void inject(MovePostStreamSelectorActivity activity) {
      injectMovePostStreamSelectorActivity(activity);
    }

    @Override
    public void inject(NotificationSettingsActivity activity) {
      injectNotificationSettingsActivity(activity);
    }

    @Override
    public void inject(OnboardingVideoActivity activity) {
      injectOnboardingVideoActivity(activity);
    }

    @Override
    public void inject(PinCodeActivity activity) {
      injectPinCodeActivity(activity);
    }

    @Override
    public void inject(PinCodeSettingsActivity activity) {
      injectPinCodeSettingsActivity(activity);
    }

    @Override
    public void inject(PollEditorActivity activity) {
      injectPollEditorActivity(activity);
    }

    @Override
    public void inject(PostEditorActivity activity) {
      injectPostEditorActivity(activity);
    }

    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    @Override
    public void inject(ProfileEditorActivity activity) {
      injectProfileEditorActivity(activity);
    }

    @Override
    public void inject(UrlPromptActivity activity) {
      injectUrlPromptActivity(activity);
    }

    @Override
    public void inject(QrOnboardingActivity activity) {
      injectQrOnboardingActivity(activity);
    }

    @Override
    public void inject(QrReaderActivity activity) {
      injectQrReaderActivity(activity);
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    @Override
    public void inject(StreamActivity activity) {
      injectStreamActivity(activity);
    }

    @Override
    public void inject(StreamCommentLikesActivity activity) {
      injectStreamCommentLikesActivity(activity);
    }

    @Override
    public void inject(StreamDetailsActivity activity) {
      injectStreamDetailsActivity(activity);
    }

    @Override
    public void inject(StreamPostActivity activity) {
      injectStreamPostActivity(activity);
    }

    @Override
    public void inject(StreamPostLikesActivity activity) {
      injectStreamPostLikesActivity(activity);
    }

    @Override
    public void inject(StreamSelectorActivity activity) {
      injectStreamSelectorActivity(activity);
    }

    @Override
    public void inject(SupportActivity activity) {
      injectSupportActivity(activity);
    }

    @Override
    public void inject(UserDirectoryActivity activity) {
      injectUserDirectoryActivity(activity);
    }

    @Override
    public void inject(UserSelectorActivity activity) {
      injectUserSelectorActivity(activity);
    }

    @Override
    public void inject(VideoActivity activity) {
      injectVideoActivity(activity);
    }

    /**
     * The standard activity set, used by every activity here except AuthenticatorActivity and
     * QrReaderActivity: three Activity_ fields (scoped colors, core analytics, shared view model
     * factory), then ten BaseActivity fields, base class before subclass.
     */
    private AnnouncementActivity injectAnnouncementActivity(AnnouncementActivity instance) {
      // Scoped colors, the same instance views receive.
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      // The shared factory from provideViewModelProviderFactoryProvider, not the one returned by
      // uiViewModelProviderFactory().
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      // A new RealmFactory per activity.
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      // The scoped AppLockController shared by all activities.
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      // A new LogoutManager per activity, built with thirteen inputs by logoutManager().
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set, then the core artifact repository.
     */
    private ArtifactActivity injectArtifactActivity(ArtifactActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      ArtifactActivity_MembersInjector.injectArtifactRepository(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.artifactRepository()));
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private AttachmentActivity injectAttachmentActivity(AttachmentActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }

    /**
     * Skips both base injectors: seven fields written through its own injector, including the
     * scoped colors and AppStateHelper; no view model factory, app lock controller or
     * LogoutManager.
     */
    private AuthenticatorActivity injectAuthenticatorActivity(AuthenticatorActivity instance) {
      AuthenticatorActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      AuthenticatorActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      AuthenticatorActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      AuthenticatorActivity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      AuthenticatorActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      AuthenticatorActivity_MembersInjector.injectAppState(instance, uIComponent.appStateHelperProvider.get());
      AuthenticatorActivity_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private ChangePinCodeActivity injectChangePinCodeActivity(ChangePinCodeActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private CommentEditorActivity injectCommentEditorActivity(CommentEditorActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private ComposerMediumActivity injectComposerMediumActivity(ComposerMediumActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private ConversationActivity injectConversationActivity(ConversationActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private ConversationCreateActivity injectConversationCreateActivity(
        ConversationCreateActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private ConversationsArchiveActivity injectConversationsArchiveActivity(
        ConversationsArchiveActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private ConversationShareActivity injectConversationShareActivity(
        ConversationShareActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set, then a new PinCodeAnalytics.
     */
    private EnableBiometricsActivity injectEnableBiometricsActivity(EnableBiometricsActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      EnableBiometricsActivity_MembersInjector.injectPinCodeAnalytics(instance, new PinCodeAnalytics());
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private FileConfirmationActivity injectFileConfirmationActivity(
        FileConfirmationActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set, then a new PinCodeAnalytics.
     */
    private ForgotPinCodeActivity injectForgotPinCodeActivity(ForgotPinCodeActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      ForgotPinCodeActivity_MembersInjector.injectPinCodeAnalytics(instance, new PinCodeAnalytics());
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private GroupConversationAddUserActivity injectGroupConversationAddUserActivity(
        GroupConversationAddUserActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private GroupConversationCreateActivity injectGroupConversationCreateActivity(
        GroupConversationCreateActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set, then core legacy chat analytics.
     */
    private GroupConversationDetailsActivity injectGroupConversationDetailsActivity(
        GroupConversationDetailsActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      GroupConversationDetailsActivity_MembersInjector.injectChatAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.legacyChatAnalytics()));
      return instance;
    }

    /**
     * The standard activity set, then ten HomeActivity fields: the scoped push handler, home tab
     * provider, sharing target provider and SharingAnalytics, core app preferences, and new prompt
     * use case, analytics objects, sync worker Starter and PromptHandler.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      // Same scoped handler the notification fragments receive.
      HomeActivity_MembersInjector.injectPushNotificationHandler(instance, uIComponent.pushNotificationHandlerProvider.get());
      HomeActivity_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.appPreferences()));
      HomeActivity_MembersInjector.injectHomeTabProvider(instance, uIComponent.provideHomeTabProvider.get());
      // New FetchPromptsUseCase over a new PromptRepository.
      HomeActivity_MembersInjector.injectFetchPromptsUseCase(instance, fetchPromptsUseCase());
      HomeActivity_MembersInjector.injectPushNotificationsAnalytics(instance, new PushNotificationsAnalytics());
      HomeActivity_MembersInjector.injectOnboardingAnalytics(instance, new OnboardingAnalytics());
      // NavigationExtensionSyncWorker.Starter from this subcomponent's starter(), not the parent's
      // upload starter.
      HomeActivity_MembersInjector.injectNavigationExtensionUpdateSyncStarter(instance, starter());
      // New PromptHandler; the component's inject(PromptHandler) writes nothing, so none is
      // needed.
      HomeActivity_MembersInjector.injectPromptHandler(instance, new PromptHandler());
      HomeActivity_MembersInjector.injectSharingTargetProvider(instance, uIComponent.sharingTargetProvider.get());
      HomeActivity_MembersInjector.injectSharingAnalytics(instance, uIComponent.sharingAnalyticsProvider.get());
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private ImagesActivity injectImagesActivity(ImagesActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set only; InformationViewModel is reached through the injected
     * factory.
     */
    private InformationActivity injectInformationActivity(InformationActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private InternalBrowserActivity injectInternalBrowserActivity(InternalBrowserActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private InviteUserActivity injectInviteUserActivity(InviteUserActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private MandatoryCreatePinCodeActivity injectMandatoryCreatePinCodeActivity(
        MandatoryCreatePinCodeActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private MessageInfoActivity injectMessageInfoActivity(MessageInfoActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private MissingProfileActivity injectMissingProfileActivity(MissingProfileActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private MovePostStreamSelectorActivity injectMovePostStreamSelectorActivity(
        MovePostStreamSelectorActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set, then a new SettingsAnalytics.
     */
    private NotificationSettingsActivity injectNotificationSettingsActivity(
        NotificationSettingsActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      NotificationSettingsActivity_MembersInjector.injectSettingsAnalytics(instance, new SettingsAnalytics());
      return instance;
    }

    /**
     * The standard activity set, then core app preferences and a new OnboardingAnalytics.
     */
    private OnboardingVideoActivity injectOnboardingVideoActivity(
        OnboardingVideoActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      OnboardingVideoActivity_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.appPreferences()));
      OnboardingVideoActivity_MembersInjector.injectOnboardingAnalytics(instance, new OnboardingAnalytics());
      return instance;
    }

    /**
     * The standard activity set only; PinCodeViewModel comes through the factory.
     */
    private PinCodeActivity injectPinCodeActivity(PinCodeActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set, then a new PinCodeAnalytics.
     */
    private PinCodeSettingsActivity injectPinCodeSettingsActivity(
        PinCodeSettingsActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      PinCodeSettingsActivity_MembersInjector.injectPinCodeAnalytics(instance, new PinCodeAnalytics());
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private PollEditorActivity injectPollEditorActivity(PollEditorActivity instance) {
      Activity_MembersInjector.injectColors(instance, this.uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, this.uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, this.uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, this.uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, this.uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, this.uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set only; PostEditorViewModel comes through the factory.
     */
    private PostEditorActivity injectPostEditorActivity(PostEditorActivity instance) {
      Activity_MembersInjector.injectColors(instance, this.uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, this.uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, this.uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, this.uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, this.uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, this.uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set, then a new ProfilesAnalytics, core chat analytics and a new
     * MiscAnalytics.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      Activity_MembersInjector.injectColors(instance, this.uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, this.uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, this.uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, this.uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, this.uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, this.uIComponent.logoutManager());
      ProfileActivity_MembersInjector.injectProfilesAnalytics(instance, new ProfilesAnalytics());
      ProfileActivity_MembersInjector.injectChatAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.legacyChatAnalytics()));
      ProfileActivity_MembersInjector.injectMiscAnalytics(instance, new MiscAnalytics());
      return instance;
    }

    /**
     * The standard activity set, then new SettingsAnalytics and ProfilesAnalytics.
     */
    private ProfileEditorActivity injectProfileEditorActivity(ProfileEditorActivity instance) {
      Activity_MembersInjector.injectColors(instance, this.uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, this.uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, this.uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, this.uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, this.uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, this.uIComponent.logoutManager());
      ProfileEditorActivity_MembersInjector.injectSettingsAnalytics(instance, new SettingsAnalytics());
      ProfileEditorActivity_MembersInjector.injectProfilesAnalytics(instance, new ProfilesAnalytics());
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private UrlPromptActivity injectUrlPromptActivity(UrlPromptActivity instance) {
      Activity_MembersInjector.injectColors(instance, this.uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, this.uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, this.uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, this.uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, this.uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, this.uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private QrOnboardingActivity injectQrOnboardingActivity(QrOnboardingActivity instance) {
      Activity_MembersInjector.injectColors(instance, this.uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, this.uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, this.uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, this.uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, this.uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, this.uIComponent.logoutManager());
      return instance;
    }

    /**
     * Only the three Activity_ fields, then its own error handler and a new QrScannerAnalytics; no
     * BaseActivity fields, so no app lock controller or LogoutManager.
     */
    private QrReaderActivity injectQrReaderActivity(QrReaderActivity instance) {
      Activity_MembersInjector.injectColors(instance, this.uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, this.uIComponent.provideViewModelProviderFactoryProvider.get());
      QrReaderActivity_MembersInjector.injectErrorHandler(instance, this.uIComponent.errorHandlerProvider.get());
      QrReaderActivity_MembersInjector.injectQrScannerAnalytics(instance, new QrScannerAnalytics());
      return instance;
    }

    /**
     * The standard activity set, then a new SettingsAnalytics.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      Activity_MembersInjector.injectColors(instance, this.uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, this.uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, this.uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, this.uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, this.uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, this.uIComponent.logoutManager());
      SettingsActivity_MembersInjector.injectSettingsAnalytics(instance, new SettingsAnalytics());
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private StreamActivity injectStreamActivity(StreamActivity instance) {
      Activity_MembersInjector.injectColors(instance, this.uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, this.uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, this.uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, this.uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, this.uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, this.uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private StreamCommentLikesActivity injectStreamCommentLikesActivity(
        StreamCommentLikesActivity instance) {
      Activity_MembersInjector.injectColors(instance, this.uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, this.uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, this.uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, this.uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, this.uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, this.uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private StreamDetailsActivity injectStreamDetailsActivity(StreamDetailsActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set, then a new DraftsDatabase, the scoped push handler, the core
     * profile service and a new StreamsAnalytics.
     */
    private StreamPostActivity injectStreamPostActivity(StreamPostActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      StreamPostActivity_MembersInjector.injectDrafts(instance, draftsDatabase());
      StreamPostActivity_MembersInjector.injectPushNotificationHandler(instance, uIComponent.pushNotificationHandlerProvider.get());
      StreamPostActivity_MembersInjector.injectProfileService(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.profileServiceProvider()));
      StreamPostActivity_MembersInjector.injectStreamsAnalytics(instance, new StreamsAnalytics());
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private StreamPostLikesActivity injectStreamPostLikesActivity(StreamPostLikesActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private StreamSelectorActivity injectStreamSelectorActivity(StreamSelectorActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private SupportActivity injectSupportActivity(SupportActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private UserDirectoryActivity injectUserDirectoryActivity(UserDirectoryActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set only.
     */
    private UserSelectorActivity injectUserSelectorActivity(UserSelectorActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }

    /**
     * The standard activity set only; VideoViewModel comes through the factory.
     */
    private VideoActivity injectVideoActivity(VideoActivity instance) {
      Activity_MembersInjector.injectColors(instance, uIComponent.beekeeperColorsProvider.get());
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.analytics()));
      Activity_MembersInjector.injectViewModelFactory(instance, uIComponent.provideViewModelProviderFactoryProvider.get());
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperConfig()));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.userPreferences()));
      BaseActivity_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.featureFlags()));
      BaseActivity_MembersInjector.injectErrorHandler(instance, uIComponent.errorHandlerProvider.get());
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.connectivityService()));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.beekeeperCredentials()));
      BaseActivity_MembersInjector.injectRealmFactory(instance, uIComponent.realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNullFromComponent(uIComponent.coreComponent.authenticationErrorManager()));
      BaseActivity_MembersInjector.injectAppLockController(instance, uIComponent.appLockControllerProvider.get());
      BaseActivity_MembersInjector.injectLogoutManager(instance, uIComponent.logoutManager());
      return instance;
    }
  }

  /**
   * Collects the two required inputs; setters may be called in any order and repeated, the last
   * value winning.
   */
  private static final class Builder implements UIComponent.Builder {
    private Application application;

    private CoreComponent coreComponent;

    @Override
    public Builder application(Application application) {
      // Rejects null at once with NullPointerException, so build() never sees a null that was set
      // explicitly.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      // Same null rejection as the application setter.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public UIComponent build() {
      // Fails with IllegalStateException if the setter was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Same check for the core component; both must pass before construction.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      // Each build() creates a separate component with its own scoped instances.
      return new DaggerUIComponent(coreComponent, application);
    }
  }
}
