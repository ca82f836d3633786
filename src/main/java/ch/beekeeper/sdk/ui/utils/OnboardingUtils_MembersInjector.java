/*
 * Populates four fields of an existing OnboardingUtils (analytics, preferences, feature flags and
 * language utilities) from Dagger providers. create keeps the providers, and injectMembers fetches
 * one value per provider and routes each through a static setter that writes the field directly.
 */
package ch.beekeeper.sdk.ui.utils;

import ch.beekeeper.sdk.core.analytics.domains.OnboardingAnalytics;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingUtils_MembersInjector implements MembersInjector<OnboardingUtils> {
  private final Provider<OnboardingAnalytics> onboardingAnalyticsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  /**
   * Written with the full package name; the type is the LanguageUtils from
   * ch.beekeeper.sdk.core.utils.
   */
  private final Provider<ch.beekeeper.sdk.core.utils.LanguageUtils> languageUtilsProvider;

  public OnboardingUtils_MembersInjector(Provider<OnboardingAnalytics> onboardingAnalyticsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<ch.beekeeper.sdk.core.utils.LanguageUtils> languageUtilsProvider) {
    this.onboardingAnalyticsProvider = onboardingAnalyticsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.languageUtilsProvider = languageUtilsProvider;
  }

  public static MembersInjector<OnboardingUtils> create(
      Provider<OnboardingAnalytics> onboardingAnalyticsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<ch.beekeeper.sdk.core.utils.LanguageUtils> languageUtilsProvider) {
    return new OnboardingUtils_MembersInjector(onboardingAnalyticsProvider, appPreferencesProvider, featureFlagsProvider, languageUtilsProvider);
  }

  /**
   * Runs the four setters in order, analytics first and language utilities last, asking each
   * provider for a fresh value on each call. A provider that throws stops the sequence with the
   * earlier fields already set.
   */
  @Override
  public void injectMembers(OnboardingUtils instance) {
    injectOnboardingAnalytics(instance, onboardingAnalyticsProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectLanguageUtils(instance, languageUtilsProvider.get());
  }

  public static void injectOnboardingAnalytics(OnboardingUtils instance,
      OnboardingAnalytics onboardingAnalytics) {
    instance.onboardingAnalytics = onboardingAnalytics;
  }

  public static void injectAppPreferences(OnboardingUtils instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectFeatureFlags(OnboardingUtils instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  /**
   * Like the other setters, it overwrites the field with whatever value is passed, null included,
   * since no check is made.
   */
  public static void injectLanguageUtils(OnboardingUtils instance,
      ch.beekeeper.sdk.core.utils.LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }
}
