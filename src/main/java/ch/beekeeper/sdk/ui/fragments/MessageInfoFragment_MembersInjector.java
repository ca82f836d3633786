/*
 * Fills the dependency fields of a MessageInfoFragment from seven Providers kept in final fields.
 * injectMembers writes the six base fields through BaseFragment_MembersInjector, then sets
 * chatAnalytics through the static setter below. Each Provider is read once per call. The injector
 * holds no other state, so one instance can inject many fragments.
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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageInfoFragment_MembersInjector implements MembersInjector<MessageInfoFragment> {
  // This and the next five providers feed fields that BaseFragment_MembersInjector writes.
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // Supplies the only field this class's own setter writes.
  private final Provider<LegacyChatAnalytics> chatAnalyticsProvider;

  // Stores the providers as given, without null checks. A null provider shows up only as a
  // NullPointerException when injectMembers reads it.
  public MessageInfoFragment_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<ErrorHandler> errorHandlerProvider,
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

  // Static factory with the same argument order as the constructor; each call creates a new
  // injector.
  public static MembersInjector<MessageInfoFragment> create(
      Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LegacyChatAnalytics> chatAnalyticsProvider) {
    return new MessageInfoFragment_MembersInjector(colorsProvider, preferencesProvider, featureFlagsProvider, networkProvider, errorHandlerProvider, viewModelFactoryProvider, chatAnalyticsProvider);
  }

  // Base fields are written before chatAnalytics. If any get() throws, the fields already written
  // stay set and the rest are left unassigned.
  @Override
  public void injectMembers(MessageInfoFragment instance) {
    BaseFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseFragment_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Final step, reached only when all six base values were obtained.
    injectChatAnalytics(instance, chatAnalyticsProvider.get());
  }

  // Public and static, so a caller with a ready LegacyChatAnalytics can set the field directly.
  // The value is assigned unchecked.
  public static void injectChatAnalytics(MessageInfoFragment instance,
      LegacyChatAnalytics chatAnalytics) {
    instance.chatAnalytics = chatAnalytics;
  }
}
