/*
 * Populates the dependencies of a StreamSelectorFragment once the fragment exists, since the
 * framework creates it without constructor arguments. Seven providers are captured at construction
 * in final fields. Each injectMembers call reads one value from every provider, in field order.
 * The first six values go to the BaseFragment_MembersInjector helpers, and the stream picker
 * analytics value is stored in the fragment directly. The injector keeps no per-fragment state, so
 * it can be reused across instances.
 */
package ch.beekeeper.sdk.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.domains.StreamPickerAnalytics;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreamSelectorFragment_MembersInjector implements MembersInjector<StreamSelectorFragment> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<StreamPickerAnalytics> streamPickerAnalyticsProvider;

  /**
   * Keeps references to the providers only, without calling them. A null provider fails later with
   * a NullPointerException, at the get() call in injectMembers.
   */
  public StreamSelectorFragment_MembersInjector(
      Provider<BeekeeperColors> colorsProvider, Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StreamPickerAnalytics> streamPickerAnalyticsProvider) {
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.networkProvider = networkProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.streamPickerAnalyticsProvider = streamPickerAnalyticsProvider;
  }

  /**
   * Equivalent to the constructor, with the same parameter order. It returns the MembersInjector
   * interface rather than this class.
   */
  public static MembersInjector<StreamSelectorFragment> create(
      Provider<BeekeeperColors> colorsProvider, Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StreamPickerAnalytics> streamPickerAnalyticsProvider) {
    return new StreamSelectorFragment_MembersInjector(colorsProvider, preferencesProvider, featureFlagsProvider, networkProvider, errorHandlerProvider, viewModelFactoryProvider, streamPickerAnalyticsProvider);
  }

  @Override
  public void injectMembers(StreamSelectorFragment instance) {
    // Base members are injected before the stream picker analytics field, so the base fields are
    // already set when that field is assigned.
    BaseFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseFragment_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Uses the public static helper, which can also set this one field on its own.
    injectStreamPickerAnalytics(instance, streamPickerAnalyticsProvider.get());
  }

  public static void injectStreamPickerAnalytics(StreamSelectorFragment instance,
      StreamPickerAnalytics streamPickerAnalytics) {
    // The field is assigned directly, so it must stay visible from this package.
    instance.streamPickerAnalytics = streamPickerAnalytics;
  }
}
