/*
 * Builds DeviceBiometricsImpl objects from a Context provider. get() reads the provider and calls
 * the constructor through newInstance, producing a new object on each call.
 */
package ch.beekeeper.sdk.ui.pincode;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceBiometricsImpl_Factory implements Factory<DeviceBiometricsImpl> {
  private final Provider<Context> contextProvider;

  public DeviceBiometricsImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceBiometricsImpl get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceBiometricsImpl_Factory create(Provider<Context> contextProvider) {
    return new DeviceBiometricsImpl_Factory(contextProvider);
  }

  /**
   * Lets callers that already have a Context build the object directly.
   */
  public static DeviceBiometricsImpl newInstance(Context context) {
    return new DeviceBiometricsImpl(context);
  }
}
