/*
 * Supplies AppLockStorage to Dagger. Each get() resolves a Context from its provider and hands it
 * to UIModule.provideAppLockStorage, with no caching between calls.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import android.content.Context;

import ch.beekeeper.sdk.ui.pincode.AppLockStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UIModule_ProvideAppLockStorageFactory implements Factory<AppLockStorage> {
  private final Provider<Context> contextProvider;

  public UIModule_ProvideAppLockStorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppLockStorage get() {
    return provideAppLockStorage(contextProvider.get());
  }

  public static UIModule_ProvideAppLockStorageFactory create(Provider<Context> contextProvider) {
    return new UIModule_ProvideAppLockStorageFactory(contextProvider);
  }

  public static AppLockStorage provideAppLockStorage(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing storage
    // fails at injection time instead of later.
    return Preconditions.checkNotNullFromProvides(UIModule.provideAppLockStorage(context));
  }
}
