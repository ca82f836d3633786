/*
 * Supplies CacheFileManager instances to Dagger. get() resolves an Android Context from the stored
 * provider and passes it to newInstance, which calls the constructor. A new manager is made on
 * each get(), so any single shared instance must come from scoping outside this class.
 */
package ch.beekeeper.sdk.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheFileManager_Factory implements Factory<CacheFileManager> {
  private final Provider<Context> contextProvider;

  public CacheFileManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheFileManager get() {
    return newInstance(contextProvider.get());
  }

  public static CacheFileManager_Factory create(Provider<Context> contextProvider) {
    return new CacheFileManager_Factory(contextProvider);
  }

  public static CacheFileManager newInstance(Context context) {
    return new CacheFileManager(context);
  }
}
