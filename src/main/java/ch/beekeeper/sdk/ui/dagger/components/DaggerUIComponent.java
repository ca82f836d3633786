package ch.beekeeper.sdk.ui.dagger.components;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.PendoWrapper;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.dagger.components.CoreComponent;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker;
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository;
import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.domains.status.StatusRepository;
import ch.beekeeper.sdk.core.domains.streams.StreamRepository;
import ch.beekeeper.sdk.core.domains.streams.comments.CommentRepository;
import ch.beekeeper.sdk.core.domains.streams.posts.PostDAO;
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository;
import ch.beekeeper.sdk.core.domains.streams.posts.PostServiceProvider;
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftDAO;
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository;
import ch.beekeeper.sdk.core.domains.videos.VideoRepository;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.compressors.VideoCompressor;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics;
import ch.beekeeper.sdk.ui.authentication.LogoutManager;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.controllers.ConfigController;
import ch.beekeeper.sdk.ui.dagger.UIViewModelProviderFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvidePushNotificationPublisherFactory;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.GetFileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.UpdateFileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloadUIUtils;
import ch.beekeeper.sdk.ui.domains.information.usecases.BeekeeperPrivacyPolicyNameUseCase;
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyNameUseCase;
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyPrivacyPolicyNameUseCase;
import ch.beekeeper.sdk.ui.domains.information.usecases.VersionNameUseCase;
import ch.beekeeper.sdk.ui.domains.information.viewmodels.InformationViewModel;
import ch.beekeeper.sdk.ui.domains.more.usecases.ClickNavigationExtensionUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.FetchNavigationExtensionsUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.GetMoreAdapterItemsUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.UpdateNavigationExtensionsIfNeededUseCase;
import ch.beekeeper.sdk.ui.domains.more.viewmodels.MoreViewModel;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.ClearPushNotificationsUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.FetchNotificationsUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.MarkAllNotificationsAsReadUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.ResetNotificationCountUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.UpdateNotificationsIfNeededUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.viewmodels.NotificationsViewModel;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ClearFilteredProfilesUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ObserveProfilesUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowInviteButtonUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfilePaginatorFactory;
import ch.beekeeper.sdk.ui.domains.profiles.viewmodels.UserDirectoryViewModel;
import ch.beekeeper.sdk.ui.domains.streams.comments.viewmodels.CommentEditorViewModel;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.AddMediaToPostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.CreateOrUpdatePostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.DeletePostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetMediumTooBigDialogUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetOrCreatePostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetPostUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.PreProcessVideoBeforeUploadUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveFileUploadFromPostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveMediumFromPostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveTooBigMediaFromPostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RetryUploadingFileUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.SavePostUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.GetStreamUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.IsStreamAdminUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels.PostEditorViewModel;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.ChangeStreamSubscriptionUseCase;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.UpdateStreamIfNeededUseCase;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewmodels.StreamDetailsViewModel;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase;
import ch.beekeeper.sdk.ui.domains.videos.usecases.RestoreVideoPositionUseCase;
import ch.beekeeper.sdk.ui.domains.videos.usecases.StoreVideoPositionUseCase;
import ch.beekeeper.sdk.ui.domains.videos.viewmodels.VideoViewModel;
import ch.beekeeper.sdk.ui.pincode.AppLockController;
import ch.beekeeper.sdk.ui.pincode.AppLockStorage;
import ch.beekeeper.sdk.ui.pincode.DeviceBiometrics;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.CreatePinCodeViewModel;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.EnableBiometricsViewModel;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.ForgotPinCodeViewModel;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeSettingsViewModel;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeViewModel;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationPublisher;
import ch.beekeeper.sdk.ui.services.upload.FileUploadService;
import ch.beekeeper.sdk.ui.services.upload.GlobalUploadObserver;
import ch.beekeeper.sdk.ui.sharing.SharingTargetProvider;
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;
import ch.beekeeper.sdk.ui.utils.LauncherNotificationBadgeManager;
import ch.beekeeper.sdk.ui.utils.VibrationUtils;
import ch.beekeeper.sdk.ui.utils.bottomnavigation.HomeTabProvider;
import ch.beekeeper.sdk.ui.utils.device.DeviceUtils;
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils;
import ch.beekeeper.sdk.ui.viewmodels.GroupConversationCreateViewModel;
import ch.beekeeper.sdk.ui.viewmodels.GroupConversationDetailsViewModel;
import ch.beekeeper.sdk.ui.viewmodels.ProfileEditorViewModel;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Generated component that wires the UI dependency graph.
 */
