/*
 * Supplies FileUtilsImpl instances to Dagger. get() resolves an Android Context from the stored
 * provider and passes it to newInstance, which invokes the constructor. Every get() creates a new
 * FileUtilsImpl, and create() only wraps the provider.
 */
package ch.beekeeper.sdk.core.utils.file;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileUtilsImpl_Factory implements Factory<FileUtilsImpl> {
  private final Provider<Context> contextProvider;

  public FileUtilsImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileUtilsImpl get() {
    return newInstance(contextProvider.get());
  }

  public static FileUtilsImpl_Factory create(Provider<Context> contextProvider) {
    return new FileUtilsImpl_Factory(contextProvider);
  }

  public static FileUtilsImpl newInstance(Context context) {
    return new FileUtilsImpl(context);
  }
}
