/*
 * Fills the dependency fields of a ConversationsInboxFragment from seven Providers kept in final
 * fields. injectMembers first writes the six fields common to fragments through
 * BaseFragment_MembersInjector, then sets pushNotificationHandler through the static setter below.
 * Each call reads each Provider once, and the injector holds no other state, so it can be reused
 * for many fragments.
 */
package ch.beekeeper.sdk.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversationsInboxFragment_MembersInjector implements MembersInjector<ConversationsInboxFragment> {
  // This and the next five providers feed BaseFragment fields, not fields declared by this
  // fragment.
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // The only provider whose value is written by this class's own setter.
  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  // Keeps the providers without null checks; a null one surfaces as a NullPointerException only
  // when injectMembers calls get() on it.
  public ConversationsInboxFragment_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider) {
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.networkProvider = networkProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
  }

  // Static factory that builds a new injector on every call; its arguments are in the same order
  // as the constructor's.
  public static MembersInjector<ConversationsInboxFragment> create(
      Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider) {
    return new ConversationsInboxFragment_MembersInjector(colorsProvider, preferencesProvider, featureFlagsProvider, networkProvider, errorHandlerProvider, viewModelFactoryProvider, pushNotificationHandlerProvider);
  }

  // Writes the fields in a fixed order: base fields first, then this fragment's field. If a get()
  // throws, the fields set before it keep their values.
  @Override
  public void injectMembers(ConversationsInboxFragment instance) {
    BaseFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseFragment_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Runs last, after all six base fields are in place.
    injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
  }

  // Public and static, so code holding a ready value can set the field without a Provider. The
  // value is assigned unchecked, and null is stored as is.
  public static void injectPushNotificationHandler(ConversationsInboxFragment instance,
      PushNotificationHandler pushNotificationHandler) {
    instance.pushNotificationHandler = pushNotificationHandler;
  }
}
