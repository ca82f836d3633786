/*
 * Supplies DeviceUtils to Dagger. Each get() resolves a Context and delegates to
 * UIModule.provideDeviceUtils; nothing is cached between calls.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import android.content.Context;

import ch.beekeeper.sdk.ui.utils.device.DeviceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UIModule_ProvideDeviceUtilsFactory implements Factory<DeviceUtils> {
  private final Provider<Context> contextProvider;

  public UIModule_ProvideDeviceUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceUtils get() {
    return provideDeviceUtils(contextProvider.get());
  }

  public static UIModule_ProvideDeviceUtilsFactory create(Provider<Context> contextProvider) {
    return new UIModule_ProvideDeviceUtilsFactory(contextProvider);
  }

  public static DeviceUtils provideDeviceUtils(Context context) {
    // The module method's result must be non-null, because checkNotNullFromProvides throws on null
    // before the value reaches any consumer.
    return Preconditions.checkNotNullFromProvides(UIModule.provideDeviceUtils(context));
  }
}
