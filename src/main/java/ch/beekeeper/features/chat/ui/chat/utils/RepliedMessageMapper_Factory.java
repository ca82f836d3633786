/*
 * Builds RepliedMessageMapper objects for Dagger from providers of FeatureFlags and
 * UserPreferences. The providers are only stored by the constructor and create(). Each get()
 * resolves them in constructor-argument order and passes the results to newInstance, which holds
 * the single constructor call.
 */
package ch.beekeeper.features.chat.ui.chat.utils;

import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RepliedMessageMapper_Factory implements Factory<RepliedMessageMapper> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public RepliedMessageMapper_Factory(Provider<FeatureFlags> featureFlagsProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public RepliedMessageMapper get() {
    // Feature flags are resolved before user preferences, and both are resolved again on every
    // call rather than cached here.
    return newInstance(featureFlagsProvider.get(), userPreferencesProvider.get());
  }

  public static RepliedMessageMapper_Factory create(Provider<FeatureFlags> featureFlagsProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new RepliedMessageMapper_Factory(featureFlagsProvider, userPreferencesProvider);
  }

  // Usable directly when both dependencies are already at hand.
  public static RepliedMessageMapper newInstance(FeatureFlags featureFlags,
      UserPreferences userPreferences) {
    return new RepliedMessageMapper(featureFlags, userPreferences);
  }
}
