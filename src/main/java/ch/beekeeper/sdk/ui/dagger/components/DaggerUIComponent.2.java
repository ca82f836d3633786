package ch.beekeeper.sdk.ui.dagger.components;

import android.app.Application;
import android.content.Context;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.PendoWrapper;
import ch.beekeeper.sdk.core.analytics.domains.NavigationExtensionsAnalytics_Factory;
import ch.beekeeper.sdk.core.analytics.domains.NotificationsAnalytics_Factory;
import ch.beekeeper.sdk.core.analytics.domains.PinCodeAnalytics_Factory;
import ch.beekeeper.sdk.core.analytics.domains.StreamsAnalytics_Factory;
import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics_Factory;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.dagger.components.CoreComponent;
import ch.beekeeper.sdk.core.database.RealmFactory_Factory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler_Factory;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository;
import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository;
import ch.beekeeper.sdk.core.domains.streams.comments.CommentRepository;
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository_Factory;
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository_Factory;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.compressors.VideoCompressor_Factory;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics_Factory;
import ch.beekeeper.sdk.ui.authentication.LogoutManager;
import ch.beekeeper.sdk.ui.authentication.LogoutManager_Factory;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.config.BeekeeperColors_Factory;
import ch.beekeeper.sdk.ui.controllers.ConfigController;
import ch.beekeeper.sdk.ui.controllers.ConfigController_Factory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideAppLockStorageFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideDeviceBiometricsFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideDeviceUtilsFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideHomeTabProviderFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvidePushNotificationPublisherFactory;
import ch.beekeeper.sdk.ui.dagger.modules.UIModule_ProvideResourceUtilsFactory;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.files.usecases.GetFileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.GetFileUploadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileUploadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.files.usecases.UpdateFileUploadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.information.usecases.BeekeeperPrivacyPolicyNameUseCase;
import ch.beekeeper.sdk.ui.domains.information.usecases.BeekeeperPrivacyPolicyNameUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyNameUseCase;
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyNameUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyPrivacyPolicyNameUseCase;
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyPrivacyPolicyNameUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.information.usecases.VersionNameUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.information.viewmodels.InformationViewModel;
import ch.beekeeper.sdk.ui.domains.information.viewmodels.InformationViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.more.usecases.ClickNavigationExtensionUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.ClickNavigationExtensionUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.more.usecases.FetchNavigationExtensionsUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.FetchNavigationExtensionsUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.more.usecases.GetMoreAdapterItemsUseCase;
import ch.beekeeper.sdk.ui.domains.more.usecases.GetMoreAdapterItemsUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.more.usecases.UpdateNavigationExtensionsIfNeededUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.more.viewmodels.MoreViewModel;
import ch.beekeeper.sdk.ui.domains.more.viewmodels.MoreViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.ClearPushNotificationsUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.ClearPushNotificationsUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.FetchNotificationsUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.FetchNotificationsUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.MarkAllNotificationsAsReadUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.MarkAllNotificationsAsReadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.ResetNotificationCountUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.UpdateNotificationsIfNeededUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.notifications.viewmodels.NotificationsViewModel;
import ch.beekeeper.sdk.ui.domains.notifications.viewmodels.NotificationsViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ClearFilteredProfilesUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ClearFilteredProfilesUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ObserveProfilesUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ObserveProfilesUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfilePaginatorFactory_Factory;
import ch.beekeeper.sdk.ui.domains.streams.comments.viewmodels.CommentEditorViewModel;
import ch.beekeeper.sdk.ui.domains.streams.comments.viewmodels.CommentEditorViewModel_Factory;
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
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.PreProcessVideoBeforeUploadUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveFileUploadFromPostDraftUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveMediumFromPostDraftUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveTooBigMediaFromPostDraftUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RetryUploadingFileUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.SavePostUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.GetStreamUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.GetStreamUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.IsStreamAdminUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.IsStreamAdminUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels.PostEditorViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.ChangeStreamSubscriptionUseCase;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.ChangeStreamSubscriptionUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.UpdateStreamIfNeededUseCase_Factory;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewmodels.StreamDetailsViewModel_Factory;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase_Factory;
import ch.beekeeper.sdk.ui.pincode.AppLockController;
import ch.beekeeper.sdk.ui.pincode.AppLockController_Factory;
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
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler_Factory;
import ch.beekeeper.sdk.ui.services.upload.FileUploadService_Starter_Factory;
import ch.beekeeper.sdk.ui.services.upload.GlobalUploadObserver;
import ch.beekeeper.sdk.ui.services.upload.GlobalUploadObserver_Factory;
import ch.beekeeper.sdk.ui.sharing.SharingTargetProvider_Factory;
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter;
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter_Factory;
import ch.beekeeper.sdk.ui.usecases.dialog.GetDiscardWarningDialogUseCase_Factory;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;
import ch.beekeeper.sdk.ui.utils.AppStateHelper_Factory;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;
import ch.beekeeper.sdk.ui.utils.ErrorHandler_Factory;
import ch.beekeeper.sdk.ui.utils.LauncherNotificationBadgeManager;
import ch.beekeeper.sdk.ui.utils.LauncherNotificationBadgeManager_Factory;
import ch.beekeeper.sdk.ui.viewmodels.GroupConversationCreateViewModel;
import ch.beekeeper.sdk.ui.viewmodels.GroupConversationCreateViewModel_Factory;
import ch.beekeeper.sdk.ui.viewmodels.GroupConversationDetailsViewModel;
import ch.beekeeper.sdk.ui.viewmodels.GroupConversationDetailsViewModel_Factory;
import ch.beekeeper.sdk.ui.viewmodels.ProfileEditorViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Holds one Provider per binding of the UI graph, wired once in initialize from a CoreComponent
 * and the Application. Bindings taken from CoreComponent are reached through small adapter
 * providers, so this component never owns their lifetime; it only forwards each get() to the core
 * graph.
 */