public final class DaggerUIComponent implements UIComponent {
  /**
   * Self-reference kept in the form Dagger uses for component fields; nested subcomponent or
   * provider classes can reach this instance through it instead of an outer-class qualifier.
   */
  private final DaggerUIComponent uIComponent = this;

  /**
   * Source of every binding this component does not create itself. Each value read from it is
   * passed through Preconditions.checkNotNullFromComponent, so a null from the core graph fails at
   * the call site with a message naming the component method, rather than surfacing later inside a
   * consumer.
   */
  private final CoreComponent coreComponent;

  /**
   * Provider fields are assigned once during construction and never reassigned afterwards; they
   * are not final only because the assignments are split across initialize and initialize2.
   */
  private Provider<ViewModelProvider.Factory> provideViewModelProviderFactoryProvider;

  /**
   * Map from ViewModel class to its provider, used by the view model factory to build the
   * requested type. Each entry must be assigned before this map provider is built, so the
   * per-view-model providers have to be set up earlier in the initialization order.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<PinCodeSettingsViewModel> pinCodeSettingsViewModelProvider;

  private Provider<PinCodeViewModel> pinCodeViewModelProvider;

  private Provider<ForgotPinCodeViewModel> forgotPinCodeViewModelProvider;

  private Provider<CreatePinCodeViewModel> createPinCodeViewModelProvider;

  private Provider<EnableBiometricsViewModel> enableBiometricsViewModelProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  private Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  private Provider<FileUploadService.Starter> starterProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<ConnectivityService> connectivityServiceProvider;

  private Provider<Context> contextProvider;

  private Provider<PushNotificationPublisher> providePushNotificationPublisherProvider;

  private Provider<BeekeeperCredentials> beekeeperCredentialsProvider;

  private Provider<UIViewModelProviderFactory> uIViewModelProviderFactoryProvider;

  private Provider<RealmFactory> realmFactoryProvider;

  private Provider<ResourceUtils> provideResourceUtilsProvider;

  private Provider<DeviceUtils> provideDeviceUtilsProvider;

  private Provider<BeekeeperConfig> beekeeperConfigProvider;

  private Provider<BeekeeperColors> beekeeperColorsProvider;

  private Provider<FileUtils> fileUtilsProvider;

  private Provider<BeekeeperRouter> beekeeperRouterProvider;

  private Provider<FeatureFlags> featureFlagsProvider;

  private Provider<BeekeeperClient> beekeeperClientProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<PendoWrapper> pendoWrapperProvider;

  private Provider<ConfigController> configControllerProvider;

  private Provider<ProfileEditorViewModel> profileEditorViewModelProvider;

  private Provider<LauncherNotificationBadgeManager> launcherNotificationBadgeManagerProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<AppStateHelper> appStateHelperProvider;

  private Provider<GlobalUploadObserver> globalUploadObserverProvider;

  private Provider<StreamDetailsViewModel> streamDetailsViewModelProvider;

  private Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  private Provider<GetMoreAdapterItemsUseCase> getMoreAdapterItemsUseCaseProvider;

  private Provider<InformationViewModel> informationViewModelProvider;

  private Provider<MoreViewModel> moreViewModelProvider;

  private Provider<GroupConversationDetailsViewModel> groupConversationDetailsViewModelProvider;

  private Provider<Application> applicationProvider;

  private Provider<LogoutManager> logoutManagerProvider;

  private Provider<GroupConversationCreateViewModel> groupConversationCreateViewModelProvider;

  private Provider<HomeTabProvider> provideHomeTabProvider;

  private Provider<UserDirectoryViewModel> userDirectoryViewModelProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<NotificationsViewModel> notificationsViewModelProvider;

  private Provider<CommentEditorViewModel> commentEditorViewModelProvider;

  private Provider<PostEditorViewModel> postEditorViewModelProvider;

  private Provider<VideoViewModel> videoViewModelProvider;

  private Provider<PostRepository> postRepositoryProvider;

  private Provider<ProfileRepository> profileRepositoryProvider;

  private Provider<CreateOrUpdatePostDraftUseCase> createOrUpdatePostDraftUseCaseProvider;

  private Provider<SavePostUseCase> savePostUseCaseProvider;

  private Provider<AddMediaToPostDraftUseCase> addMediaToPostDraftUseCaseProvider;

  private Provider<FileUploadUseCase> fileUploadUseCaseProvider;

  private Provider<UpdateNavigationExtensionsIfNeededUseCase> updateNavigationExtensionsIfNeededUseCaseProvider;

  private Provider<FetchNavigationExtensionsUseCase> fetchNavigationExtensionsUseCaseProvider;

  private Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider;

  private Provider<ClickNavigationExtensionUseCase> clickNavigationExtensionUseCaseProvider;

  private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<APIManager> apiManagerProvider;

  private Provider<AppLockController> appLockControllerProvider;

  private Provider<BeekeeperPrivacyPolicyNameUseCase> beekeeperPrivacyPolicyNameUseCaseProvider;

  private Provider<ChangeStreamSubscriptionUseCase> changeStreamSubscriptionUseCaseProvider;

  private Provider<ClearFilteredProfilesUseCase> clearFilteredProfilesUseCaseProvider;

  private Provider<ClearPushNotificationsUseCase> clearPushNotificationsUseCaseProvider;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<CompanyNameUseCase> companyNameUseCaseProvider;

  private Provider<CompanyPrivacyPolicyNameUseCase> companyPrivacyPolicyNameUseCaseProvider;

  private Provider<DeletePostDraftUseCase> deletePostDraftUseCaseProvider;

  private Provider<FetchNotificationsUseCase> fetchNotificationsUseCaseProvider;

  private Provider<FileRepository> fileRepositoryProvider;

  private Provider<GetFileUploadUseCase> getFileUploadUseCaseProvider;

  private Provider<GetMediumTooBigDialogUseCase> getMediumTooBigDialogUseCaseProvider;

  private Provider<GetOrCreatePostDraftUseCase> getOrCreatePostDraftUseCaseProvider;

  private Provider<GetPostUseCase> getPostUseCaseProvider;

  private Provider<GetStreamUseCase> getStreamUseCaseProvider;

  private Provider<IsStreamAdminUseCase> isStreamAdminUseCaseProvider;

  private Provider<MarkAllNotificationsAsReadUseCase> markAllNotificationsAsReadUseCaseProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  private Provider<ObserveFileUploadUseCase> observeFileUploadUseCaseProvider;

  private Provider<ObserveProfilesUseCase> observeProfilesUseCaseProvider;

  private Provider<PostDAO> postDAOProvider;

  private Provider<PostDraftDAO> postDraftDAOProvider;

  private Provider<PostDraftRepository> postDraftRepositoryProvider;

  private Provider<PostServiceProvider> postServiceProvider;

  private Provider<PreProcessVideoBeforeUploadUseCase> preProcessVideoBeforeUploadUseCaseProvider;

  private Provider<ProfilePaginatorFactory> profilePaginatorFactoryProvider;

  private Provider<AppLockStorage> provideAppLockStorageProvider;

  private Provider<DeviceBiometrics> provideDeviceBiometricsProvider;

  private Provider<RemoveFileUploadFromPostDraftUseCase> removeFileUploadFromPostDraftUseCaseProvider;

  private Provider<RemoveMediumFromPostDraftUseCase> removeMediumFromPostDraftUseCaseProvider;

  private Provider<RemoveTooBigMediaFromPostDraftUseCase> removeTooBigMediaFromPostDraftUseCaseProvider;

  private Provider<ResetNotificationCountUseCase> resetNotificationCountUseCaseProvider;

  private Provider<RestoreVideoPositionUseCase> restoreVideoPositionUseCaseProvider;

  private Provider<RetryUploadingFileUseCase> retryUploadingFileUseCaseProvider;

  private Provider<SharingAnalytics> sharingAnalyticsProvider;

  private Provider<SharingTargetProvider> sharingTargetProvider;

  private Provider<ShowInviteButtonUseCase> showInviteButtonUseCaseProvider;

  private Provider<StatusRepository> statusRepositoryProvider;

  private Provider<StoreVideoPositionUseCase> storeVideoPositionUseCaseProvider;

  private Provider<StreamRepository> streamRepositoryProvider;

  private Provider<UpdateFileUploadUseCase> updateFileUploadUseCaseProvider;

  private Provider<UpdateNotificationsIfNeededUseCase> updateNotificationsIfNeededUseCaseProvider;

  private Provider<UpdateStreamIfNeededUseCase> updateStreamIfNeededUseCaseProvider;

  private Provider<VersionNameUseCase> versionNameUseCaseProvider;

  private Provider<VideoCompressor> videoCompressorProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  /**
   * Construction is the only place the graph is wired. The core component must be stored before
   * the initialize calls, because the private factory methods below read it, and providers created
   * during initialization may call them.
   */
  private DaggerUIComponent(CoreComponent coreComponentParam, Application applicationParam) {
    this.coreComponent = coreComponentParam;
    // Initialization is split into two methods so that neither exceeds the JVM's per-method
    // bytecode size limit. initialize must run first: initialize2 can reference providers it
    // assigned, and a provider read before assignment would still be null.
    initialize(coreComponentParam, applicationParam);
    initialize2(coreComponentParam, applicationParam);

  }

