package ch.beekeeper.sdk.ui.dagger.components;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.PendoWrapper;
import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.dagger.components.CoreComponent;
import ch.beekeeper.sdk.core.domains.artifacts.ArtifactRepository;
import ch.beekeeper.sdk.core.domains.config.ConfigDAO;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.domains.files.FileDAO;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider;
import ch.beekeeper.sdk.core.domains.videos.VideoRepository;
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.CacheFileManager;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.LanguageUtils;
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.core.utils.workers.WorkUtil;
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics;
import ch.beekeeper.sdk.ui.authentication.AccountManagerHelper;
import ch.beekeeper.sdk.ui.authentication.LogoutManager;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.customviews.FileAttachmentView;
import ch.beekeeper.sdk.ui.dagger.UIViewModelProviderFactory;
import ch.beekeeper.sdk.ui.dagger.UIViewModelProviderFactory_Factory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideAudioPlayerFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideViewModelProviderFactoryFactory;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileDownloadsUseCase;
import ch.beekeeper.sdk.ui.domains.information.viewmodels.InformationViewModel;
import ch.beekeeper.sdk.ui.domains.more.viewmodels.MoreViewModel;
import ch.beekeeper.sdk.ui.domains.notifications.viewmodels.NotificationsViewModel;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ClearFilteredProfilesUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ObserveProfilesUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowInviteButtonUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowInviteButtonUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfileListItemsMapper_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfilePaginatorFactory;
import ch.beekeeper.sdk.ui.domains.profiles.viewmodels.UserDirectoryViewModel;
import ch.beekeeper.sdk.ui.domains.profiles.viewmodels.UserDirectoryViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.streams.comments.viewmodels.CommentEditorViewModel;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels.PostEditorViewModel;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewmodels.StreamDetailsViewModel;
import ch.beekeeper.sdk.ui.domains.videos.usecases.RestoreVideoPositionUseCase;
import ch.beekeeper.sdk.ui.domains.videos.usecases.RestoreVideoPositionUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.videos.usecases.StoreVideoPositionUseCase;
import ch.beekeeper.sdk.ui.domains.videos.usecases.StoreVideoPositionUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.videos.viewmodels.VideoViewModel;
import ch.beekeeper.sdk.ui.domains.videos.viewmodels.VideoViewModel_Factory;
import ch.beekeeper.sdk.ui.pincode.AppLockController;
import ch.beekeeper.sdk.ui.pincode.AppLockStorageImpl;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.CreatePinCodeViewModel;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.EnableBiometricsViewModel;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.ForgotPinCodeViewModel;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeSettingsViewModel;
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeViewModel;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler;
import ch.beekeeper.sdk.ui.services.upload.GlobalUploadObserver;
import ch.beekeeper.sdk.ui.sharing.SharingTargetProvider;
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;
import ch.beekeeper.sdk.ui.utils.AppUpgradeHandler;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;
import ch.beekeeper.sdk.ui.utils.LauncherNotificationBadgeManager;
import ch.beekeeper.sdk.ui.utils.PermissionChecker;
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer;
import ch.beekeeper.sdk.ui.utils.audio.AudioRecorderFactory;
import ch.beekeeper.sdk.ui.utils.bottomnavigation.HomeTabProvider;
import ch.beekeeper.sdk.ui.utils.device.DeviceUtils;
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils;
import ch.beekeeper.sdk.ui.viewmodels.GroupConversationCreateViewModel;
import ch.beekeeper.sdk.ui.viewmodels.GroupConversationDetailsViewModel;
import ch.beekeeper.sdk.ui.viewmodels.ProfileEditorViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Unchecked and raw type warnings come from the (Provider<ViewModel>) (Provider) casts used when
 * filling the ViewModel map.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUIComponent implements UIComponent {
  private Provider<ClearFilteredProfilesUseCase> clearFilteredProfilesUseCaseProvider;

  private Provider<UIViewModelProviderFactory> uIViewModelProviderFactoryProvider;

  private Provider<ProfilePaginatorFactory> profilePaginatorFactoryProvider;

  private Provider<ObserveProfilesUseCase> observeProfilesUseCaseProvider;

  private Provider<UserDirectoryViewModel> userDirectoryViewModelProvider;

  private Provider<CommentEditorViewModel> commentEditorViewModelProvider;

  private Provider<CreatePinCodeViewModel> createPinCodeViewModelProvider;

  private Provider<EnableBiometricsViewModel> enableBiometricsViewModelProvider;

  private Provider<ForgotPinCodeViewModel> forgotPinCodeViewModelProvider;

  private Provider<PinCodeSettingsViewModel> pinCodeSettingsViewModelProvider;

  private Provider<PinCodeViewModel> pinCodeViewModelProvider;

  private Provider<ProfileEditorViewModel> profileEditorViewModelProvider;

  private Provider<GroupConversationDetailsViewModel> groupConversationDetailsViewModelProvider;

  private Provider<GroupConversationCreateViewModel> groupConversationCreateViewModelProvider;

  private Provider<InformationViewModel> informationViewModelProvider;

  private Provider<MoreViewModel> moreViewModelProvider;

  private Provider<NotificationsViewModel> notificationsViewModelProvider;

  private Provider<PostEditorViewModel> postEditorViewModelProvider;

  private Provider<StreamDetailsViewModel> streamDetailsViewModelProvider;

  private Provider<RestoreVideoPositionUseCase> restoreVideoPositionUseCaseProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<StoreVideoPositionUseCase> storeVideoPositionUseCaseProvider;

  private Provider<VideoViewModel> videoViewModelProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelProviderFactoryProvider;

  private Provider<BeekeeperRouter> beekeeperRouterProvider;

  private Provider<Application> applicationProvider;

  private Provider<ConnectivityService> connectivityServiceProvider;

  private Provider<SharingAnalytics> sharingAnalyticsProvider;

  private Provider<SharingTargetProvider> sharingTargetProvider;

  private Provider<AppLockController> appLockControllerProvider;

  private Provider<AppStateHelper> appStateHelperProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<FeatureFlags> featureFlagsProvider;

  private Provider<ShowInviteButtonUseCase> showInviteButtonUseCaseProvider;

  private Provider<DeviceUtils> provideDeviceUtilsProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  private Provider<LauncherNotificationBadgeManager> launcherNotificationBadgeManagerProvider;

  private Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  private Provider<ResourceUtils> provideResourceUtilsProvider;

  private Provider<HomeTabProvider> provideHomeTabProvider;

  private Provider<GlobalUploadObserver> globalUploadObserverProvider;

  private Provider<BeekeeperColors> beekeeperColorsProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private final CoreComponent coreComponent;

  // Continues provider setup with the given core component. Fields read here, such as
  // applicationProvider, connectivityServiceProvider and the other ViewModel providers, must be
  // assigned before this method runs.
  private void initialize2(final CoreComponent coreComponentParam, final Application application) {
    this.showInviteButtonUseCaseProvider = ShowInviteButtonUseCase_Factory.create(configRepositoryProvider, featureFlagsProvider);
    // Depends on showInviteButtonUseCaseProvider, so the assignment above must run first.
    // Otherwise a null provider would be captured.
    this.userDirectoryViewModelProvider = UserDirectoryViewModel_Factory.create(applicationProvider, observeProfilesUseCaseProvider, ProfileListItemsMapper_Factory.create(), clearFilteredProfilesUseCaseProvider, profilePaginatorFactoryProvider, showInviteButtonUseCaseProvider);
    // The video repository comes from the core component. Both video position use cases below
    // share this one provider.
    this.videoRepositoryProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_videoRepository(coreComponentParam);
    this.restoreVideoPositionUseCaseProvider = RestoreVideoPositionUseCase_Factory.create(videoRepositoryProvider);
    this.storeVideoPositionUseCaseProvider = StoreVideoPositionUseCase_Factory.create(videoRepositoryProvider);
    this.videoViewModelProvider = VideoViewModel_Factory.create(applicationProvider, connectivityServiceProvider, restoreVideoPositionUseCaseProvider, storeVideoPositionUseCaseProvider);
    // The map has sixteen entries, matching the builder's initial capacity of 16. A ViewModel
    // class missing from this map gets no provider from it. Every provider put here must already
    // be assigned, so the user directory and video providers are built first in this method.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(16).put(CommentEditorViewModel.class, (Provider<ViewModel>) (Provider) commentEditorViewModelProvider).put(CreatePinCodeViewModel.class, (Provider<ViewModel>) (Provider) createPinCodeViewModelProvider).put(EnableBiometricsViewModel.class, (Provider<ViewModel>) (Provider) enableBiometricsViewModelProvider).put(ForgotPinCodeViewModel.class, (Provider<ViewModel>) (Provider) forgotPinCodeViewModelProvider).put(PinCodeSettingsViewModel.class, (Provider<ViewModel>) (Provider) pinCodeSettingsViewModelProvider).put(PinCodeViewModel.class, (Provider<ViewModel>) (Provider) pinCodeViewModelProvider).put(ProfileEditorViewModel.class, (Provider<ViewModel>) (Provider) profileEditorViewModelProvider).put(GroupConversationDetailsViewModel.class, (Provider<ViewModel>) (Provider) groupConversationDetailsViewModelProvider).put(GroupConversationCreateViewModel.class, (Provider<ViewModel>) (Provider) groupConversationCreateViewModelProvider).put(InformationViewModel.class, (Provider<ViewModel>) (Provider) informationViewModelProvider).put(MoreViewModel.class, (Provider<ViewModel>) (Provider) moreViewModelProvider).put(NotificationsViewModel.class, (Provider<ViewModel>) (Provider) notificationsViewModelProvider).put(PostEditorViewModel.class, (Provider<ViewModel>) (Provider) postEditorViewModelProvider).put(StreamDetailsViewModel.class, (Provider<ViewModel>) (Provider) streamDetailsViewModelProvider).put(UserDirectoryViewModel.class, (Provider<ViewModel>) (Provider) userDirectoryViewModelProvider).put(VideoViewModel.class, (Provider<ViewModel>) (Provider) videoViewModelProvider).build();
    // Both factories read the same map provider, so they resolve the same set of ViewModel
    // classes. DoubleCheck keeps one instance for the life of this component.
    this.uIViewModelProviderFactoryProvider = DoubleCheck.provider(UIViewModelProviderFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // This is a separate DoubleCheck wrapper from the one above, so it yields its own single
    // instance, distinct from uiViewModelProviderFactory().
    this.provideViewModelProviderFactoryProvider = DoubleCheck.provider(UIModule_ProvideViewModelProviderFactoryFactory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public Analytics analytics() {
    // checkNotNullFromComponent throws if the core component returns null, so callers never
    // receive null here.
    return Preconditions.checkNotNullFromComponent(coreComponent.analytics());
  }

  @Override
  public APIManager apiManager() {
    return Preconditions.checkNotNullFromComponent(coreComponent.apiManager());
  }

  @Override
  public AppLifecycleObserver appLifecycleObserver() {
    return Preconditions.checkNotNullFromComponent(coreComponent.appLifecycleObserver());
  }

  @Override
  public AppLockController appLockController() {
    // Goes through a stored provider, unlike the members above that forward to coreComponent on
    // each call.
    return appLockControllerProvider.get();
  }

  @Override
  public AppPreferences appPreferences() {
    return Preconditions.checkNotNullFromComponent(coreComponent.appPreferences());
  }

  @Override
  public AppStateHelper appStateHelper() {
    return appStateHelperProvider.get();
  }

  @Override
  public ArtifactRepository artifactRepository() {
    return Preconditions.checkNotNullFromComponent(coreComponent.artifactRepository());
  }

  @Override
  public AudioRecorderFactory audioRecorderFactory() {
    // A new factory is created on every call. Nothing is cached.
    return new AudioRecorderFactory();
  }

  @Override
  public AudioPlayer audioPlayer() {
    // Builds a fresh player from the core context on each call. Instances are not shared.
    return UIModule_ProvideAudioPlayerFactory.provideAudioPlayer(Preconditions.checkNotNullFromComponent(coreComponent.context()));
  }

  @Override
  public AuthenticationErrorManager authenticationErrorManager() {
    return Preconditions.checkNotNullFromComponent(coreComponent.authenticationErrorManager());
  }

  @Override
  public BeekeeperClient beekeeperClient() {
    return Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient());
  }

  @Override
  public BeekeeperColors beekeeperColors() {
    return beekeeperColorsProvider.get();
  }

  @Override
  public BeekeeperConfig beekeeperConfig() {
    return Preconditions.checkNotNullFromComponent(coreComponent.beekeeperConfig());
  }

  @Override
  public BeekeeperCredentials beekeeperCredentials() {
    return Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials());
  }

  @Override
  public BeekeeperRouter beekeeperRouter() {
    return beekeeperRouterProvider.get();
  }

  @Override
  public CacheFileManager cacheFileManager() {
    return Preconditions.checkNotNullFromComponent(coreComponent.cacheFileManager());
  }

  @Override
  public Clock clock() {
    return Preconditions.checkNotNullFromComponent(coreComponent.clock());
  }

  @Override
  public ConfigDAO configDAO() {
    return Preconditions.checkNotNullFromComponent(coreComponent.configDAO());
  }

  @Override
  public ConfigRepository configRepository() {
    return Preconditions.checkNotNullFromComponent(coreComponent.configRepository());
  }

  @Override
  public ConnectivityService connectivityService() {
    return Preconditions.checkNotNullFromComponent(coreComponent.connectivityService());
  }

  @Override
  public Context context() {
    return Preconditions.checkNotNullFromComponent(coreComponent.context());
  }

  @Override
  public DeviceUtils deviceUtils() {
    return provideDeviceUtilsProvider.get();
  }

  @Override
  public ErrorHandler errorHandler() {
    return errorHandlerProvider.get();
  }

  @Override
  public FeatureFlags featureFlags() {
    return Preconditions.checkNotNullFromComponent(coreComponent.featureFlags());
  }

  @Override
  public FileDAO fileDAO() {
    return Preconditions.checkNotNullFromComponent(coreComponent.fileDAO());
  }

  @Override
  public FileDownloadUtils fileDownloadUtils() {
    return Preconditions.checkNotNullFromComponent(coreComponent.fileDownloadUtils());
  }

  @Override
  public FileRepository fileRepository() {
    return Preconditions.checkNotNullFromComponent(coreComponent.fileRepository());
  }

  @Override
  public FileUtils fileUtils() {
    return Preconditions.checkNotNullFromComponent(coreComponent.fileUtils());
  }

  @Override
  public FileUploadUseCase fileUploadUseCase() {
    // Builds a new use case on each call, with the core context, file repository and scheduler
    // plus the result of starter().
    return new FileUploadUseCase(Preconditions.checkNotNullFromComponent(coreComponent.context()),Preconditions.checkNotNullFromComponent(coreComponent.fileRepository()),starter(),Preconditions.checkNotNullFromComponent(coreComponent.schedulerProvider()));
  }

  @Override
  public GlobalUploadObserver globalUploadObserver() {
    return globalUploadObserverProvider.get();
  }

  @Override
  public HomeTabProvider homeTabProvider() {
    return provideHomeTabProvider.get();
  }

  @Override
  public LanguageUtils languageUtils() {
    return Preconditions.checkNotNullFromComponent(coreComponent.languageUtils());
  }

  @Override
  public LogoutManager logoutManager() {
    // Builds a new LogoutManager on every call. Its UserSessionAnalytics is also new each time,
    // while the badge, app state and app lock parts come from this component's providers. Any null
    // core dependency fails here before construction.
    return new LogoutManager(Preconditions.checkNotNullFromComponent(coreComponent.context()),Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()),Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()),Preconditions.checkNotNullFromComponent(coreComponent.apiManager()),Preconditions.checkNotNullFromComponent(coreComponent.analytics()),new UserSessionAnalytics(),Preconditions.checkNotNullFromComponent(coreComponent.userPreferences()),Preconditions.checkNotNullFromComponent(coreComponent.appPreferences()),Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()),launcherNotificationBadgeManagerProvider.get(),pushNotificationPublisher(),appStateHelperProvider.get(),appLockControllerProvider.get());
  }

  @Override
  public ObserveFileDownloadsUseCase observeFileDownloadsUseCase() {
    // New instance per call, wrapping the core file repository.
    return new ObserveFileDownloadsUseCase(Preconditions.checkNotNullFromComponent(coreComponent.fileRepository()));
  }

  @Override
  public PendoWrapper pendoWrapper() {
    return Preconditions.checkNotNullFromComponent(coreComponent.pendoWrapper());
  }

  @Override
  public PermissionChecker permissionChecker() {
    // New checker per call, bound to the core context.
    return new PermissionChecker(Preconditions.checkNotNullFromComponent(coreComponent.context()));
  }

  @Override
  public ProfileRepository profileRepository() {
    return Preconditions.checkNotNullFromComponent(coreComponent.profileRepository());
  }

  @Override
  public ProfileServiceProvider profileServiceProvider() {
    return Preconditions.checkNotNullFromComponent(coreComponent.profileServiceProvider());
  }

  @Override
  public PushNotificationHandler pushNotificationHandler() {
    return pushNotificationHandlerProvider.get();
  }

  @Override
  public ResourceUtils resourceUtils() {
    return provideResourceUtilsProvider.get();
  }

  @Override
  public SchedulerProvider schedulerProvider() {
    return Preconditions.checkNotNullFromComponent(coreComponent.schedulerProvider());
  }

  @Override
  public SharingAnalytics sharingAnalytics() {
    return sharingAnalyticsProvider.get();
  }

  @Override
  public SharingTargetProvider sharingTargetProvider() {
    // The field named sharingTargetProvider holds the Provider, and this method of the same name
    // returns its value.
    return sharingTargetProvider.get();
  }

  @Override
  public UserPreferences userPreferences() {
    return Preconditions.checkNotNullFromComponent(coreComponent.userPreferences());
  }

  @Override
  public UIViewModelProviderFactory uiViewModelProviderFactory() {
    // Returns the DoubleCheck-wrapped factory, so repeated calls give the same instance.
    return uIViewModelProviderFactoryProvider.get();
  }

  @Override
  public WorkUtil workUtil() {
    return Preconditions.checkNotNullFromComponent(coreComponent.workUtil());
  }

  @Override
  public void inject(AccountManagerHelper accountManagerHelper) {
    // Member injection is delegated to a helper that fills the fields of the passed object. The
    // same pattern is used for the other inject overloads below.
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

  @Override
  public void inject(FileAttachmentView fileAttachmentView) {
    injectFileAttachmentView(fileAttachmentView);
  }
}
