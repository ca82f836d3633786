/*
 * Creates ForgotPinCodeViewModel objects from four providers: application, app lock controller,
 * error handler and logout manager. get resolves each provider once per call, in that order, and
 * forwards the values by position to newInstance, which calls the constructor. The public
 * constructor and create are interchangeable ways to wire the factory.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel;

import android.app.Application;

import ch.beekeeper.sdk.ui.authentication.LogoutManager;
import ch.beekeeper.sdk.ui.pincode.AppLockController;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPinCodeViewModel_Factory implements Factory<ForgotPinCodeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppLockController> appLockControllerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LogoutManager> logoutManagerProvider;

  public ForgotPinCodeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<LogoutManager> logoutManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appLockControllerProvider = appLockControllerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.logoutManagerProvider = logoutManagerProvider;
  }

  @Override
  public ForgotPinCodeViewModel get() {
    // Arguments are evaluated left to right, so if one provider throws, the providers after it are
    // never asked and no view model is built.
    return newInstance(applicationProvider.get(), appLockControllerProvider.get(), errorHandlerProvider.get(), logoutManagerProvider.get());
  }

  public static ForgotPinCodeViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<LogoutManager> logoutManagerProvider) {
    return new ForgotPinCodeViewModel_Factory(applicationProvider, appLockControllerProvider, errorHandlerProvider, logoutManagerProvider);
  }

  /**
   * Static path for callers that already hold all four dependencies; no provider is involved.
   */
  public static ForgotPinCodeViewModel newInstance(Application application,
      AppLockController appLockController, ErrorHandler errorHandler, LogoutManager logoutManager) {
    return new ForgotPinCodeViewModel(application, appLockController, errorHandler, logoutManager);
  }
}
