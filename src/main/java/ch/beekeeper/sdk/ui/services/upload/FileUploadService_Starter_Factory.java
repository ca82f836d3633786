/*
 * Builds FileUploadService.Starter objects from an Android Context. get resolves a Context from
 * the provider on each call and passes it to newInstance, so every call yields a new Starter.
 * newInstance also serves code that already holds a Context.
 */
package ch.beekeeper.sdk.ui.services.upload;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileUploadService_Starter_Factory implements Factory<FileUploadService.Starter> {
  private final Provider<Context> contextProvider;

  public FileUploadService_Starter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileUploadService.Starter get() {
    return newInstance(contextProvider.get());
  }

  public static FileUploadService_Starter_Factory create(Provider<Context> contextProvider) {
    return new FileUploadService_Starter_Factory(contextProvider);
  }

  public static FileUploadService.Starter newInstance(Context context) {
    return new FileUploadService.Starter(context);
  }
}
