/*
 * Supplies FeatureFlags instances to Dagger, each built around the UserPreferences that the stored
 * provider returns when get() runs. create() only keeps the provider, and newInstance lets callers
 * that already hold preferences build FeatureFlags directly.
 */
package ch.beekeeper.sdk.core.utils;

import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlags_Factory implements Factory<FeatureFlags> {
  private final Provider<UserPreferences> preferencesProvider;

  public FeatureFlags_Factory(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FeatureFlags get() {
    return newInstance(preferencesProvider.get());
  }

  public static FeatureFlags_Factory create(Provider<UserPreferences> preferencesProvider) {
    return new FeatureFlags_Factory(preferencesProvider);
  }

  public static FeatureFlags newInstance(UserPreferences preferences) {
    return new FeatureFlags(preferences);
  }
}
