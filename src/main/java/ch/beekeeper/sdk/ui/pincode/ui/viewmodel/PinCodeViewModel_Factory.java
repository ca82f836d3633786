/*
 * Produces PinCodeViewModel instances from providers of the application, app lock controller and
 * config controller. get reads each provider once per call, in that order, and forwards the values
 * to newInstance, the single call site of the view model constructor.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel;

import android.app.Application;

import ch.beekeeper.sdk.ui.controllers.ConfigController;
import ch.beekeeper.sdk.ui.pincode.AppLockController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinCodeViewModel_Factory implements Factory<PinCodeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppLockController> appLockControllerProvider;

  private final Provider<ConfigController> configControllerProvider;

  public PinCodeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<ConfigController> configControllerProvider) {
    this.applicationProvider = applicationProvider;
    this.appLockControllerProvider = appLockControllerProvider;
    this.configControllerProvider = configControllerProvider;
  }

  @Override
  public PinCodeViewModel get() {
    // Nothing is cached, so two calls give two view models, even if the providers return shared
    // dependencies.
    return newInstance(applicationProvider.get(), appLockControllerProvider.get(), configControllerProvider.get());
  }

  public static PinCodeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<ConfigController> configControllerProvider) {
    return new PinCodeViewModel_Factory(applicationProvider, appLockControllerProvider, configControllerProvider);
  }

  /**
   * Static construction path for callers holding the three dependencies directly.
   */
  public static PinCodeViewModel newInstance(Application application,
      AppLockController appLockController, ConfigController configController) {
    return new PinCodeViewModel(application, appLockController, configController);
  }
}
