package ch.beekeeper.sdk.ui.dagger.components;
import ch.beekeeper.sdk.core.analytics.domains.NavigationAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.StreamsAnalytics;
import ch.beekeeper.sdk.core.dagger.components.CoreComponent;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.domains.status.StatusRepository;
import ch.beekeeper.sdk.core.domains.streams.StreamRepository;
import ch.beekeeper.sdk.core.domains.streams.posts.PostServiceProvider;
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftDAO;
import ch.beekeeper.sdk.core.domains.videos.VideoRepository;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.adapters.BaseMentionSuggestionAdapter;
import ch.beekeeper.sdk.ui.adapters.EditableLabelAdapter;
import ch.beekeeper.sdk.ui.adapters.PostAdapter;
import ch.beekeeper.sdk.ui.adapters.PostAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.adapters.ProfileAdapter;
import ch.beekeeper.sdk.ui.adapters.ProfileAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.adapters.streamselection.StreamSelectionAdapter;
import ch.beekeeper.sdk.ui.adapters.streamselection.StreamSelectionAdapter_MembersInjector;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.controllers.BaseController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.ProfileController;
import ch.beekeeper.sdk.ui.controllers.ProfileController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.StreamController;
import ch.beekeeper.sdk.ui.controllers.StreamController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.TranslationController;
import ch.beekeeper.sdk.ui.controllers.TranslationController_MembersInjector;
import ch.beekeeper.sdk.ui.controllers.UserController;
import ch.beekeeper.sdk.ui.controllers.UserController_MembersInjector;
import ch.beekeeper.sdk.ui.customviews.IconButton_MembersInjector;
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
import ch.beekeeper.sdk.ui.domains.notifications.adapters.NotificationAdapter;
import ch.beekeeper.sdk.ui.domains.prompts.utils.PromptHandler;
import ch.beekeeper.sdk.ui.initialization.SharingTargetRegistrator;
import ch.beekeeper.sdk.ui.initialization.SharingTargetRegistrator_MembersInjector;
import ch.beekeeper.sdk.ui.initialization.TabRegistrator;
import ch.beekeeper.sdk.ui.initialization.TabRegistrator_MembersInjector;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationAvailabilityChecker;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationAvailabilityChecker_MembersInjector;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationPayloadHandler;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationPayloadHandler_MembersInjector;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationStorage;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationStorage_MembersInjector;
import ch.beekeeper.sdk.ui.sharing.SharingTargetProvider;
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter;
import ch.beekeeper.sdk.ui.urls.RoutingInitializer;
import ch.beekeeper.sdk.ui.urls.RoutingInitializer_MembersInjector;
import ch.beekeeper.sdk.ui.urls.StreamUrl;
import ch.beekeeper.sdk.ui.urls.StreamUrl_MembersInjector;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;
import ch.beekeeper.sdk.ui.utils.LauncherNotificationBadgeManager;
import ch.beekeeper.sdk.ui.utils.bottomnavigation.HomeTabProvider;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fills the fields of UI classes from two sources: provider fields held here, and accessors on
 * CoreComponent. Every value taken from CoreComponent is checked for null when it is fetched.
 */
public final class DaggerUIComponent implements UIComponent {
  /**
   * All CoreComponent-backed values are read through this reference at injection time, not copied
   * at construction. A later change in what CoreComponent returns shows up in later injections.
   */
  private final CoreComponent coreComponent;

  /**
   * The provider fields below are not final. Each one must be assigned before any inject method
   * that reads it is called, because calling get() on an unset field throws NullPointerException.
   */
  private Provider<BeekeeperColors> beekeeperColorsProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  private Provider<AppStateHelper> appStateHelperProvider;

  private Provider<BeekeeperRouter> beekeeperRouterProvider;

  private Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  private Provider<LauncherNotificationBadgeManager> launcherNotificationBadgeManagerProvider;

  private Provider<HomeTabProvider> provideHomeTabProvider;

  private Provider<SharingTargetProvider> sharingTargetProvider;

