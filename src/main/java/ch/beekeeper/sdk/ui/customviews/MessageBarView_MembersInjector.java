/*
 * Wires eight dependencies into a MessageBarView, ranging from colors and user preferences to
 * permission checking and vibration, each taken from its own provider stored at construction.
 * injectMembers reads every provider once per call in a fixed order and passes each value to a
 * static setter that writes the matching field of the view directly. The static setters can also
 * be called one by one to set a single field without going through any provider.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.analytics.domains.LegacyChatAnalytics;
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.PermissionChecker;
import ch.beekeeper.sdk.ui.utils.VibrationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageBarView_MembersInjector implements MembersInjector<MessageBarView> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  /**
   * A Provider wrapping a ProfileServiceProvider; its get() yields the value stored in the view's
   * profileService field.
   */
  private final Provider<ProfileServiceProvider> profileServiceProvider;

  private final Provider<LegacyChatAnalytics> chatAnalyticsProvider;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  /**
   * Holds a Provider wrapping a SchedulerProvider, one level of indirection above the value that
   * reaches the view.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<VibrationUtils> vibrationUtilsProvider;

  /**
   * Each parameter has a distinct type, so a call with arguments in the wrong order fails to
   * compile rather than mixing dependencies.
   */
  public MessageBarView_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<ProfileServiceProvider> profileServiceProvider,
      Provider<LegacyChatAnalytics> chatAnalyticsProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<VibrationUtils> vibrationUtilsProvider) {
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.schedulerProvider = schedulerProvider;
    this.vibrationUtilsProvider = vibrationUtilsProvider;
  }

  public static MembersInjector<MessageBarView> create(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<ProfileServiceProvider> profileServiceProvider,
      Provider<LegacyChatAnalytics> chatAnalyticsProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<VibrationUtils> vibrationUtilsProvider) {
    // Forwards all eight providers to the constructor in the same order.
    return new MessageBarView_MembersInjector(colorsProvider, preferencesProvider, featureFlagsProvider, profileServiceProvider, chatAnalyticsProvider, permissionCheckerProvider, schedulerProvider, vibrationUtilsProvider);
  }

  @Override
  public void injectMembers(MessageBarView instance) {
    // Fields are set in this order. If any provider throws, the fields before it hold new values
    // and the ones after keep their old ones: for example, a failure at the permission checker
    // leaves five fields updated and three unchanged.
    injectColors(instance, colorsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
    injectChatAnalytics(instance, chatAnalyticsProvider.get());
    injectPermissionChecker(instance, permissionCheckerProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectVibrationUtils(instance, vibrationUtilsProvider.get());
  }

  public static void injectColors(MessageBarView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }

  public static void injectPreferences(MessageBarView instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectFeatureFlags(MessageBarView instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  /**
   * Stores the value under the field name profileService, not profileServiceProvider.
   */
  public static void injectProfileService(MessageBarView instance,
      ProfileServiceProvider profileService) {
    instance.profileService = profileService;
  }

  public static void injectChatAnalytics(MessageBarView instance, LegacyChatAnalytics chatAnalytics) {
    instance.chatAnalytics = chatAnalytics;
  }

  public static void injectPermissionChecker(MessageBarView instance,
      PermissionChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }

  /**
   * Receives the SchedulerProvider value itself, not the Provider wrapper held in this class's
   * field of the same name.
   */
  public static void injectSchedulerProvider(MessageBarView instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectVibrationUtils(MessageBarView instance, VibrationUtils vibrationUtils) {
    instance.vibrationUtils = vibrationUtils;
  }
}
