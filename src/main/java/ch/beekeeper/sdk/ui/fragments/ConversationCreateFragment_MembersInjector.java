/*
 * Fills every injected field of a ConversationCreateFragment: six that it shares with
 * BaseFragment, plus a LegacyChatAnalytics. injectMembers reuses the static
 * BaseFragment_MembersInjector methods for the inherited fields, in the same order that injector
 * uses, then writes the chat analytics field itself. Because those base methods take a
 * BaseFragment, this compiles only while ConversationCreateFragment is a BaseFragment subtype. Any
 * field BaseFragment gains is filled here only if this class also gets a provider and a call for
 * it.
 */
package ch.beekeeper.sdk.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.domains.LegacyChatAnalytics;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationCreateFragment_MembersInjector implements MembersInjector<ConversationCreateFragment> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LegacyChatAnalytics> chatAnalyticsProvider;

  /**
   * Takes the six base providers in the same order as BaseFragment_MembersInjector, with the chat
   * analytics provider appended last.
   */
  public ConversationCreateFragment_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LegacyChatAnalytics> chatAnalyticsProvider) {
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.networkProvider = networkProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
  }

  public static MembersInjector<ConversationCreateFragment> create(
      Provider<BeekeeperColors> colorsProvider, Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<ConnectivityService> networkProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LegacyChatAnalytics> chatAnalyticsProvider) {
    return new ConversationCreateFragment_MembersInjector(colorsProvider, preferencesProvider, featureFlagsProvider, networkProvider, errorHandlerProvider, viewModelFactoryProvider, chatAnalyticsProvider);
  }

  @Override
  public void injectMembers(ConversationCreateFragment instance) {
    // The inherited fields are set through the base injector's static methods rather than its
    // injectMembers, because this class owns its own providers and creates no base injector
    // instance.
    BaseFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseFragment_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Chat analytics is assigned last, after all inherited fields are in place.
    injectChatAnalytics(instance, chatAnalyticsProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package; the caller
   * supplies the value, so it can be used without a provider.
   */
  public static void injectChatAnalytics(ConversationCreateFragment instance,
      LegacyChatAnalytics chatAnalytics) {
    instance.chatAnalytics = chatAnalytics;
  }
}
