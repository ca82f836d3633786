/*
 * Dagger factory for PendoWrapper. create stores the FeatureFlags provider, and get asks that
 * provider for a value on every call before handing it to newInstance. newInstance builds the
 * object directly from a FeatureFlags value when no provider is involved.
 */
package ch.beekeeper.sdk.core.analytics;

import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new PendoWrapper around the supplied FeatureFlags on each get().
 */
public final class PendoWrapper_Factory implements Factory<PendoWrapper> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  public PendoWrapper_Factory(Provider<FeatureFlags> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public PendoWrapper get() {
    return newInstance(featureFlagsProvider.get());
  }

  public static PendoWrapper_Factory create(Provider<FeatureFlags> featureFlagsProvider) {
    return new PendoWrapper_Factory(featureFlagsProvider);
  }

  public static PendoWrapper newInstance(FeatureFlags featureFlags) {
    return new PendoWrapper(featureFlags);
  }
}
