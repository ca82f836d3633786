/*
 * Fills the dependency fields of a StreamPostActivity after the object exists, through Dagger's
 * MembersInjector interface. The static create method builds an injector holding seventeen
 * javax.inject Provider references. Each injectMembers call reads every provider with get() and
 * passes the value on. Thirteen values go to the static helpers of Activity_MembersInjector and
 * BaseActivity_MembersInjector. The last four (drafts storage, push-notification handler, profile
 * service and streams analytics) are written by this class's own static inject methods. No state
 * beyond the final provider fields is kept, so one injector can fill any number of activities.
 */
package ch.beekeeper.sdk.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.domains.StreamsAnalytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.database.DraftsDatabase;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider;
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.authentication.LogoutManager;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.pincode.AppLockController;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreamPostActivity_MembersInjector implements MembersInjector<StreamPostActivity> {
  /**
   * Every Provider field is assigned once in the constructor and read only in injectMembers. There
   * get() runs on each call, so values are fetched for each injected activity rather than when the
   * injector is built. A null provider is accepted here and fails only at that get() with a
   * NullPointerException.
   */
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Supplies a ConnectivityService despite the name; injectMembers hands it to
   * BaseActivity_MembersInjector.injectNetwork.
   */
  private final Provider<ConnectivityService> networkProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<AuthenticationErrorManager> authenticationErrorManagerProvider;

  private final Provider<AppLockController> appLockControllerProvider;

  private final Provider<LogoutManager> logoutManagerProvider;

  private final Provider<DraftsDatabase> draftsProvider;

  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  /**
   * Its get() returns a ProfileServiceProvider, so two provider layers are involved: this
   * javax.inject Provider, and the ProfileServiceProvider object that injectProfileService stores
   * in the activity's profileService field.
   */
  private final Provider<ProfileServiceProvider> profileServiceProvider;

  private final Provider<StreamsAnalytics> streamsAnalyticsProvider;

  /**
   * All seventeen parameters have distinct generic types, so a misordered argument is a compile
   * error instead of a swapped dependency. Adding a dependency means extending this constructor,
   * create and injectMembers together.
   */
  public StreamPostActivity_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AuthenticationErrorManager> authenticationErrorManagerProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<LogoutManager> logoutManagerProvider, Provider<DraftsDatabase> draftsProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<ProfileServiceProvider> profileServiceProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider) {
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
    this.draftsProvider = draftsProvider;
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.streamsAnalyticsProvider = streamsAnalyticsProvider;
  }

  /**
   * Forwards its seventeen arguments unchanged and in the same order to the constructor, and
   * returns the injector typed as a MembersInjector of StreamPostActivity.
   */
  public static MembersInjector<StreamPostActivity> create(
      Provider<BeekeeperColors> colorsProvider, Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AuthenticationErrorManager> authenticationErrorManagerProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<LogoutManager> logoutManagerProvider, Provider<DraftsDatabase> draftsProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<ProfileServiceProvider> profileServiceProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider) {
    return new StreamPostActivity_MembersInjector(colorsProvider, analyticsProvider, viewModelFactoryProvider, beekeeperConfigProvider, preferencesProvider, featureFlagsProvider, errorHandlerProvider, networkProvider, credentialsProvider, realmFactoryProvider, authenticationErrorManagerProvider, appLockControllerProvider, logoutManagerProvider, draftsProvider, pushNotificationHandlerProvider, profileServiceProvider, streamsAnalyticsProvider);
  }

  /**
   * The order is fixed: three values for Activity_MembersInjector (colors, analytics, view-model
   * factory), then ten for BaseActivity_MembersInjector, then the four StreamPostActivity fields.
   * If a get() throws partway, the earlier values have already been handed over and the later ones
   * are not, so the activity is left partly filled.
   */
  @Override
  public void injectMembers(StreamPostActivity instance) {
    Activity_MembersInjector.injectColors(instance, colorsProvider.get());
    Activity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    Activity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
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
    injectDrafts(instance, draftsProvider.get());
    injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
    injectStreamsAnalytics(instance, streamsAnalyticsProvider.get());
  }

  /**
   * Each of the four static inject methods writes one field of the given activity directly and
   * stores the value as passed, null included. These direct writes require the fields to be
   * accessible from the ch.beekeeper.sdk.ui.activities package. Being static, the methods can be
   * called without an injector instance, the way injectMembers itself calls the helpers of the
   * other two injectors.
   */
  public static void injectDrafts(StreamPostActivity instance, DraftsDatabase drafts) {
    instance.drafts = drafts;
  }

  public static void injectPushNotificationHandler(StreamPostActivity instance,
      PushNotificationHandler pushNotificationHandler) {
    instance.pushNotificationHandler = pushNotificationHandler;
  }

  public static void injectProfileService(StreamPostActivity instance,
      ProfileServiceProvider profileService) {
    instance.profileService = profileService;
  }

  public static void injectStreamsAnalytics(StreamPostActivity instance,
      StreamsAnalytics streamsAnalytics) {
    instance.streamsAnalytics = streamsAnalytics;
  }
}
