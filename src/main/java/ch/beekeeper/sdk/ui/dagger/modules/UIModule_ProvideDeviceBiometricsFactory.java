/*
 * Supplies DeviceBiometrics to Dagger. Each get() resolves a Context from the stored provider and
 * passes it to UIModule.provideDeviceBiometrics; no instance is kept between calls.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import android.content.Context;

import ch.beekeeper.sdk.ui.pincode.DeviceBiometrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UIModule_ProvideDeviceBiometricsFactory implements Factory<DeviceBiometrics> {
  private final Provider<Context> contextProvider;

  public UIModule_ProvideDeviceBiometricsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceBiometrics get() {
    return provideDeviceBiometrics(contextProvider.get());
  }

  public static UIModule_ProvideDeviceBiometricsFactory create(
      Provider<Context> contextProvider) {
    return new UIModule_ProvideDeviceBiometricsFactory(contextProvider);
  }

  public static DeviceBiometrics provideDeviceBiometrics(Context context) {
    // A null result from the module method is rejected here with an exception rather than being
    // injected into consumers.
    return Preconditions.checkNotNullFromProvides(UIModule.provideDeviceBiometrics(context));
  }
}
