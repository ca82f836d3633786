/*
 * Builds XMPPServiceManager objects from an Android Context, feature flags, an app-state helper
 * and a scheduler source. get() pulls all four from their providers each time it is called and
 * passes them to the constructor. create() wires a factory from providers, and newInstance() skips
 * providers for callers that already hold the values.
 */
package ch.beekeeper.features.chat.xmpp;

import android.content.Context;

import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.utils.AppStateHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XMPPServiceManager_Factory implements Factory<XMPPServiceManager> {
  private final Provider<Context> contextProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<AppStateHelper> appStateHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public XMPPServiceManager_Factory(Provider<Context> contextProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<AppStateHelper> appStateHelperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.appStateHelperProvider = appStateHelperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public XMPPServiceManager get() {
    // The four get calls run left to right in constructor order; if one throws, no manager is
    // built.
    return newInstance(contextProvider.get(), featureFlagsProvider.get(), appStateHelperProvider.get(), schedulerProvider.get());
  }

  public static XMPPServiceManager_Factory create(Provider<Context> contextProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<AppStateHelper> appStateHelperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new XMPPServiceManager_Factory(contextProvider, featureFlagsProvider, appStateHelperProvider, schedulerProvider);
  }

  /**
   * The parameter types are all distinct, so swapping two arguments is a compile error.
   */
  public static XMPPServiceManager newInstance(Context context, FeatureFlags featureFlags,
      AppStateHelper appStateHelper, SchedulerProvider schedulerProvider) {
    return new XMPPServiceManager(context, featureFlags, appStateHelper, schedulerProvider);
  }
}
