/*
 * Builds AppLockController objects by constructor injection from four providers. get() draws one
 * value from each provider and passes them to newInstance, which calls the constructor. This class
 * caches no instance, so every get() yields a new controller. create and the constructor only
 * store the providers.
 */
package ch.beekeeper.sdk.ui.pincode;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.domains.PinCodeAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLockController_Factory implements Factory<AppLockController> {
  private final Provider<DeviceBiometrics> deviceBiometricsProvider;

  private final Provider<AppLockStorage> appLockStorageProvider;

  private final Provider<PinCodeAnalytics> pinCodeAnalyticsProvider;

  private final Provider<Analytics> analyticsProvider;

  public AppLockController_Factory(Provider<DeviceBiometrics> deviceBiometricsProvider,
      Provider<AppLockStorage> appLockStorageProvider,
      Provider<PinCodeAnalytics> pinCodeAnalyticsProvider, Provider<Analytics> analyticsProvider) {
    this.deviceBiometricsProvider = deviceBiometricsProvider;
    this.appLockStorageProvider = appLockStorageProvider;
    this.pinCodeAnalyticsProvider = pinCodeAnalyticsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AppLockController get() {
    // Reads the providers left to right in the constructor's parameter order: biometrics, storage,
    // pin-code analytics, then general analytics.
    return newInstance(deviceBiometricsProvider.get(), appLockStorageProvider.get(), pinCodeAnalyticsProvider.get(), analyticsProvider.get());
  }

  public static AppLockController_Factory create(
      Provider<DeviceBiometrics> deviceBiometricsProvider,
      Provider<AppLockStorage> appLockStorageProvider,
      Provider<PinCodeAnalytics> pinCodeAnalyticsProvider, Provider<Analytics> analyticsProvider) {
    return new AppLockController_Factory(deviceBiometricsProvider, appLockStorageProvider, pinCodeAnalyticsProvider, analyticsProvider);
  }

  /**
   * Gives callers that already hold the four dependencies a way to build a controller directly.
   * Because all four parameter types differ, the compiler rejects arguments passed in the wrong
   * order.
   */
  public static AppLockController newInstance(DeviceBiometrics deviceBiometrics,
      AppLockStorage appLockStorage, PinCodeAnalytics pinCodeAnalytics, Analytics analytics) {
    return new AppLockController(deviceBiometrics, appLockStorage, pinCodeAnalytics, analytics);
  }
}
