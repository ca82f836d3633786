/*
 * Fills the dependency fields of a HomeActivity that already exists, as a Dagger MembersInjector.
 * Twenty-three providers are stored when the injector is built, and each injectMembers call
 * resolves every one of them and writes the result into the activity. The first thirteen values go
 * through the helpers of Activity_MembersInjector and BaseActivity_MembersInjector, the same ones
 * the group conversation details injector uses. The remaining ten, covering push notifications,
 * prompts, home tabs, sharing and onboarding, are written by this class's own static inject
 * methods. Apart from the providers no state is kept, so one instance can inject any number of
 * activities.
 */
package ch.beekeeper.sdk.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.domains.OnboardingAnalytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.analytics.PushNotificationsAnalytics;
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics;
import ch.beekeeper.sdk.ui.authentication.LogoutManager;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.domains.more.workers.NavigationExtensionSyncWorker;
import ch.beekeeper.sdk.ui.domains.prompts.usecases.FetchPromptsUseCase;
import ch.beekeeper.sdk.ui.domains.prompts.utils.PromptHandler;
import ch.beekeeper.sdk.ui.pincode.AppLockController;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler;
import ch.beekeeper.sdk.ui.sharing.SharingTargetProvider;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;
import ch.beekeeper.sdk.ui.utils.bottomnavigation.HomeTabProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Providers are stored rather than their values, so every injectMembers call resolves them
   * again; whether the activity then receives a new or a reused object depends on how each
   * provider is bound.
   */
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<AuthenticationErrorManager> authenticationErrorManagerProvider;

  private final Provider<AppLockController> appLockControllerProvider;

  private final Provider<LogoutManager> logoutManagerProvider;

  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Despite its name this field is the Provider wrapping a HomeTabProvider; calling get() on it
   * yields the HomeTabProvider that is written into the activity.
   */
  private final Provider<HomeTabProvider> homeTabProvider;

  private final Provider<FetchPromptsUseCase> fetchPromptsUseCaseProvider;

  private final Provider<PushNotificationsAnalytics> pushNotificationsAnalyticsProvider;

  private final Provider<OnboardingAnalytics> onboardingAnalyticsProvider;

  /**
   * The type is the nested Starter of NavigationExtensionSyncWorker, and the activity field it
   * fills is named navigationExtensionUpdateSyncStarter, so searching by the worker's name alone
   * will not find the field.
   */
  private final Provider<NavigationExtensionSyncWorker.Starter> navigationExtensionUpdateSyncStarterProvider;

  private final Provider<PromptHandler> promptHandlerProvider;

  /**
   * Like homeTabProvider, this field is the Provider of a SharingTargetProvider, not the
   * SharingTargetProvider itself.
   */
  private final Provider<SharingTargetProvider> sharingTargetProvider;

  private final Provider<SharingAnalytics> sharingAnalyticsProvider;

  /**
   * Assigns each provider by name without calling it or checking it for null; a null provider only
   * fails later, with a NullPointerException, when injectMembers calls its get().
   */
  public HomeActivity_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ConnectivityService> networkProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AuthenticationErrorManager> authenticationErrorManagerProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<LogoutManager> logoutManagerProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<HomeTabProvider> homeTabProvider,
      Provider<FetchPromptsUseCase> fetchPromptsUseCaseProvider,
      Provider<PushNotificationsAnalytics> pushNotificationsAnalyticsProvider,
      Provider<OnboardingAnalytics> onboardingAnalyticsProvider,
      Provider<NavigationExtensionSyncWorker.Starter> navigationExtensionUpdateSyncStarterProvider,
      Provider<PromptHandler> promptHandlerProvider,
      Provider<SharingTargetProvider> sharingTargetProvider,
      Provider<SharingAnalytics> sharingAnalyticsProvider) {
    this.colorsProvider = colorsProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.beekeeperConfigProvider = beekeeperConfigProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.networkProvider = networkProvider;
    this.credentialsProvider = credentialsProvider;
    this.realmFactoryProvider = realmFactoryProvider;
    this.authenticationErrorManagerProvider = authenticationErrorManagerProvider;
    this.appLockControllerProvider = appLockControllerProvider;
    this.logoutManagerProvider = logoutManagerProvider;
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.homeTabProvider = homeTabProvider;
    this.fetchPromptsUseCaseProvider = fetchPromptsUseCaseProvider;
    this.pushNotificationsAnalyticsProvider = pushNotificationsAnalyticsProvider;
    this.onboardingAnalyticsProvider = onboardingAnalyticsProvider;
    this.navigationExtensionUpdateSyncStarterProvider = navigationExtensionUpdateSyncStarterProvider;
    this.promptHandlerProvider = promptHandlerProvider;
    this.sharingTargetProvider = sharingTargetProvider;
    this.sharingAnalyticsProvider = sharingAnalyticsProvider;
  }

  /**
   * Static factory that passes all twenty-three arguments positionally to the constructor; since
   * every Provider has a distinct type argument, a swapped argument is a compile error rather than
   * a miswired dependency.
   */
  public static MembersInjector<HomeActivity> create(Provider<BeekeeperColors> colorsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ConnectivityService> networkProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AuthenticationErrorManager> authenticationErrorManagerProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<LogoutManager> logoutManagerProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<HomeTabProvider> homeTabProvider,
      Provider<FetchPromptsUseCase> fetchPromptsUseCaseProvider,
      Provider<PushNotificationsAnalytics> pushNotificationsAnalyticsProvider,
      Provider<OnboardingAnalytics> onboardingAnalyticsProvider,
      Provider<NavigationExtensionSyncWorker.Starter> navigationExtensionUpdateSyncStarterProvider,
      Provider<PromptHandler> promptHandlerProvider,
      Provider<SharingTargetProvider> sharingTargetProvider,
      Provider<SharingAnalytics> sharingAnalyticsProvider) {
    return new HomeActivity_MembersInjector(colorsProvider, analyticsProvider, viewModelFactoryProvider, beekeeperConfigProvider, preferencesProvider, featureFlagsProvider, errorHandlerProvider, networkProvider, credentialsProvider, realmFactoryProvider, authenticationErrorManagerProvider, appLockControllerProvider, logoutManagerProvider, pushNotificationHandlerProvider, appPreferencesProvider, homeTabProvider, fetchPromptsUseCaseProvider, pushNotificationsAnalyticsProvider, onboardingAnalyticsProvider, navigationExtensionUpdateSyncStarterProvider, promptHandlerProvider, sharingTargetProvider, sharingAnalyticsProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Resolution and assignment happen one provider at a time in this order; if a get() throws,
    // fields set before it keep their new values and every later field stays unset.
    Activity_MembersInjector.injectColors(instance, colorsProvider.get());
    Activity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    Activity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The ten BaseActivity_MembersInjector helpers and the three Activity_MembersInjector helpers
    // above cover the fields this activity shares with the group conversation details activity.
    BaseActivity_MembersInjector.injectBeekeeperConfig(instance, beekeeperConfigProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseActivity_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseActivity_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseActivity_MembersInjector.injectCredentials(instance, credentialsProvider.get());
    BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactoryProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, authenticationErrorManagerProvider.get());
    BaseActivity_MembersInjector.injectAppLockController(instance, appLockControllerProvider.get());
    BaseActivity_MembersInjector.injectLogoutManager(instance, logoutManagerProvider.get());
    // From here on, each value comes from a provider that only this injector holds and goes
    // through a helper of this class.
    injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    // The field named homeTabProvider is the Provider, so get() here hands the resolved
    // HomeTabProvider to the helper.
    injectHomeTabProvider(instance, homeTabProvider.get());
    injectFetchPromptsUseCase(instance, fetchPromptsUseCaseProvider.get());
    injectPushNotificationsAnalytics(instance, pushNotificationsAnalyticsProvider.get());
    injectOnboardingAnalytics(instance, onboardingAnalyticsProvider.get());
    // The resolved Starter is handed over as it is; this injector does not start anything with it.
    injectNavigationExtensionUpdateSyncStarter(instance, navigationExtensionUpdateSyncStarterProvider.get());
    injectPromptHandler(instance, promptHandlerProvider.get());
    // Same pattern as the home tab line: get() on the Provider field returns the
    // SharingTargetProvider that the helper stores.
    injectSharingTargetProvider(instance, sharingTargetProvider.get());
    injectSharingAnalytics(instance, sharingAnalyticsProvider.get());
  }

  /**
   * Each of these public static helpers writes one field directly, so the field must stay
   * accessible from this class in the same package; they can also be called on their own, and a
   * null instance makes them throw a NullPointerException.
   */
  public static void injectPushNotificationHandler(HomeActivity instance,
      PushNotificationHandler pushNotificationHandler) {
    instance.pushNotificationHandler = pushNotificationHandler;
  }

  public static void injectAppPreferences(HomeActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  /**
   * The parameter is the resolved HomeTabProvider, not the Provider field of the same name, which
   * this static method cannot reach anyway.
   */
  public static void injectHomeTabProvider(HomeActivity instance, HomeTabProvider homeTabProvider) {
    instance.homeTabProvider = homeTabProvider;
  }

  public static void injectFetchPromptsUseCase(HomeActivity instance,
      FetchPromptsUseCase fetchPromptsUseCase) {
    instance.fetchPromptsUseCase = fetchPromptsUseCase;
  }

  public static void injectPushNotificationsAnalytics(HomeActivity instance,
      PushNotificationsAnalytics pushNotificationsAnalytics) {
    instance.pushNotificationsAnalytics = pushNotificationsAnalytics;
  }

  public static void injectOnboardingAnalytics(HomeActivity instance,
      OnboardingAnalytics onboardingAnalytics) {
    instance.onboardingAnalytics = onboardingAnalytics;
  }

  /**
   * The field written here is navigationExtensionUpdateSyncStarter, even though the type is
   * NavigationExtensionSyncWorker.Starter.
   */
  public static void injectNavigationExtensionUpdateSyncStarter(HomeActivity instance,
      NavigationExtensionSyncWorker.Starter navigationExtensionUpdateSyncStarter) {
    instance.navigationExtensionUpdateSyncStarter = navigationExtensionUpdateSyncStarter;
  }

  public static void injectPromptHandler(HomeActivity instance, PromptHandler promptHandler) {
    instance.promptHandler = promptHandler;
  }

  /**
   * The parameter is the resolved SharingTargetProvider and shadows nothing, because a static
   * method has no access to the injector's Provider field of the same name.
   */
  public static void injectSharingTargetProvider(HomeActivity instance,
      SharingTargetProvider sharingTargetProvider) {
    instance.sharingTargetProvider = sharingTargetProvider;
  }

  /**
   * Last of the ten HomeActivity-only helpers; injectMembers calls it after every other field has
   * been set.
   */
  public static void injectSharingAnalytics(HomeActivity instance,
      SharingAnalytics sharingAnalytics) {
    instance.sharingAnalytics = sharingAnalytics;
  }
}
