/*
 * Fills sixteen dependency fields of a ProfileActivity under Dagger's MembersInjector contract.
 * The constructor or create takes in the providers and keeps them unresolved. injectMembers then
 * asks each one for a value and passes it to a setter: three through Activity_MembersInjector, ten
 * through BaseActivity_MembersInjector, and three through the static setters below, which cover
 * the activity's three analytics fields. The injector keeps no state other than its providers, so
 * the same instance can serve many activities, and each call fetches every value again.
 */
package ch.beekeeper.sdk.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.domains.LegacyChatAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.MiscAnalytics;
import ch.beekeeper.sdk.core.analytics.domains.ProfilesAnalytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.authentication.LogoutManager;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.pincode.AppLockController;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  /**
   * Held unresolved until injectMembers runs; creating the injector calls no provider.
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

  /**
   * The three analytics providers starting here serve the fields that ProfileActivity declares
   * itself. Each is a distinct analytics type, so none can be given in place of another.
   */
  private final Provider<ProfilesAnalytics> profilesAnalyticsProvider;

  /**
   * Supplies the value that injectChatAnalytics stores; its type is LegacyChatAnalytics, matching
   * that setter's parameter.
   */
  private final Provider<LegacyChatAnalytics> chatAnalyticsProvider;

  private final Provider<MiscAnalytics> miscAnalyticsProvider;

  public ProfileActivity_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<RealmFactory> realmFactoryProvider,
      Provider<AuthenticationErrorManager> authenticationErrorManagerProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<LogoutManager> logoutManagerProvider,
      Provider<ProfilesAnalytics> profilesAnalyticsProvider,
      Provider<LegacyChatAnalytics> chatAnalyticsProvider,
      Provider<MiscAnalytics> miscAnalyticsProvider) {
    // Plain assignments with no null checks. A null provider is only noticed when injectMembers
    // calls get() on it and a NullPointerException is thrown.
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
    this.profilesAnalyticsProvider = profilesAnalyticsProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
    this.miscAnalyticsProvider = miscAnalyticsProvider;
  }

  /**
   * Mirrors the constructor argument for argument. The sixteen parameter types all differ, so a
   * misordered call fails to compile.
   */
  public static MembersInjector<ProfileActivity> create(Provider<BeekeeperColors> colorsProvider,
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
      Provider<LogoutManager> logoutManagerProvider,
      Provider<ProfilesAnalytics> profilesAnalyticsProvider,
      Provider<LegacyChatAnalytics> chatAnalyticsProvider,
      Provider<MiscAnalytics> miscAnalyticsProvider) {
    return new ProfileActivity_MembersInjector(colorsProvider, analyticsProvider, viewModelFactoryProvider, beekeeperConfigProvider, preferencesProvider, featureFlagsProvider, errorHandlerProvider, networkProvider, credentialsProvider, realmFactoryProvider, authenticationErrorManagerProvider, appLockControllerProvider, logoutManagerProvider, profilesAnalyticsProvider, chatAnalyticsProvider, miscAnalyticsProvider);
  }

  /**
   * Each call makes sixteen get() calls (3 + 10 + 3), each one right before its setter. If a
   * provider throws, the setters already run keep their values and later fields stay unset,
   * leaving the activity partly injected.
   */
  @Override
  public void injectMembers(ProfileActivity instance) {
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
    // The activity-specific analytics are assigned only after all shared Activity and BaseActivity
    // fields are in place.
    injectProfilesAnalytics(instance, profilesAnalyticsProvider.get());
    injectChatAnalytics(instance, chatAnalyticsProvider.get());
    injectMiscAnalytics(instance, miscAnalyticsProvider.get());
  }

  /**
   * Public static setter that any injector can use without an instance, like the
   * Activity_MembersInjector and BaseActivity_MembersInjector calls above. It writes the field
   * directly, so the field must be visible to this package, and a null value is stored without
   * complaint.
   */
  public static void injectProfilesAnalytics(ProfileActivity instance,
      ProfilesAnalytics profilesAnalytics) {
    instance.profilesAnalytics = profilesAnalytics;
  }

  /**
   * Same direct-write contract: the LegacyChatAnalytics argument is stored into the chatAnalytics
   * field.
   */
  public static void injectChatAnalytics(ProfileActivity instance,
      LegacyChatAnalytics chatAnalytics) {
    instance.chatAnalytics = chatAnalytics;
  }

  /**
   * Same direct-write contract: a null instance throws a NullPointerException at the assignment.
   */
  public static void injectMiscAnalytics(ProfileActivity instance, MiscAnalytics miscAnalytics) {
    instance.miscAnalytics = miscAnalytics;
  }
}
