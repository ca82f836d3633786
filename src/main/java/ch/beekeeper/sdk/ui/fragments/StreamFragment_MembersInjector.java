/*
 * Supplies the dependencies of a StreamFragment after the fragment is constructed. Seven providers
 * come in at construction and are kept in final fields. injectMembers calls get() on each provider
 * once, in the same order as the fields. Six results go to the BaseFragment_MembersInjector
 * helpers, and the streams analytics value is stored in the fragment's own field last. Nothing is
 * cached between calls, so the provider bindings decide whether instances are shared.
 */
package ch.beekeeper.sdk.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.domains.StreamsAnalytics;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreamFragment_MembersInjector implements MembersInjector<StreamFragment> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<StreamsAnalytics> streamsAnalyticsProvider;

  /**
   * No checks are made here; a missing provider only shows up as a NullPointerException during
   * injectMembers.
   */
  public StreamFragment_MembersInjector(
      Provider<BeekeeperColors> colorsProvider, Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider) {
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.networkProvider = networkProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.streamsAnalyticsProvider = streamsAnalyticsProvider;
  }

  /**
   * Thin factory around the constructor. It takes the same parameters in the same order and
   * returns the injector as its interface type.
   */
  public static MembersInjector<StreamFragment> create(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider) {
    return new StreamFragment_MembersInjector(colorsProvider, preferencesProvider, featureFlagsProvider, networkProvider, errorHandlerProvider, viewModelFactoryProvider, streamsAnalyticsProvider);
  }

  @Override
  public void injectMembers(StreamFragment instance) {
    // Base members first: the six BaseFragment_MembersInjector helpers run before this fragment's
    // own field is set.
    BaseFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseFragment_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Done through the static helper below, which other code can call on its own to set just this
    // field.
    injectStreamsAnalytics(instance, streamsAnalyticsProvider.get());
  }

  public static void injectStreamsAnalytics(StreamFragment instance,
      StreamsAnalytics streamsAnalytics) {
    // Writes the field directly, so it must not become private, or this line stops compiling.
    instance.streamsAnalytics = streamsAnalytics;
  }
}
