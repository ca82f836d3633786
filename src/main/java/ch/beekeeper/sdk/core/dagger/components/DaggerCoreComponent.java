/*
 * Builds the core SDK object graph for one Application and hands its objects out through the
 * CoreComponent accessors. The constructor only wires Provider chains in initialize. Nothing is
 * built until an accessor or injector calls get, and each DoubleCheck-wrapped provider then keeps
 * its first instance for the life of this component. Networking runs from credentials and an
 * authentication interceptor into one Retrofit instance. That instance feeds the token manager,
 * APIManager and BeekeeperClient, which back the domain service providers. Realm-backed DAOs and
 * repositories are rebuilt on every call, while three nested subcomponent classes borrow this
 * component's providers to fill fields of services, a broadcast receiver and a worker.
 */
package ch.beekeeper.sdk.core.dagger.components;

import android.app.Application;
import android.content.Context;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.PendoWrapper;
import ch.beekeeper.sdk.core.analytics.PendoWrapper_Factory;
import ch.beekeeper.sdk.core.analytics.domains.LegacyChatAnalytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials_Factory;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.APIManager_Factory;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient_Factory;
import ch.beekeeper.sdk.core.client.v2.TokenManager;
import ch.beekeeper.sdk.core.client.v2.interceptors.APIAuthenticationInterceptor;
import ch.beekeeper.sdk.core.client.v2.interceptors.APIAuthenticationInterceptor_Factory;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.config.BeekeeperConfig_Factory;
import ch.beekeeper.sdk.core.dagger.components.subcomponents.CoreBroadcastReceiverSubcomponent;
import ch.beekeeper.sdk.core.dagger.components.subcomponents.CoreServiceSubcomponent;
import ch.beekeeper.sdk.core.dagger.components.subcomponents.CoreWorkerSubcomponent;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideAnalyticsFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideClockFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideCommentDAOFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideConfigDAOFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideContextFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideDraftPostDAOFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideFileDAOFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideFileDownloadUtilsFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideFileUtilsFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideNavigationExtensionDAOFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideNotificationDAOFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvidePostDAOFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideProfileDAOFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideRetrofitFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideSchedulerProviderFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideStatusDAOFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideStreamDAOFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideTokenManagerFactory;
import ch.beekeeper.sdk.core.dagger.modules.CoreModule_ProvideVideoDAOFactory;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmFileManager;
import ch.beekeeper.sdk.core.database.RealmFileManager_MembersInjector;
import ch.beekeeper.sdk.core.database.RealmPreferences;
import ch.beekeeper.sdk.core.database.RealmPreferences_Factory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.artifacts.ArtifactRepository;
import ch.beekeeper.sdk.core.domains.artifacts.ArtifactServiceProvider;
import ch.beekeeper.sdk.core.domains.artifacts.ArtifactServiceProvider_Factory;
import ch.beekeeper.sdk.core.domains.config.ConfigDAO;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.domains.files.FileDAO;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.domains.files.broadcastreceivers.FileDownloadMonitor;
import ch.beekeeper.sdk.core.domains.files.broadcastreceivers.FileDownloadMonitor_MembersInjector;
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker;
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker_MembersInjector;
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionDAO;
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository;
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionServiceProvider;
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionServiceProvider_Factory;
import ch.beekeeper.sdk.core.domains.notifications.NotificationDAO;
import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository;
import ch.beekeeper.sdk.core.domains.notifications.NotificationServiceProvider;
import ch.beekeeper.sdk.core.domains.notifications.NotificationServiceProvider_Factory;
import ch.beekeeper.sdk.core.domains.profiles.ProfileDAO;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider;
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider_Factory;
import ch.beekeeper.sdk.core.domains.status.StatusDAO;
import ch.beekeeper.sdk.core.domains.status.StatusRepository;
import ch.beekeeper.sdk.core.domains.streams.PromptServiceProvider;
import ch.beekeeper.sdk.core.domains.streams.PromptServiceProvider_Factory;
import ch.beekeeper.sdk.core.domains.streams.StreamDAO;
import ch.beekeeper.sdk.core.domains.streams.StreamRepository;
import ch.beekeeper.sdk.core.domains.streams.StreamServiceProvider;
import ch.beekeeper.sdk.core.domains.streams.StreamServiceProvider_Factory;
import ch.beekeeper.sdk.core.domains.streams.comments.CommentDAO;
import ch.beekeeper.sdk.core.domains.streams.comments.CommentRepository;
import ch.beekeeper.sdk.core.domains.streams.comments.CommentServiceProvider;
import ch.beekeeper.sdk.core.domains.streams.comments.CommentServiceProvider_Factory;
import ch.beekeeper.sdk.core.domains.streams.posts.PostDAO;
import ch.beekeeper.sdk.core.domains.streams.posts.PostServiceProvider;
import ch.beekeeper.sdk.core.domains.streams.posts.PostServiceProvider_Factory;
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftDAO;
import ch.beekeeper.sdk.core.domains.videos.VideoDAO;
import ch.beekeeper.sdk.core.domains.videos.VideoRepository;
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager;
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager_Factory;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.network.ConnectivityService_Factory;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.preferences.AppPreferences_Factory;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.preferences.UserPreferences_Factory;
import ch.beekeeper.sdk.core.services.realtime.BaseRealTimeService_MembersInjector;
import ch.beekeeper.sdk.core.services.realtime.RealTimePresenceService;
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateService;
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateService_MembersInjector;
import ch.beekeeper.sdk.core.utils.CacheFileManager;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.FeatureFlags_Factory;
import ch.beekeeper.sdk.core.utils.LanguageUtils;
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver_Factory;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.core.utils.workers.WorkUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Instances come only from Builder.build, because the constructor is private, so every component
 * starts with a non-null Application.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCoreComponent implements CoreComponent {
  // Passed to each subcomponent so the nested classes can reach this component's provider fields
  // and private helpers such as realmFactory().
  private final DaggerCoreComponent coreComponent = this;

  // Wraps the exact Application given to the builder, and the Context and Analytics singletons are
  // derived from it.
  private Provider<Application> applicationProvider;

  private Provider<BeekeeperConfig> beekeeperConfigProvider;

  private Provider<BeekeeperCredentials> beekeeperCredentialsProvider;

  private Provider<AuthenticationErrorManager> authenticationErrorManagerProvider;

  // Scoped Context shared by every Realm helper, preference store, file utility and WorkUtil, so
  // they all see the same Context object.
  private Provider<Context> provideContextProvider;

  // Not wrapped in DoubleCheck, so each get builds a new interceptor. Its only consumer here is
  // the scoped Retrofit provider, so in practice one interceptor is created per component.
  private Provider<APIAuthenticationInterceptor> aPIAuthenticationInterceptorProvider;

  // One Retrofit instance is shared by TokenManager and BeekeeperClient, so both send requests
  // through the same authentication interceptor.
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<TokenManager> provideTokenManagerProvider;

  private Provider<APIManager> aPIManagerProvider;

  // Declared here but assigned late in initialize, after featureFlagsProvider, because its factory
  // captures that provider.
  private Provider<PendoWrapper> pendoWrapperProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  // BeekeeperClient is the second dependency, besides APIManager, of each domain service provider
  // built in initialize.
  private Provider<BeekeeperClient> beekeeperClientProvider;

  private Provider<ArtifactServiceProvider> artifactServiceProvider;

  private Provider<CommentServiceProvider> commentServiceProvider;

  private Provider<ConnectivityService> connectivityServiceProvider;

  private Provider<FeatureFlags> featureFlagsProvider;

  private Provider<FileUtils> provideFileUtilsProvider;

  private Provider<FileDownloadUtils> provideFileDownloadUtilsProvider;

  private Provider<NavigationExtensionServiceProvider> navigationExtensionServiceProvider;

  private Provider<NotificationServiceProvider> notificationServiceProvider;

  private Provider<PostServiceProvider> postServiceProvider;

  private Provider<ProfileServiceProvider> profileServiceProvider;

  private Provider<PromptServiceProvider> promptServiceProvider;

  private Provider<SchedulerProvider> provideSchedulerProvider;

  private Provider<StreamServiceProvider> streamServiceProvider;

  // Read only when a RealmFileManager is injected through inject(RealmFileManager).
  private Provider<RealmPreferences> realmPreferencesProvider;

  // Only wires providers, so building the component creates no Retrofit, Realm or preference
  // objects yet.
  private DaggerCoreComponent(Application applicationParam) {

    initialize(applicationParam);

  }

  // Callers must set application before build, or build throws.
  public static CoreComponent.Builder builder() {
    return new Builder();
  }

  // Returns a fresh RealmFactory on each call, so every DAO built below gets its own factory over
  // the shared Context.
  private RealmFactory realmFactory() {
    return new RealmFactory(provideContextProvider.get());
  }

  // Also unscoped, so each DAO pairs a new RealmFactory with a new RealmTransactionHandler.
  private RealmTransactionHandler realmTransactionHandler() {
    return new RealmTransactionHandler(provideContextProvider.get());
  }

  // DAOs are not cached. For example, two calls to commentRepository() build two CommentDAO
  // objects, two RealmFactory and two handler instances, yet both repositories share one
  // CommentServiceProvider.
  private CommentDAO commentDAO() {
    return CoreModule_ProvideCommentDAOFactory.provideCommentDAO(realmFactory(), realmTransactionHandler());
  }

  private StatusDAO statusDAO() {
    return CoreModule_ProvideStatusDAOFactory.provideStatusDAO(realmFactory(), realmTransactionHandler());
  }

  private StreamDAO streamDAO() {
    return CoreModule_ProvideStreamDAOFactory.provideStreamDAO(realmFactory(), realmTransactionHandler());
  }

  private VideoDAO videoDAO() {
    return CoreModule_ProvideVideoDAOFactory.provideVideoDAO(realmFactory(), realmTransactionHandler());
  }

  // Each factory's create call captures the Provider fields as they stand at that moment. A
  // provider must therefore be assigned before any line that passes it on, or the dependent
  // factory keeps a null reference and fails on its first get.
  @SuppressWarnings("unchecked")
  private void initialize(final Application applicationParam) {
    // InstanceFactory returns the same Application object on every get, so it needs no DoubleCheck
    // wrapper.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck memoizes under a lock, so concurrent first calls still produce a single
    // BeekeeperConfig.
    this.beekeeperConfigProvider = DoubleCheck.provider(BeekeeperConfig_Factory.create());
    this.beekeeperCredentialsProvider = DoubleCheck.provider(BeekeeperCredentials_Factory.create(beekeeperConfigProvider));
    this.authenticationErrorManagerProvider = DoubleCheck.provider(AuthenticationErrorManager_Factory.create());
    // The Context singleton is derived from the Application provider above, which is why that
    // provider is assigned first.
    this.provideContextProvider = DoubleCheck.provider(CoreModule_ProvideContextFactory.create(applicationProvider));
    this.aPIAuthenticationInterceptorProvider = APIAuthenticationInterceptor_Factory.create(provideContextProvider, beekeeperCredentialsProvider);
    this.provideRetrofitProvider = DoubleCheck.provider(CoreModule_ProvideRetrofitFactory.create(aPIAuthenticationInterceptorProvider));
    this.provideTokenManagerProvider = DoubleCheck.provider(CoreModule_ProvideTokenManagerFactory.create(provideRetrofitProvider));
    // Needs credentials, the error manager and the token manager, and all three are assigned on
    // earlier lines.
    this.aPIManagerProvider = DoubleCheck.provider(APIManager_Factory.create(beekeeperCredentialsProvider, authenticationErrorManagerProvider, provideTokenManagerProvider));
    // Analytics is built from the Application provider directly rather than from the Context
    // provider.
    this.provideAnalyticsProvider = DoubleCheck.provider(CoreModule_ProvideAnalyticsFactory.create(applicationProvider));
    this.appLifecycleObserverProvider = DoubleCheck.provider(AppLifecycleObserver_Factory.create());
    this.appPreferencesProvider = DoubleCheck.provider(AppPreferences_Factory.create(provideContextProvider));
    this.userPreferencesProvider = DoubleCheck.provider(UserPreferences_Factory.create(provideContextProvider));
    this.beekeeperClientProvider = DoubleCheck.provider(BeekeeperClient_Factory.create(provideRetrofitProvider));
    this.artifactServiceProvider = DoubleCheck.provider(ArtifactServiceProvider_Factory.create(aPIManagerProvider, beekeeperClientProvider));
    this.commentServiceProvider = DoubleCheck.provider(CommentServiceProvider_Factory.create(aPIManagerProvider, beekeeperClientProvider));
    // The clock factory here is unscoped, but ConnectivityService itself is memoized, so the clock
    // is requested only once for it.
    this.connectivityServiceProvider = DoubleCheck.provider(ConnectivityService_Factory.create(provideContextProvider, CoreModule_ProvideClockFactory.create()));
    this.featureFlagsProvider = DoubleCheck.provider(FeatureFlags_Factory.create(userPreferencesProvider));
    this.provideFileUtilsProvider = DoubleCheck.provider(CoreModule_ProvideFileUtilsFactory.create(provideContextProvider));
    // Depends on provideFileUtilsProvider, so the line that assigns it must stay after that
    // provider.
    this.provideFileDownloadUtilsProvider = DoubleCheck.provider(CoreModule_ProvideFileDownloadUtilsFactory.create(provideContextProvider, beekeeperCredentialsProvider, provideFileUtilsProvider));
    this.navigationExtensionServiceProvider = DoubleCheck.provider(NavigationExtensionServiceProvider_Factory.create(aPIManagerProvider, beekeeperClientProvider));
    this.notificationServiceProvider = DoubleCheck.provider(NotificationServiceProvider_Factory.create(aPIManagerProvider, beekeeperClientProvider));
    // Placed after featureFlagsProvider because PendoWrapper reads feature flags, which in turn
    // depend on UserPreferences.
    this.pendoWrapperProvider = DoubleCheck.provider(PendoWrapper_Factory.create(featureFlagsProvider));
    // Post and stream service providers also take feature flags, unlike the other service
    // providers, which take only APIManager and BeekeeperClient.
    this.postServiceProvider = DoubleCheck.provider(PostServiceProvider_Factory.create(aPIManagerProvider, beekeeperClientProvider, featureFlagsProvider));
    this.profileServiceProvider = DoubleCheck.provider(ProfileServiceProvider_Factory.create(aPIManagerProvider, beekeeperClientProvider));
    this.promptServiceProvider = DoubleCheck.provider(PromptServiceProvider_Factory.create(aPIManagerProvider, beekeeperClientProvider));
    this.provideSchedulerProvider = DoubleCheck.provider(CoreModule_ProvideSchedulerProviderFactory.create());
    this.streamServiceProvider = DoubleCheck.provider(StreamServiceProvider_Factory.create(aPIManagerProvider, beekeeperClientProvider, featureFlagsProvider));
    // Memoized, so every RealmFileManager injected through this component receives the same
    // RealmPreferences.
    this.realmPreferencesProvider = DoubleCheck.provider(RealmPreferences_Factory.create(provideContextProvider));
  }

  @Override
  public APIManager apiManager() {
    // The first call pulls the whole chain: credentials from config, then the token manager from
    // Retrofit, then the interceptor from Context and credentials. Later calls return the cached
    // APIManager.
    return aPIManagerProvider.get();
  }

  @Override
  public Analytics analytics() {
    return provideAnalyticsProvider.get();
  }

  @Override
  public AppLifecycleObserver appLifecycleObserver() {
    return appLifecycleObserverProvider.get();
  }

  @Override
  public AppPreferences appPreferences() {
    return appPreferencesProvider.get();
  }

  @Override
  public AuthenticationErrorManager authenticationErrorManager() {
    return authenticationErrorManagerProvider.get();
  }

  @Override
  public BeekeeperClient beekeeperClient() {
    return beekeeperClientProvider.get();
  }

  @Override
  public BeekeeperConfig beekeeperConfig() {
    return beekeeperConfigProvider.get();
  }

  @Override
  public BeekeeperCredentials beekeeperCredentials() {
    return beekeeperCredentialsProvider.get();
  }

  @Override
  public CacheFileManager cacheFileManager() {
    // Unscoped, so each call returns a new CacheFileManager bound to the shared Context.
    return new CacheFileManager(provideContextProvider.get());
  }

  @Override
  public Clock clock() {
    // Calls the module method directly on every call, so repeated calls may return different Clock
    // objects.
    return CoreModule_ProvideClockFactory.provideClock();
  }

  @Override
  public CommentRepository commentRepository() {
    // Returns a new repository each time, pairing a freshly built DAO with the memoized comment
    // service.
    return new CommentRepository(commentDAO(), commentServiceProvider.get());
  }

  @Override
  public ConnectivityService connectivityService() {
    return connectivityServiceProvider.get();
  }

  @Override
  public ConfigDAO configDAO() {
    // Public counterpart of the private DAO helpers, and each call opens a new Realm factory and
    // handler pair.
    return CoreModule_ProvideConfigDAOFactory.provideConfigDAO(realmFactory(), realmTransactionHandler());
  }

  @Override
  public ConfigRepository configRepository() {
    // Local-only repository with no service provider, built from a fresh ConfigDAO on each call.
    return new ConfigRepository(configDAO());
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public ArtifactRepository artifactRepository() {
    // Remote-only repository, built around the shared artifact service and no DAO.
    return new ArtifactRepository(artifactServiceProvider.get());
  }

  @Override
  public ArtifactServiceProvider artifactServiceProvider() {
    return artifactServiceProvider.get();
  }

  @Override
  public FeatureFlags featureFlags() {
    return featureFlagsProvider.get();
  }

  @Override
  public FileDAO fileDAO() {
    return CoreModule_ProvideFileDAOFactory.provideFileDAO(realmFactory(), realmTransactionHandler());
  }

  @Override
  public FileDownloadUtils fileDownloadUtils() {
    return provideFileDownloadUtilsProvider.get();
  }

  @Override
  public FileRepository fileRepository() {
    // A new FileRepository on each call, which the worker injector below also relies on.
    return new FileRepository(fileDAO());
  }

  @Override
  public FileUtils fileUtils() {
    return provideFileUtilsProvider.get();
  }

  @Override
  public LanguageUtils languageUtils() {
    // New LanguageUtils per call over the shared Context.
    return new LanguageUtils(provideContextProvider.get());
  }

  @Override
  public LegacyChatAnalytics legacyChatAnalytics() {
    // Each call wraps the same Analytics singleton in a new LegacyChatAnalytics.
    return new LegacyChatAnalytics(provideAnalyticsProvider.get());
  }

  @Override
  public NavigationExtensionRepository navigationExtensionRepository() {
    // Uses navigationExtensionDAO(), so the repository gets a DAO with its own fresh Realm
    // helpers.
    return new NavigationExtensionRepository(navigationExtensionDAO(), navigationExtensionServiceProvider.get());
  }

  @Override
  public NavigationExtensionDAO navigationExtensionDAO() {
    return CoreModule_ProvideNavigationExtensionDAOFactory.provideNavigationExtensionDAO(realmFactory(), realmTransactionHandler());
  }

  @Override
  public NavigationExtensionServiceProvider navigationExtensionServiceProvider() {
    return navigationExtensionServiceProvider.get();
  }

  @Override
  public NotificationRepository notificationRepository() {
    return new NotificationRepository(notificationDAO(), notificationServiceProvider.get());
  }

  @Override
  public NotificationDAO notificationDAO() {
    return CoreModule_ProvideNotificationDAOFactory.provideNotificationDAO(realmFactory(), realmTransactionHandler());
  }

  @Override
  public NotificationServiceProvider notificationServiceProvider() {
    return notificationServiceProvider.get();
  }

  @Override
  public PendoWrapper pendoWrapper() {
    return pendoWrapperProvider.get();
  }

  @Override
  public PostDAO postDAO() {
    // Post DAOs and draft DAOs are both unscoped and rebuilt per call like the other DAOs.
    return CoreModule_ProvidePostDAOFactory.providePostDAO(realmFactory(), realmTransactionHandler());
  }

  @Override
  public PostDraftDAO postDraftDAO() {
    return CoreModule_ProvideDraftPostDAOFactory.provideDraftPostDAO(realmFactory(), realmTransactionHandler());
  }

  @Override
  public PostServiceProvider postServiceProvider() {
    return postServiceProvider.get();
  }

  @Override
  public ProfileRepository profileRepository() {
    return new ProfileRepository(profileDAO(), profileServiceProvider.get());
  }

  @Override
  public ProfileDAO profileDAO() {
    return CoreModule_ProvideProfileDAOFactory.provideProfileDAO(realmFactory(), realmTransactionHandler());
  }

  @Override
  public PromptServiceProvider promptServiceProvider() {
    return promptServiceProvider.get();
  }

  @Override
  public ProfileServiceProvider profileServiceProvider() {
    return profileServiceProvider.get();
  }

  @Override
  public SchedulerProvider schedulerProvider() {
    return provideSchedulerProvider.get();
  }

  @Override
  public StatusRepository statusRepository() {
    // Status and video repositories take only a DAO and no service provider.
    return new StatusRepository(statusDAO());
  }

  @Override
  public StreamRepository streamRepository() {
    return new StreamRepository(streamDAO(), streamServiceProvider.get());
  }

  @Override
  public UserPreferences userPreferences() {
    return userPreferencesProvider.get();
  }

  @Override
  public VideoRepository videoRepository() {
    return new VideoRepository(videoDAO());
  }

  @Override
  public WorkUtil workUtil() {
    // New WorkUtil per call, and the broadcast receiver subcomponent builds one for each
    // FileDownloadWorker.Starter.
    return new WorkUtil(provideContextProvider.get());
  }

  @Override
  public void inject(RealmFileManager staticDependencies) {
    // Fills the instance's RealmPreferences field with the memoized preferences rather than
    // building a new one.
    injectRealmFileManager(staticDependencies);
  }

  @Override
  public CoreServiceSubcomponent getCoreServiceSubcomponent() {
    // Each call returns a new subcomponent object. It holds no state beyond the parent reference,
    // so all of them resolve to the same parent singletons.
    return new CoreServiceSubcomponentImpl(coreComponent);
  }

  @Override
  public CoreBroadcastReceiverSubcomponent getCoreBroadcastReceiverSubcomponent() {
    return new CoreBroadcastReceiverSubcomponentImpl(coreComponent);
  }

  @Override
  public CoreWorkerSubcomponent getCoreWorkerSubcomponent() {
    return new CoreWorkerSubcomponentImpl(coreComponent);
  }

  private RealmFileManager injectRealmFileManager(RealmFileManager instance) {
    // Sets the field on the passed instance and returns that same instance.
    RealmFileManager_MembersInjector.injectRealmPreferences(instance, realmPreferencesProvider.get());
    return instance;
  }

  // Holds the Application until build and keeps only the most recent value if application is
  // called more than once.
  private static final class Builder implements CoreComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // Rejects null right away with a NullPointerException instead of failing later inside build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public CoreComponent build() {
      // Throws IllegalStateException if application was never set.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerCoreComponent(application);
    }
  }

  // Member injector for the two real-time services. It reads the parent's memoized UserPreferences
  // and BeekeeperClient.
  private static final class CoreServiceSubcomponentImpl implements CoreServiceSubcomponent {
    private final DaggerCoreComponent coreComponent;

    private final CoreServiceSubcomponentImpl coreServiceSubcomponentImpl = this;

    private CoreServiceSubcomponentImpl(DaggerCoreComponent coreComponent) {
      this.coreComponent = coreComponent;


    }

    @Override
    public void inject(RealTimePresenceService realTimePresenceService) {
      injectRealTimePresenceService(realTimePresenceService);
    }

    @Override
    public void inject(RealTimeUpdateService realTimeUpdateService) {
      injectRealTimeUpdateService(realTimeUpdateService);
    }

    private RealTimePresenceService injectRealTimePresenceService(RealTimePresenceService instance) {
      // The presence service receives only the shared UserPreferences field from its base class.
      BaseRealTimeService_MembersInjector.injectPreferences(instance, coreComponent.userPreferencesProvider.get());
      return instance;
    }

    /**
     * The update service receives the shared UserPreferences and also its own new RealmFactory
     * and the shared BeekeeperClient from the parent.
     */
    private RealTimeUpdateService injectRealTimeUpdateService(RealTimeUpdateService instance) {
      BaseRealTimeService_MembersInjector.injectPreferences(instance, coreComponent.userPreferencesProvider.get());
      // Goes through the parent's private realmFactory(), which uses the parent's Context
      // singleton.
      RealTimeUpdateService_MembersInjector.injectRealmFactory(instance, coreComponent.realmFactory());
      // The same BeekeeperClient singleton exposed by beekeeperClient(), so it shares the
      // component's Retrofit instance.
      RealTimeUpdateService_MembersInjector.injectClient(instance, coreComponent.beekeeperClientProvider.get());
      return instance;
    }
  }

  // Member injector for FileDownloadMonitor. It gives each monitor a worker starter built on
  // demand.
  private static final class CoreBroadcastReceiverSubcomponentImpl implements CoreBroadcastReceiverSubcomponent {
    private final DaggerCoreComponent coreComponent;

    private final CoreBroadcastReceiverSubcomponentImpl coreBroadcastReceiverSubcomponentImpl = this;

    private CoreBroadcastReceiverSubcomponentImpl(DaggerCoreComponent coreComponent) {
      this.coreComponent = coreComponent;


    }

    @Override
    public void inject(FileDownloadMonitor fileDownloadMonitor) {
      injectFileDownloadMonitor(fileDownloadMonitor);
    }

    private FileDownloadWorker.Starter starter() {
      // Builds a new Starter around a new WorkUtil on each injection.
      return new FileDownloadWorker.Starter(coreComponent.workUtil());
    }

    private FileDownloadMonitor injectFileDownloadMonitor(FileDownloadMonitor instance) {
      // The monitor receives only the starter field.
      FileDownloadMonitor_MembersInjector.injectFileDownloadWorkerStarter(instance, starter());
      return instance;
    }
  }

  // Member injector for FileDownloadWorker. It combines a memoized connectivity service with a
  // freshly built repository.
  private static final class CoreWorkerSubcomponentImpl implements CoreWorkerSubcomponent {
    private final DaggerCoreComponent coreComponent;

    private final CoreWorkerSubcomponentImpl coreWorkerSubcomponentImpl = this;

    private CoreWorkerSubcomponentImpl(DaggerCoreComponent coreComponent) {
      this.coreComponent = coreComponent;


    }

    @Override
    public void inject(FileDownloadWorker fileDownloadWorker) {
      injectFileDownloadWorker(fileDownloadWorker);
    }

    private FileDownloadWorker injectFileDownloadWorker(FileDownloadWorker instance) {
      // Connectivity state comes from the single ConnectivityService memoized in the parent.
      FileDownloadWorker_MembersInjector.injectNetwork(instance, coreComponent.connectivityServiceProvider.get());
      // Each injected worker gets its own FileRepository, whose FileDAO has its own RealmFactory
      // and RealmTransactionHandler.
      FileDownloadWorker_MembersInjector.injectFileRepository(instance, coreComponent.fileRepository());
      return instance;
    }
  }
}
