/*
 * Exposes CoreModule.provideFileUtils to Dagger, building FileUtils from an Android Context that
 * get() resolves from its provider on each call.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import android.content.Context;

import ch.beekeeper.sdk.core.utils.file.FileUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideFileUtilsFactory implements Factory<FileUtils> {
  private final Provider<Context> contextProvider;

  public CoreModule_ProvideFileUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileUtils get() {
    return provideFileUtils(contextProvider.get());
  }

  public static CoreModule_ProvideFileUtilsFactory create(Provider<Context> contextProvider) {
    return new CoreModule_ProvideFileUtilsFactory(contextProvider);
  }

  public static FileUtils provideFileUtils(Context context) {
    // A null FileUtils from the module method is rejected with a NullPointerException, so callers
    // get either a non-null value or an exception.
    return Preconditions.checkNotNullFromProvides(CoreModule.provideFileUtils(context));
  }
}