public final class DaggerUIComponent implements UIComponent {

  private Provider<Context> contextProvider;

  private Provider<BeekeeperCredentials> beekeeperCredentialsProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<APIManager> apiManagerProvider;

  private Provider<AppStateHelper> appStateHelperProvider;

  private Provider<AppLockController> appLockControllerProvider;

  private Provider<LogoutManager> logoutManagerProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private Provider<FileRepository> fileRepositoryProvider;

  private Provider<FileUploadUseCase> fileUploadUseCaseProvider;

  private Provider<BeekeeperConfig> beekeeperConfigProvider;

  private Provider<GetOrCreatePostDraftUseCase> getOrCreatePostDraftUseCaseProvider;

  private Provider<CreateOrUpdatePostDraftUseCase> createOrUpdatePostDraftUseCaseProvider;

  private Provider<FileUtils> fileUtilsProvider;

  private Provider<AddMediaToPostDraftUseCase> addMediaToPostDraftUseCaseProvider;

  private Provider<GetMediumTooBigDialogUseCase> getMediumTooBigDialogUseCaseProvider;

  private Provider<DeletePostDraftUseCase> deletePostDraftUseCaseProvider;

  private Provider<GetStreamUseCase> getStreamUseCaseProvider;

  private Provider<IsStreamAdminUseCase> isStreamAdminUseCaseProvider;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<NavigationExtensionRepository> navigationExtensionRepositoryProvider;

  private Provider<ClearPushNotificationsUseCase> clearPushNotificationsUseCaseProvider;

  private Provider<Application> applicationProvider;

  private Provider<FeatureFlags> featureFlagsProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<PinCodeSettingsViewModel> pinCodeSettingsViewModelProvider;

  private Provider<ObserveProfilesUseCase> observeProfilesUseCaseProvider;

  private Provider<ClearFilteredProfilesUseCase> clearFilteredProfilesUseCaseProvider;

  private Provider<CommentEditorViewModel> commentEditorViewModelProvider;

  private Provider<PinCodeViewModel> pinCodeViewModelProvider;

  private Provider<GetPostUseCase> getPostUseCaseProvider;

