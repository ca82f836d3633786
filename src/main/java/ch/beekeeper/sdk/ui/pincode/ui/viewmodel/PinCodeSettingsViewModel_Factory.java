/*
 * Produces PinCodeSettingsViewModel instances from three stored providers: application, app lock
 * controller and config controller. get resolves all three on each call and hands them to
 * newInstance, which calls the constructor with the same argument order. create wraps the
 * constructor for static wiring.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel;

import android.app.Application;

import ch.beekeeper.sdk.ui.controllers.ConfigController;
import ch.beekeeper.sdk.ui.pincode.AppLockController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinCodeSettingsViewModel_Factory implements Factory<PinCodeSettingsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppLockController> appLockControllerProvider;

  private final Provider<ConfigController> configControllerProvider;

  public PinCodeSettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<ConfigController> configControllerProvider) {
    this.applicationProvider = applicationProvider;
    this.appLockControllerProvider = appLockControllerProvider;
    this.configControllerProvider = configControllerProvider;
  }

  @Override
  public PinCodeSettingsViewModel get() {
    // Every call yields a new settings view model built from values freshly read from the
    // providers.
    return newInstance(applicationProvider.get(), appLockControllerProvider.get(), configControllerProvider.get());
  }

  public static PinCodeSettingsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<ConfigController> configControllerProvider) {
    return new PinCodeSettingsViewModel_Factory(applicationProvider, appLockControllerProvider, configControllerProvider);
  }

  /**
   * Builds the view model straight from supplied values; the factory's own providers are not
   * consulted.
   */
  public static PinCodeSettingsViewModel newInstance(Application application,
      AppLockController appLockController, ConfigController configController) {
    return new PinCodeSettingsViewModel(application, appLockController, configController);
  }
}