  /**
   * Each call creates a new StreamsAnalytics, so no two adapters share an analytics instance. The
   * error handler comes from the shared provider field, which must already be assigned or get()
   * throws NullPointerException.
   */
  private PostAdapter injectPostAdapter(PostAdapter instance) {
    PostAdapter_MembersInjector.injectStreamsAnalytics(instance, new StreamsAnalytics());
    PostAdapter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  private PostView injectPostView(PostView instance) {
    PostView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    // checkNotNullFromComponent throws a NullPointerException as soon as CoreComponent returns
    // null. A missing core dependency therefore fails here, while the view is being set up, rather
    // than later when the field is first used.
    PostView_MembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(coreComponent.featureFlags()));
    PostView_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PostView_MembersInjector.injectStreamsAnalytics(instance, new StreamsAnalytics());
    PostView_MembersInjector.injectLanguageUtils(instance, Preconditions.checkNotNullFromComponent(coreComponent.languageUtils()));
    return instance;
  }

  private StreamSelectionAdapter injectStreamSelectionAdapter(StreamSelectionAdapter instance) {
    StreamSelectionAdapter_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private ProfileAdapter injectProfileAdapter(ProfileAdapter instance) {
    ProfileAdapter_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private ProfileController injectProfileController(ProfileController instance) {
    // The five BaseController members are set before the ProfileController ones. That way the
    // base-class state is in place before any subclass field is assigned. Keep this order if
    // members are added.
    BaseController_MembersInjector.injectRealmFactory(instance, realmFactory());
    BaseController_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperClient()));
    BaseController_MembersInjector.injectApiManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.apiManager()));
    BaseController_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
    // realmFactory() and realmTransactionHandler() are called again for every injection. Whether
    // callers get a shared instance depends on those methods, not on this class.
    BaseController_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandler());
    ProfileController_MembersInjector.injectProfileService(instance, Preconditions.checkNotNullFromComponent(coreComponent.profileServiceProvider()));
    ProfileController_MembersInjector.injectProfileDAO(instance, Preconditions.checkNotNullFromComponent(coreComponent.profileDAO()));
    return instance;
  }

  private ProfileFieldView injectProfileFieldView(ProfileFieldView instance) {
    ProfileFieldView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private PushNotificationAvailabilityChecker injectPushNotificationAvailabilityChecker(
      PushNotificationAvailabilityChecker instance) {
    PushNotificationAvailabilityChecker_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.userPreferences()));
    return instance;
  }

  private PushNotificationPayloadHandler injectPushNotificationPayloadHandler(
      PushNotificationPayloadHandler instance) {
    // The push handler, the badge manager and the realm transaction handler are all needed before
    // the payload handler can process anything. A missing provider field fails here with
    // NullPointerException.
    PushNotificationPayloadHandler_MembersInjector.injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
    PushNotificationPayloadHandler_MembersInjector.injectLauncherNotificationBadgeManager(instance, launcherNotificationBadgeManagerProvider.get());
    PushNotificationPayloadHandler_MembersInjector.injectRealmTransactionHandler(instance, realmTransactionHandler());
    return instance;
  }

  private PushNotificationStorage injectPushNotificationStorage(PushNotificationStorage instance) {
    PushNotificationStorage_MembersInjector.injectRealmFactory(instance, realmFactory());
    return instance;
  }

  private RoutingInitializer injectRoutingInitializer(RoutingInitializer instance) {
    // The router is taken from beekeeperRouterProvider at injection time. The initializer keeps
    // whatever instance get() returned then.
    RoutingInitializer_MembersInjector.injectRouter(instance, beekeeperRouterProvider.get());
    return instance;
  }

  private SharingTargetRegistrator injectSharingTargetRegistrator(
      SharingTargetRegistrator instance) {
    // The sharing target provider must be assigned before registration runs, or this throws
    // NullPointerException.
    SharingTargetRegistrator_MembersInjector.injectSharingTargetProvider(instance, sharingTargetProvider.get());
    return instance;
  }

  /**
   * StreamController takes the same five BaseController members as the other controllers, plus the
   * stream repository. Changing the base set means updating all four controller injectors the same
   * way.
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

  private StreamUrl injectStreamUrl(StreamUrl instance) {
    StreamUrl_MembersInjector.injectRealmFactory(instance, realmFactory());
    return instance;
  }

  private SwitchIconButton injectSwitchIconButton(SwitchIconButton instance) {
    // The credentials are set through the IconButton injector because they belong to the parent
    // class. Base-class members go in before the SwitchIconButton colors.
    IconButton_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));
    SwitchIconButton_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private TabRegistrator injectTabRegistrator(TabRegistrator instance) {
    TabRegistrator_MembersInjector.injectHomeTabProvider(instance, provideHomeTabProvider.get());
    // A new NavigationAnalytics is created per TabRegistrator. The home tab provider, by contrast,
    // comes from the shared provider field.
    TabRegistrator_MembersInjector.injectNavigationAnalytics(instance, new NavigationAnalytics());
    return instance;
  }

  private ThemedButton injectThemedButton(ThemedButton instance) {
    ThemedButton_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private ThemedCircularProgressBar injectThemedCircularProgressBar(
      ThemedCircularProgressBar instance) {
    ThemedCircularProgressBar_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private ThemedFloatingActionButton injectThemedFloatingActionButton(
      ThemedFloatingActionButton instance) {
    ThemedFloatingActionButton_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private ThemedProgressSpinner injectThemedProgressSpinner(ThemedProgressSpinner instance) {
    ThemedProgressSpinner_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private ThemedSmoothProgressBar injectThemedSmoothProgressBar(
      ThemedSmoothProgressBar instance) {
    ThemedSmoothProgressBar_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private ThemedSwitch injectThemedSwitch(ThemedSwitch instance) {
    ThemedSwitch_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private ThemedTabView injectThemedTabView(ThemedTabView instance) {
    ThemedTabView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * Besides the BaseController members, TranslationController needs language utils from
   * CoreComponent, just like PostView. Both are fetched through the same null check.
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

  private TruncatingTextView injectTruncatingTextView(TruncatingTextView instance) {
    TruncatingTextView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  /**
   * UserController mixes CoreComponent values with a provider field: the app state comes from
   * appStateHelperProvider. That field has to be set before this runs, or get() throws
   * NullPointerException.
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

  private VoiceRecordingPlayButton injectVoiceRecordingPlayButton(
      VoiceRecordingPlayButton instance) {
    VoiceRecordingPlayButton_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private VoiceRecordingView injectVoiceRecordingView(VoiceRecordingView instance) {
    VoiceRecordingView_MembersInjector.injectColors(instance, beekeeperColorsProvider.get());
    return instance;
  }

  private WebView injectWebView(WebView instance) {
    // The credentials and the connectivity service both come from CoreComponent and are
    // null-checked. A null from either one stops injection before the view is used.
    WebView_MembersInjector.injectCredentials(instance, Preconditions.checkNotNullFromComponent(coreComponent.beekeeperCredentials()));
    WebView_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNullFromComponent(coreComponent.connectivityService()));
    return instance;
  }

  // These types have nothing to inject.
  @Override
  public void inject(BaseMentionSuggestionAdapter instance) {}

  @Override
  public void inject(EditableLabelAdapter instance) {}

  @Override
  public void inject(TypingNotificationsView instance) {}

  @Override
  public void inject(NotificationAdapter instance) {}

  @Override
  public void inject(PromptHandler instance) {}

  /**
   * Adapts one CoreComponent accessor to a Provider. Each get() asks CoreComponent again and
   * checks the result for null. Nothing is cached here, so repeated calls return whatever
   * CoreComponent hands out at that moment.
   */
  private static final class ch_beekeeper_sdk_core_dagger_components_CoreComponent_streamRepository
      implements Provider<StreamRepository> {
    private final CoreComponent coreComponent;

    ch_beekeeper_sdk_core_dagger_components_CoreComponent_streamRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public StreamRepository get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.streamRepository());
    }
  }

  /**
   * Same pattern as the stream repository adapter: a fresh lookup on every get(), and null is
   * rejected with NullPointerException.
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
   * Fresh lookup of the post draft DAO on every get(). A null result throws rather than being
   * passed on.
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
   * Fresh lookup of the profile repository on every get(). A null result throws rather than being
   * passed on.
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
   * Fresh lookup of the scheduler provider on every get(). A null result throws rather than being
   * passed on.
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
   * Fresh lookup of the status repository on every get(). A null result throws rather than being
   * passed on.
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
   * Fresh lookup of user preferences on every get(). This yields the same value that
   * PushNotificationAvailabilityChecker and UserController read directly.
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
   * Fresh lookup of the video repository on every get(). A null result throws rather than being
   * passed on.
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
}