  private Provider<FetchNotificationsUseCase> fetchNotificationsUseCaseProvider;

  private Provider<MarkAllNotificationsAsReadUseCase> markAllNotificationsAsReadUseCaseProvider;

  private Provider<NotificationsViewModel> notificationsViewModelProvider;

  private Provider<FetchNavigationExtensionsUseCase> fetchNavigationExtensionsUseCaseProvider;

  private Provider<GetMoreAdapterItemsUseCase> getMoreAdapterItemsUseCaseProvider;

  private Provider<ClickNavigationExtensionUseCase> clickNavigationExtensionUseCaseProvider;

  private Provider<MoreViewModel> moreViewModelProvider;

  private Provider<GlobalUploadObserver> globalUploadObserverProvider;

  private Provider<InformationViewModel> informationViewModelProvider;

  private Provider<BeekeeperPrivacyPolicyNameUseCase> beekeeperPrivacyPolicyNameUseCaseProvider;

  private Provider<CompanyNameUseCase> companyNameUseCaseProvider;

  private Provider<CompanyPrivacyPolicyNameUseCase> companyPrivacyPolicyNameUseCaseProvider;

  private Provider<BeekeeperClient> beekeeperClientProvider;

  private Provider<ConfigController> configControllerProvider;

  private Provider<CreatePinCodeViewModel> createPinCodeViewModelProvider;

  private Provider<EnableBiometricsViewModel> enableBiometricsViewModelProvider;

  private Provider<ForgotPinCodeViewModel> forgotPinCodeViewModelProvider;

  private Provider<ObserveFileUploadUseCase> observeFileUploadUseCaseProvider;

  private Provider<GroupConversationDetailsViewModel> groupConversationDetailsViewModelProvider;

  private Provider<GroupConversationCreateViewModel> groupConversationCreateViewModelProvider;

  private Provider<BeekeeperColors> beekeeperColorsProvider;

  private Provider<ChangeStreamSubscriptionUseCase> changeStreamSubscriptionUseCaseProvider;

  private Provider<BeekeeperRouter> beekeeperRouterProvider;

  private Provider<ConnectivityService> connectivityServiceProvider;

  private Provider<GetFileUploadUseCase> getFileUploadUseCaseProvider;

  private Provider<LauncherNotificationBadgeManager> launcherNotificationBadgeManagerProvider;

  private Provider<PendoWrapper> pendoWrapperProvider;

