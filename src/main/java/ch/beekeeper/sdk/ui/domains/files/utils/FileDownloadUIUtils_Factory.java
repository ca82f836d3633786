/*
 * Builds FileDownloadUIUtils objects for Dagger's Factory interface from a Context provider and a
 * FileDownloadUtils provider, which are its only state. get() resolves both and passes them,
 * Context first, to newInstance, which calls the constructor directly.
 */
package ch.beekeeper.sdk.ui.domains.files.utils;

import android.content.Context;

import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDownloadUIUtils_Factory implements Factory<FileDownloadUIUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<FileDownloadUtils> fileDownloadUtilsProvider;

  /**
   * Only stores the providers, so nothing is resolved until get() is called.
   */
  public FileDownloadUIUtils_Factory(Provider<Context> contextProvider,
      Provider<FileDownloadUtils> fileDownloadUtilsProvider) {
    this.contextProvider = contextProvider;
    this.fileDownloadUtilsProvider = fileDownloadUtilsProvider;
  }

  @Override
  public FileDownloadUIUtils get() {
    return newInstance(contextProvider.get(), fileDownloadUtilsProvider.get());
  }

  public static FileDownloadUIUtils_Factory create(Provider<Context> contextProvider,
      Provider<FileDownloadUtils> fileDownloadUtilsProvider) {
    return new FileDownloadUIUtils_Factory(contextProvider, fileDownloadUtilsProvider);
  }

  /**
   * Usable without providers when a Context and download utilities are already at hand; each call
   * creates a new object.
   */
  public static FileDownloadUIUtils newInstance(Context context,
      FileDownloadUtils fileDownloadUtils) {
    return new FileDownloadUIUtils(context, fileDownloadUtils);
  }
}
