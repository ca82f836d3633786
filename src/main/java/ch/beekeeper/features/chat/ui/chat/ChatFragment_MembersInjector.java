/*
 * Injects eight fields into a ChatFragment. Six of them (colors, preferences, feature flags,
 * connectivity, error handler and view model factory) are written through the static setters of
 * BaseFragment_MembersInjector. The other two, a JumpToBottomScrollHelper and a
 * PushNotificationHandler, are set by this class's own setters. Each provider is read once per
 * injectMembers call.
 */
package ch.beekeeper.features.chat.ui.chat;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.features.chat.ui.chat.views.helpers.JumpToBottomScrollHelper;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.fragments.BaseFragment_MembersInjector;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Holds a provider of ViewModelProvider.Factory, the AndroidX type that creates view models. Its
   * value is passed on to the base setter rather than used here.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<JumpToBottomScrollHelper> jumpToBottomScrollHelperProvider;

  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  public ChatFragment_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<JumpToBottomScrollHelper> jumpToBottomScrollHelperProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider) {
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.networkProvider = networkProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.jumpToBottomScrollHelperProvider = jumpToBottomScrollHelperProvider;
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
  }

  /**
   * create and the constructor take the eight providers in the same order, which is also the order
   * their values are applied in injectMembers.
   */
  public static MembersInjector<ChatFragment> create(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<JumpToBottomScrollHelper> jumpToBottomScrollHelperProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider) {
    return new ChatFragment_MembersInjector(colorsProvider, preferencesProvider, featureFlagsProvider, networkProvider, errorHandlerProvider, viewModelFactoryProvider, jumpToBottomScrollHelperProvider, pushNotificationHandlerProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // The two ChatFragment setters run only after all six base setters. If any provider throws,
    // every field due to be set after it keeps its earlier value.
    BaseFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseFragment_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectJumpToBottomScrollHelper(instance, jumpToBottomScrollHelperProvider.get());
    injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
  }

  /**
   * Assigns the field directly, replacing any earlier value. It is static so a caller can set the
   * field without a provider.
   */
  public static void injectJumpToBottomScrollHelper(ChatFragment instance,
      JumpToBottomScrollHelper jumpToBottomScrollHelper) {
    instance.jumpToBottomScrollHelper = jumpToBottomScrollHelper;
  }

  /**
   * Like the scroll helper setter, this stores whatever it is given without checks, including
   * null.
   */
  public static void injectPushNotificationHandler(ChatFragment instance,
      PushNotificationHandler pushNotificationHandler) {
    instance.pushNotificationHandler = pushNotificationHandler;
  }
}
