/*
 * Constructs a SharingTargetProvider from FeatureFlags. create only stores the provider, and get
 * resolves the flags anew on each call before passing them to newInstance, which can also be
 * called directly with flags already in hand. No instance is kept, so each get returns a new
 * object.
 */
package ch.beekeeper.sdk.ui.sharing;

import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharingTargetProvider_Factory implements Factory<SharingTargetProvider> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  public SharingTargetProvider_Factory(Provider<FeatureFlags> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public SharingTargetProvider get() {
    return newInstance(featureFlagsProvider.get());
  }

  public static SharingTargetProvider_Factory create(Provider<FeatureFlags> featureFlagsProvider) {
    return new SharingTargetProvider_Factory(featureFlagsProvider);
  }

  public static SharingTargetProvider newInstance(FeatureFlags featureFlags) {
    return new SharingTargetProvider(featureFlags);
  }
}
