/*
 * Fills the injectable fields of a MovePostStreamSelectorFragment after the framework has created
 * it, because its constructor cannot receive them. The constructor stores seven providers. Each
 * injectMembers call takes one value from each provider. The first six values go to the
 * BaseFragment_MembersInjector helpers, and the last one is written into the fragment's own
 * streams analytics field. Nothing is kept between calls, so whether two fragments share an
 * instance depends on how each provider is bound.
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

public final class MovePostStreamSelectorFragment_MembersInjector implements MembersInjector<MovePostStreamSelectorFragment> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<StreamsAnalytics> streamsAnalyticsProvider;

  /**
   * Stores the providers without checking them. A null provider only fails, with a
   * NullPointerException, when injectMembers calls get() on it.
   */
  public MovePostStreamSelectorFragment_MembersInjector(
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
   * Same as calling the constructor, with the parameters in the same order. The return type is the
   * MembersInjector interface, so callers never need to name this class.
   */
  public static MembersInjector<MovePostStreamSelectorFragment> create(
      Provider<BeekeeperColors> colorsProvider, Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider) {
    return new MovePostStreamSelectorFragment_MembersInjector(colorsProvider, preferencesProvider, featureFlagsProvider, networkProvider, errorHandlerProvider, viewModelFactoryProvider, streamsAnalyticsProvider);
  }

  @Override
  public void injectMembers(MovePostStreamSelectorFragment instance) {
    // The base members are injected first, so every field handled by the
    // BaseFragment_MembersInjector helpers is set before the fragment's own field.
    BaseFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseFragment_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Goes through the public static helper, which can also set this one field without building a
    // whole injector.
    injectStreamsAnalytics(instance, streamsAnalyticsProvider.get());
  }

  public static void injectStreamsAnalytics(MovePostStreamSelectorFragment instance,
      StreamsAnalytics streamsAnalytics) {
    // Writes the field directly, so the field must stay visible from this package; making it
    // private breaks this line at compile time.
    instance.streamsAnalytics = streamsAnalytics;
  }
}
