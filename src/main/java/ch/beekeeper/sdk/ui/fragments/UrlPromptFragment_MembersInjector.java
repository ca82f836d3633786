/*
 * Fills the dependencies of a UrlPromptFragment in three stages: base members, then the members
 * handled by WebViewFragment_MembersInjector, then the fragment's own prompt event use case. The
 * constructor stores eleven providers. injectMembers reads each provider once per call, in field
 * order. Two providers have the ConnectivityService type: one feeds the base network field, the
 * other feeds the WebViewFragment connectivity field. Because each is read separately, whether
 * they give the same object depends on their bindings.
 */
package ch.beekeeper.sdk.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.domains.prompts.usecases.AddPromptEventUseCase;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UrlPromptFragment_MembersInjector implements MembersInjector<UrlPromptFragment> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  /**
   * The fields below hold the providers for the WebViewFragment stage and for this fragment's own
   * field.
   */
  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  /**
   * Same type as networkProvider but a separate provider. The two are only told apart by their
   * position in the constructor.
   */
  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AddPromptEventUseCase> addPromptEventUseCaseProvider;

  /**
   * Takes the providers by position. The two ConnectivityService parameters have the same type, so
   * swapping them still compiles but sends each value to the other field.
   */
  public UrlPromptFragment_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AddPromptEventUseCase> addPromptEventUseCaseProvider) {
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.networkProvider = networkProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.credentialsProvider = credentialsProvider;
    this.beekeeperConfigProvider = beekeeperConfigProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.addPromptEventUseCaseProvider = addPromptEventUseCaseProvider;
  }

  /**
   * Same parameters and order as the constructor. The same care applies to the two
   * ConnectivityService arguments.
   */
  public static MembersInjector<UrlPromptFragment> create(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AddPromptEventUseCase> addPromptEventUseCaseProvider) {
    return new UrlPromptFragment_MembersInjector(colorsProvider, preferencesProvider, featureFlagsProvider, networkProvider, errorHandlerProvider, viewModelFactoryProvider, credentialsProvider, beekeeperConfigProvider, connectivityServiceProvider, analyticsProvider, addPromptEventUseCaseProvider);
  }

  @Override
  public void injectMembers(UrlPromptFragment instance) {
    // Stage one: the six base members, set before any WebViewFragment member.
    BaseFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseFragment_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Stage two: four members handled by the WebViewFragment_MembersInjector helpers, set after
    // the base members and before this fragment's own field.
    WebViewFragment_MembersInjector.injectCredentials(instance, credentialsProvider.get());
    WebViewFragment_MembersInjector.injectBeekeeperConfig(instance, beekeeperConfigProvider.get());
    // Uses connectivityServiceProvider, not networkProvider. Pairing these two correctly is what
    // keeps each field fed by its intended binding.
    WebViewFragment_MembersInjector.injectConnectivityService(instance, connectivityServiceProvider.get());
    WebViewFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // Stage three: the prompt event use case is set last, when every inherited member is already
    // in place.
    injectAddPromptEventUseCase(instance, addPromptEventUseCaseProvider.get());
  }

  public static void injectAddPromptEventUseCase(UrlPromptFragment instance,
      AddPromptEventUseCase addPromptEventUseCase) {
    // Writes the field directly, so the field must stay visible from this package for this line to
    // compile.
    instance.addPromptEventUseCase = addPromptEventUseCase;
  }
}
