/*
 * Supplies HomeTabProvider to Dagger. The only dependency is FeatureFlags: each get() resolves the
 * flags from its provider and passes them to UIModule.provideHomeTabProvider, so the flags are
 * read again on every call.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.utils.bottomnavigation.HomeTabProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UIModule_ProvideHomeTabProviderFactory implements Factory<HomeTabProvider> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  public UIModule_ProvideHomeTabProviderFactory(Provider<FeatureFlags> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public HomeTabProvider get() {
    return provideHomeTabProvider(featureFlagsProvider.get());
  }

  public static UIModule_ProvideHomeTabProviderFactory create(
      Provider<FeatureFlags> featureFlagsProvider) {
    return new UIModule_ProvideHomeTabProviderFactory(featureFlagsProvider);
  }

  public static HomeTabProvider provideHomeTabProvider(FeatureFlags featureFlags) {
    // A null HomeTabProvider from the module method raises an exception here instead of being
    // returned to the caller.
    return Preconditions.checkNotNullFromProvides(UIModule.provideHomeTabProvider(featureFlags));
  }
}
