/*
 * Makes DeviceUtilsImpl objects for Dagger from a Context provider: get reads a Context from the
 * provider and hands it to newInstance, which builds a new DeviceUtilsImpl each time. Callers that
 * already have a Context can use newInstance directly.
 */
package ch.beekeeper.sdk.ui.utils.device;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceUtilsImpl_Factory implements Factory<DeviceUtilsImpl> {
  private final Provider<Context> contextProvider;

  public DeviceUtilsImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceUtilsImpl get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceUtilsImpl_Factory create(Provider<Context> contextProvider) {
    return new DeviceUtilsImpl_Factory(contextProvider);
  }

  public static DeviceUtilsImpl newInstance(Context context) {
    return new DeviceUtilsImpl(context);
  }
}
