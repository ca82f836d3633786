/*
 * Builds VibrationUtils objects from an Android Context obtained through a Dagger provider. get
 * asks the provider for a Context and passes it to newInstance, which constructs a new
 * VibrationUtils on every call rather than a cached one.
 */
package ch.beekeeper.sdk.ui.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VibrationUtils_Factory implements Factory<VibrationUtils> {
  private final Provider<Context> contextProvider;

  public VibrationUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VibrationUtils get() {
    return newInstance(contextProvider.get());
  }

  public static VibrationUtils_Factory create(Provider<Context> contextProvider) {
    return new VibrationUtils_Factory(contextProvider);
  }

  public static VibrationUtils newInstance(Context context) {
    return new VibrationUtils(context);
  }
}