  /**
   * Wiring order matters: every provider must be assigned before any later factory receives it,
   * because each Factory.create call captures the Provider reference it is handed. If a field were
   * still null at that point, the factory would keep the null and fail on its first get(). Any new
   * binding must therefore go below all the providers it depends on.
   */
  private void initialize(final CoreComponent coreComponentParam,
      final Application applicationParam) {
    // Context comes from the core graph and is the first thing wired, because the biometrics, app
    // lock storage, colors, device utils, badge, upload starter, Realm and video compressor
    // bindings below all need it.
    this.contextProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_context(
        coreComponentParam);
    // Wrapped in DoubleCheck, so the first get() builds the instance and every later get() returns
    // that same object, and concurrent first calls still yield a single instance. Bindings without
    // this wrapper build a new object on each get().
    this.provideDeviceBiometricsProvider = DoubleCheck.provider(
        UIModule_ProvideDeviceBiometricsFactory.create(this.contextProvider));
    this.provideAppLockStorageProvider = DoubleCheck.provider(
        UIModule_ProvideAppLockStorageFactory.create(this.contextProvider));
    this.analyticsProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_analytics(
        coreComponentParam);
    // The app lock controller is a single instance shared by the app state helper, logout manager
    // and every pin code and biometrics view model below. A lock state held in it is therefore
    // seen by all of them. PinCodeAnalytics gets a fresh instance per get() because its factory is
    // not wrapped.
    this.appLockControllerProvider = DoubleCheck.provider(
        AppLockController_Factory.create(provideDeviceBiometricsProvider,
            provideAppLockStorageProvider, PinCodeAnalytics_Factory.create(),
            this.analyticsProvider));
    this.userPreferencesProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_userPreferences(
        coreComponentParam);
    this.featureFlagsProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_featureFlags(
        coreComponentParam);
    // Colors depend on user preferences, so that binding has to be wired first. Because the
    // instance is cached, colors read at the first get() stay fixed for this component unless
    // BeekeeperColors re-reads preferences on its own.
    this.beekeeperColorsProvider = DoubleCheck.provider(
        BeekeeperColors_Factory.create(this.contextProvider, this.userPreferencesProvider));
    this.beekeeperCredentialsProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_beekeeperCredentials(
        coreComponentParam);
    this.pendoWrapperProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_pendoWrapper(
        coreComponentParam);
    // Needs user preferences, feature flags, colors, credentials, analytics, the app lock
    // controller and the Pendo wrapper, so all seven are assigned above. Config controller and
    // logout manager later take this same cached instance.
    this.appStateHelperProvider = DoubleCheck.provider(AppStateHelper_Factory.create(userPreferencesProvider,
        featureFlagsProvider, beekeeperColorsProvider, beekeeperCredentialsProvider,
        this.analyticsProvider, appLockControllerProvider, pendoWrapperProvider));
    this.beekeeperRouterProvider = DoubleCheck.provider(
        BeekeeperRouter_Factory.create(this.beekeeperCredentialsProvider));
    this.provideDeviceUtilsProvider = DoubleCheck.provider(UIModule_ProvideDeviceUtilsFactory.create(this.contextProvider));
    this.connectivityServiceProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_connectivityService(coreComponentParam);
    this.errorHandlerProvider = DoubleCheck.provider(ErrorHandler_Factory.create(this.connectivityServiceProvider));
    this.fileRepositoryProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_fileRepository(coreComponentParam);
    // Not wrapped, so each get() creates a new use case, while the global upload observer that
    // captures it is cached and therefore keeps the first one it receives for its whole life.
    this.updateFileUploadUseCaseProvider =         UpdateFileUploadUseCase_Factory.create(this.fileRepositoryProvider);
    // The upload service starter is unscoped and is passed to many upload and draft use cases
    // below. Each of them gets its own starter object, all built from the same Context.
    this.starterProvider = FileUploadService_Starter_Factory.create(contextProvider);
    this.globalUploadObserverProvider =         DoubleCheck.provider(GlobalUploadObserver_Factory.create(updateFileUploadUseCaseProvider, starterProvider));
    this.provideHomeTabProvider =         DoubleCheck.provider(UIModule_ProvideHomeTabProviderFactory.create(featureFlagsProvider));
    this.launcherNotificationBadgeManagerProvider =         DoubleCheck.provider(LauncherNotificationBadgeManager_Factory.create(contextProvider));
    // The publisher is unscoped, while the push notification handler that uses it is cached. The
    // handler thus holds one publisher, whereas the logout manager, which is unscoped, builds a
    // fresh publisher each time it is created.
    this.providePushNotificationPublisherProvider =         UIModule_ProvidePushNotificationPublisherFactory.create(contextProvider, beekeeperCredentialsProvider, beekeeperColorsProvider);
    this.pushNotificationHandlerProvider = DoubleCheck.provider(PushNotificationHandler_Factory.create(contextProvider, providePushNotificationPublisherProvider));
    this.provideResourceUtilsProvider =         DoubleCheck.provider(UIModule_ProvideResourceUtilsFactory.create(contextProvider));
    this.sharingAnalyticsProvider =         DoubleCheck.provider(SharingAnalytics_Factory.create());
    this.sharingTargetProvider =         DoubleCheck.provider(SharingTargetProvider_Factory.create(featureFlagsProvider));
    // The Application passed to initialize is wrapped as a constant provider; every view model
    // factory below receives this one instance.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.commentRepositoryProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_commentRepository(coreComponentParam);
    // View model providers are unscoped: each get() builds a new view model. Keeping one per
    // screen is left to whoever calls them.
    this.commentEditorViewModelProvider =         CommentEditorViewModel_Factory.create(applicationProvider, commentRepositoryProvider, StreamsAnalytics_Factory.create(),GetDiscardWarningDialogUseCase_Factory.create());
    this.realmFactoryProvider = RealmFactory_Factory.create(this.contextProvider);
    this.beekeeperClientProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_beekeeperClient(coreComponentParam);
    this.apiManagerProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_apiManager(coreComponentParam);
    this.realmTransactionHandlerProvider = RealmTransactionHandler_Factory.create(this.contextProvider);
    // Built fresh on each get(), so the pin code view models each receive their own config
    // controller. All of them share the cached app state helper and the core bindings behind the
    // Realm and client providers.
    this.configControllerProvider = ConfigController_Factory.create(contextProvider, realmFactoryProvider, beekeeperClientProvider, apiManagerProvider, connectivityServiceProvider, realmTransactionHandlerProvider, userPreferencesProvider, appStateHelperProvider);
    this.createPinCodeViewModelProvider =         CreatePinCodeViewModel_Factory.create(applicationProvider, appLockControllerProvider, configControllerProvider, PinCodeAnalytics_Factory.create());
    this.enableBiometricsViewModelProvider = EnableBiometricsViewModel_Factory.create(applicationProvider, appLockControllerProvider);
    this.appPreferencesProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_appPreferences(coreComponentParam);
    // Logout draws on thirteen bindings. The badge manager, push publisher, app state helper and
    // app lock controller must already be assigned here, which is why this line sits after all of
    // them.
    this.logoutManagerProvider =         LogoutManager_Factory.create(contextProvider, beekeeperClientProvider, beekeeperCredentialsProvider, apiManagerProvider, analyticsProvider, UserSessionAnalytics_Factory.create(), userPreferencesProvider, appPreferencesProvider, featureFlagsProvider, launcherNotificationBadgeManagerProvider, providePushNotificationPublisherProvider, appStateHelperProvider, appLockControllerProvider);
    this.forgotPinCodeViewModelProvider =         ForgotPinCodeViewModel_Factory.create(applicationProvider, appLockControllerProvider, errorHandlerProvider, logoutManagerProvider);
    this.pinCodeSettingsViewModelProvider =         PinCodeSettingsViewModel_Factory.create(applicationProvider, appLockControllerProvider, configControllerProvider);
    this.pinCodeViewModelProvider = PinCodeViewModel_Factory.create(applicationProvider, appLockControllerProvider, configControllerProvider);
    this.schedulerProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_schedulerProvider(coreComponentParam);
    // The scheduler provider comes from the core graph and has to be assigned just above, since
    // the file upload, more items, save post and post editor bindings capture it.
    this.fileUploadUseCaseProvider = FileUploadUseCase_Factory.create(contextProvider, fileRepositoryProvider, starterProvider, schedulerProvider);
    this.observeFileUploadUseCaseProvider = ObserveFileUploadUseCase_Factory.create(this.fileRepositoryProvider);
    this.profileEditorViewModelProvider = ProfileEditorViewModel_Factory.create(applicationProvider, fileUploadUseCaseProvider, observeFileUploadUseCaseProvider);
    this.groupConversationDetailsViewModelProvider = GroupConversationDetailsViewModel_Factory.create(applicationProvider, fileUploadUseCaseProvider, observeFileUploadUseCaseProvider);
    this.groupConversationCreateViewModelProvider = GroupConversationCreateViewModel_Factory.create(applicationProvider, fileUploadUseCaseProvider, observeFileUploadUseCaseProvider);
    this.beekeeperPrivacyPolicyNameUseCaseProvider = BeekeeperPrivacyPolicyNameUseCase_Factory.create(featureFlagsProvider);
    this.companyNameUseCaseProvider = CompanyNameUseCase_Factory.create(userPreferencesProvider);
    // The company privacy policy name depends on the company name use case, so that one is wired
    // on the previous line.
    this.companyPrivacyPolicyNameUseCaseProvider = CompanyPrivacyPolicyNameUseCase_Factory.create(featureFlagsProvider, companyNameUseCaseProvider);
    this.beekeeperConfigProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_beekeeperConfig(coreComponentParam);
    this.versionNameUseCaseProvider = VersionNameUseCase_Factory.create(beekeeperConfigProvider);
    this.informationViewModelProvider = InformationViewModel_Factory.create(applicationProvider, beekeeperPrivacyPolicyNameUseCaseProvider, companyPrivacyPolicyNameUseCaseProvider, companyNameUseCaseProvider, versionNameUseCaseProvider);
    this.configRepositoryProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_configRepository(coreComponentParam);
    this.navigationExtensionRepositoryProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_navigationExtensionRepository(coreComponentParam);
    // Reads both the config and the navigation extension repositories, so both core adapters are
    // assigned directly above.
    this.getMoreAdapterItemsUseCaseProvider = GetMoreAdapterItemsUseCase_Factory.create(featureFlagsProvider, configRepositoryProvider, navigationExtensionRepositoryProvider, schedulerProvider);
    this.clickNavigationExtensionUseCaseProvider = ClickNavigationExtensionUseCase_Factory.create(navigationExtensionRepositoryProvider, NavigationExtensionsAnalytics_Factory.create());
    this.updateNavigationExtensionsIfNeededUseCaseProvider = UpdateNavigationExtensionsIfNeededUseCase_Factory.create(navigationExtensionRepositoryProvider, connectivityServiceProvider);
    this.fetchNavigationExtensionsUseCaseProvider = FetchNavigationExtensionsUseCase_Factory.create(navigationExtensionRepositoryProvider);
    this.moreViewModelProvider = MoreViewModel_Factory.create(applicationProvider, featureFlagsProvider, getMoreAdapterItemsUseCaseProvider, clickNavigationExtensionUseCaseProvider, updateNavigationExtensionsIfNeededUseCaseProvider, fetchNavigationExtensionsUseCaseProvider, userPreferencesProvider);
    this.notificationRepositoryProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_notificationRepository(coreComponentParam);
    this.fetchNotificationsUseCaseProvider = FetchNotificationsUseCase_Factory.create(notificationRepositoryProvider);
    this.updateNotificationsIfNeededUseCaseProvider = UpdateNotificationsIfNeededUseCase_Factory.create(notificationRepositoryProvider, connectivityServiceProvider);
    this.markAllNotificationsAsReadUseCaseProvider = MarkAllNotificationsAsReadUseCase_Factory.create(notificationRepositoryProvider);
    // Clears notifications through the cached push notification handler, so it works on the same
    // handler instance as the rest of the component.
    this.clearPushNotificationsUseCaseProvider = ClearPushNotificationsUseCase_Factory.create(pushNotificationHandlerProvider);
    this.statusRepositoryProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_statusRepository(coreComponentParam);
    this.resetNotificationCountUseCaseProvider = ResetNotificationCountUseCase_Factory.create(statusRepositoryProvider);
    this.notificationsViewModelProvider = NotificationsViewModel_Factory.create(applicationProvider, notificationRepositoryProvider, fetchNotificationsUseCaseProvider, updateNotificationsIfNeededUseCaseProvider, markAllNotificationsAsReadUseCaseProvider, clearPushNotificationsUseCaseProvider, resetNotificationCountUseCaseProvider, NotificationsAnalytics_Factory.create());
    this.postDAOProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_postDAO(coreComponentParam);
    this.postServiceProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_postServiceProvider(coreComponentParam);
    // The post repository is assembled here from the core DAO and service providers rather than
    // taken from the core graph. It is unscoped, so each use case that asks for it gets a new
    // repository over the same DAO and service.
    this.postRepositoryProvider = PostRepository_Factory.create(postDAOProvider, postServiceProvider);
    this.getPostUseCaseProvider = GetPostUseCase_Factory.create(postRepositoryProvider);
    this.postDraftDAOProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_postDraftDAO(coreComponentParam);
    this.postDraftRepositoryProvider = PostDraftRepository_Factory.create(postDraftDAOProvider);
    // Getting or creating a draft can fall back to fetching the post, so the get post use case is
    // wired before it.
    this.getOrCreatePostDraftUseCaseProvider = GetOrCreatePostDraftUseCase_Factory.create(postDraftRepositoryProvider, getPostUseCaseProvider);
    this.createOrUpdatePostDraftUseCaseProvider = CreateOrUpdatePostDraftUseCase_Factory.create(postDraftRepositoryProvider);
    this.fileUtilsProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_fileUtils(coreComponentParam);
    this.getFileUploadUseCaseProvider = GetFileUploadUseCase_Factory.create(fileRepositoryProvider);
    this.videoCompressorProvider = VideoCompressor_Factory.create(contextProvider);
    // Video preprocessing combines the upload lookup, the file repository, the starter and the
    // compressor. Adding media to a draft depends on it, so it is wired first.
    this.preProcessVideoBeforeUploadUseCaseProvider = PreProcessVideoBeforeUploadUseCase_Factory.create(getFileUploadUseCaseProvider, fileRepositoryProvider, starterProvider, videoCompressorProvider);
    this.addMediaToPostDraftUseCaseProvider = AddMediaToPostDraftUseCase_Factory.create(postDraftRepositoryProvider, fileUploadUseCaseProvider, fileUtilsProvider, provideResourceUtilsProvider, starterProvider, preProcessVideoBeforeUploadUseCaseProvider);
    this.removeMediumFromPostDraftUseCaseProvider = RemoveMediumFromPostDraftUseCase_Factory.create(postDraftRepositoryProvider);
    this.removeFileUploadFromPostDraftUseCaseProvider = RemoveFileUploadFromPostDraftUseCase_Factory.create(postDraftRepositoryProvider, starterProvider);
    this.removeTooBigMediaFromPostDraftUseCaseProvider = RemoveTooBigMediaFromPostDraftUseCase_Factory.create(postDraftRepositoryProvider);
    this.retryUploadingFileUseCaseProvider = RetryUploadingFileUseCase_Factory.create(fileRepositoryProvider, starterProvider);
    this.getMediumTooBigDialogUseCaseProvider = GetMediumTooBigDialogUseCase_Factory.create(contextProvider);
    this.deletePostDraftUseCaseProvider = DeletePostDraftUseCase_Factory.create(postDraftRepositoryProvider, fileRepositoryProvider, starterProvider);
    this.savePostUseCaseProvider = SavePostUseCase_Factory.create(postRepositoryProvider, schedulerProvider, StreamsAnalytics_Factory.create());
    this.streamRepositoryProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_streamRepository(coreComponentParam);
    this.getStreamUseCaseProvider = GetStreamUseCase_Factory.create(streamRepositoryProvider);
    this.getCurrentUserUseCaseProvider = GetCurrentUserUseCase_Factory.create(configRepositoryProvider);
    // Admin status needs both the stream and the current user, so both use cases are created on
    // the lines above.
    this.isStreamAdminUseCaseProvider = IsStreamAdminUseCase_Factory.create(getStreamUseCaseProvider, getCurrentUserUseCaseProvider);
    // The post editor takes twenty-five dependencies in the exact order of its factory's create
    // signature. Reordering arguments of the same type would compile and still swap the bindings.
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
    // Stream details shares the core stream repository with the subscription and refresh use
    // cases, so all three act on the same repository binding.
    this.streamDetailsViewModelProvider = StreamDetailsViewModel_Factory.create(applicationProvider, streamRepositoryProvider, changeStreamSubscriptionUseCaseProvider, updateStreamIfNeededUseCaseProvider);
    this.profileRepositoryProvider = new ch_beekeeper_sdk_core_dagger_components_CoreComponent_profileRepository(coreComponentParam);
    this.observeProfilesUseCaseProvider = ObserveProfilesUseCase_Factory.create(profileRepositoryProvider);
    this.clearFilteredProfilesUseCaseProvider = ClearFilteredProfilesUseCase_Factory.create(profileRepositoryProvider);
    // The profile paginator factory and the two profile use cases all read from the one core
    // profile repository binding.
    this.profilePaginatorFactoryProvider = ProfilePaginatorFactory_Factory.create(profileRepositoryProvider);
  }

}