  /**
   * Entry point for building the component. The caller supplies the core component and the
   * application through the builder, and both end up as the constructor's arguments.
   */
  public static UIComponent.Builder builder() {
    return new DaggerUIComponent.Builder();
  }

  /**
   * Builds a new Starter on every call, with no caching. Callers that need one shared instance
   * have to rely on a scoped provider instead of this method.
   */
  private FileUploadService.Starter starter() {
    return new FileUploadService.Starter(Preconditions.checkNotNullFromComponent(coreComponent.context()));
  }

  /**
   * The publisher is built by the UI module's provider method, not by a constructor. The colors
   * come from beekeeperColorsProvider, so that provider must already be assigned when this runs;
   * calling this before initialization finishes would throw a NullPointerException.
   */
  private PushNotificationPublisher pushNotificationPublisher() {
    return UIModule_ProvidePushNotificationPublisherFactory.providePushNotificationPublisher(Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()), beekeeperColorsProvider.get());
  }

  /**
   * Unscoped: each call creates a new RealmFactory from the core context. Any single-instance
   * behaviour has to come from the provider that wraps this method.
   */
  private RealmFactory realmFactory() {
    return new RealmFactory(Preconditions.checkNotNullFromComponent(coreComponent.context()));
  }

  /**
   * Also unscoped. Two callers asking at different times get separate handler instances built from
   * the same context.
   */
  private RealmTransactionHandler realmTransactionHandler() {
    return new RealmTransactionHandler(Preconditions.checkNotNullFromComponent(coreComponent.context()));
  }

  /**
   * Combines the core context with the core file download utilities. Both are null-checked against
   * the core component, so a missing binding there fails here with a clear message.
   */
  private FileDownloadUIUtils fileDownloadUIUtils() {
    return new FileDownloadUIUtils(Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.fileDownloadUtils()));
  }

  /**
   * Named starter2 to avoid clashing with the FileUploadService Starter factory above, because
   * both types are simple-named Starter. It depends only on the core work utility, not on the
   * context.
   */
  private FileDownloadWorker.Starter starter2() {
    return new FileDownloadWorker.Starter(Preconditions.checkNotNullFromComponent(coreComponent.workUtil()));
  }

  private VibrationUtils vibrationUtils() {
    return new VibrationUtils(Preconditions.checkNotNullFromComponent(coreComponent.context()));
  }

  /**
   * Reads the navigation extension repository and connectivity service straight from the core
   * component instead of from the local provider fields. The result therefore does not depend on
   * the initialization order of those fields.
   */
  private UpdateNavigationExtensionsIfNeededUseCase updateNavigationExtensionsIfNeededUseCase() {
    return new UpdateNavigationExtensionsIfNeededUseCase(Preconditions.checkNotNullFromComponent(coreComponent.navigationExtensionRepository()), Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
  }

  /**
   * Like the method above, a fresh use case per call that wraps only the core navigation extension
   * repository.
   */
  private FetchNavigationExtensionsUseCase fetchNavigationExtensionsUseCase() {
    return new FetchNavigationExtensionsUseCase(Preconditions.checkNotNullFromComponent(coreComponent.navigationExtensionRepository()));
  }
}
