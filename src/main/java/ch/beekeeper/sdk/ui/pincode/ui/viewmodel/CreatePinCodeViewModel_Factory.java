/*
 * Builds CreatePinCodeViewModel objects from four providers stored at construction. Each call to
 * get draws one value from every provider, in the order application, app lock controller, config
 * controller and analytics. It passes them by position to newInstance, which is the only place the
 * view model constructor is called. The static create method builds the factory the same way the
 * constructor does.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel;

import android.app.Application;

import ch.beekeeper.sdk.core.analytics.domains.PinCodeAnalytics;
import ch.beekeeper.sdk.ui.controllers.ConfigController;
import ch.beekeeper.sdk.ui.pincode.AppLockController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePinCodeViewModel_Factory implements Factory<CreatePinCodeViewModel> {
  /**
   * Providers are kept rather than resolved values, so each get sees whatever the binding supplies
   * at that moment.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppLockController> appLockControllerProvider;

  private final Provider<ConfigController> configControllerProvider;

  private final Provider<PinCodeAnalytics> pinCodeAnalyticsProvider;

  public CreatePinCodeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<ConfigController> configControllerProvider,
      Provider<PinCodeAnalytics> pinCodeAnalyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.appLockControllerProvider = appLockControllerProvider;
    this.configControllerProvider = configControllerProvider;
    this.pinCodeAnalyticsProvider = pinCodeAnalyticsProvider;
  }

  @Override
  public CreatePinCodeViewModel get() {
    // No instance is cached here, so every call returns a new view model; whether its dependencies
    // are shared depends on how each provider is bound.
    return newInstance(applicationProvider.get(), appLockControllerProvider.get(), configControllerProvider.get(), pinCodeAnalyticsProvider.get());
  }

  public static CreatePinCodeViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<ConfigController> configControllerProvider,
      Provider<PinCodeAnalytics> pinCodeAnalyticsProvider) {
    return new CreatePinCodeViewModel_Factory(applicationProvider, appLockControllerProvider, configControllerProvider, pinCodeAnalyticsProvider);
  }

  /**
   * Builds the view model directly from values the caller already holds, without touching any
   * provider.
   */
  public static CreatePinCodeViewModel newInstance(Application application,
      AppLockController appLockController, ConfigController configController,
      PinCodeAnalytics pinCodeAnalytics) {
    return new CreatePinCodeViewModel(application, appLockController, configController, pinCodeAnalytics);
  }
}
