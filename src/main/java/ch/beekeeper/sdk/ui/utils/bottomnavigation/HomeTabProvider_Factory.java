/*
 * Constructs HomeTabProvider objects from a FeatureFlags value for Dagger. The FeatureFlags
 * provider is stored at creation, and each get call asks it for a value and passes it to
 * newInstance, so every call yields a new HomeTabProvider.
 */
package ch.beekeeper.sdk.ui.utils.bottomnavigation;

import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeTabProvider_Factory implements Factory<HomeTabProvider> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  public HomeTabProvider_Factory(Provider<FeatureFlags> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public HomeTabProvider get() {
    return newInstance(featureFlagsProvider.get());
  }

  public static HomeTabProvider_Factory create(Provider<FeatureFlags> featureFlagsProvider) {
    return new HomeTabProvider_Factory(featureFlagsProvider);
  }

  public static HomeTabProvider newInstance(FeatureFlags featureFlags) {
    return new HomeTabProvider(featureFlags);
  }
}
