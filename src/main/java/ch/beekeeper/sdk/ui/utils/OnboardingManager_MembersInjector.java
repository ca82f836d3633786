/*
 * Sets the analytics, preferences and colors fields of an existing OnboardingManager with values
 * from Dagger providers. The constructor or create stores the three providers. injectMembers then
 * pulls a value from each and passes it to a matching static method that assigns one field.
 */
package ch.beekeeper.sdk.ui.utils;

import ch.beekeeper.sdk.core.analytics.domains.OnboardingAnalytics;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingManager_MembersInjector implements MembersInjector<OnboardingManager> {
  private final Provider<OnboardingAnalytics> onboardingAnalyticsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  public OnboardingManager_MembersInjector(
      Provider<OnboardingAnalytics> onboardingAnalyticsProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<BeekeeperColors> colorsProvider) {
    this.onboardingAnalyticsProvider = onboardingAnalyticsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<OnboardingManager> create(
      Provider<OnboardingAnalytics> onboardingAnalyticsProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<BeekeeperColors> colorsProvider) {
    return new OnboardingManager_MembersInjector(onboardingAnalyticsProvider, appPreferencesProvider, colorsProvider);
  }

  /**
   * Calls get on each provider afresh every time it runs, so injecting two instances asks each
   * provider twice; the three assignments run in the listed order.
   */
  @Override
  public void injectMembers(OnboardingManager instance) {
    injectOnboardingAnalytics(instance, onboardingAnalyticsProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectColors(instance, colorsProvider.get());
  }

  /**
   * Being static, this lets a caller holding a ready value set the field without any provider.
   * Because it assigns directly, the field must not be private in OnboardingManager.
   */
  public static void injectOnboardingAnalytics(OnboardingManager instance,
      OnboardingAnalytics onboardingAnalytics) {
    instance.onboardingAnalytics = onboardingAnalytics;
  }

  public static void injectAppPreferences(OnboardingManager instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectColors(OnboardingManager instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
