/*
 * Supplies EnableBiometricsViewModel instances by reading the application and the app lock
 * controller from two stored providers. get delegates to newInstance, so both creation paths pass
 * the same arguments to the constructor.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel;

import android.app.Application;

import ch.beekeeper.sdk.ui.pincode.AppLockController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnableBiometricsViewModel_Factory implements Factory<EnableBiometricsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppLockController> appLockControllerProvider;

  public EnableBiometricsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppLockController> appLockControllerProvider) {
    this.applicationProvider = applicationProvider;
    this.appLockControllerProvider = appLockControllerProvider;
  }

  @Override
  public EnableBiometricsViewModel get() {
    // Both providers are read on every call, application first, and each call yields a distinct
    // view model.
    return newInstance(applicationProvider.get(), appLockControllerProvider.get());
  }

  public static EnableBiometricsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppLockController> appLockControllerProvider) {
    return new EnableBiometricsViewModel_Factory(applicationProvider, appLockControllerProvider);
  }

  public static EnableBiometricsViewModel newInstance(Application application,
      AppLockController appLockController) {
    return new EnableBiometricsViewModel(application, appLockController);
  }
}
