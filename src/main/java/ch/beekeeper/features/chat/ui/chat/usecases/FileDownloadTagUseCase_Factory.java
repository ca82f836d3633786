/*
 * Supplies FileDownloadTagUseCase instances, which take no dependencies. create() hands out one
 * factory held in a nested holder class, and get() builds a new use case on each call.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import dagger.internal.Factory;

public final class FileDownloadTagUseCase_Factory implements Factory<FileDownloadTagUseCase> {
  @Override
  public FileDownloadTagUseCase get() {
    return newInstance();
  }

  public static FileDownloadTagUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileDownloadTagUseCase newInstance() {
    return new FileDownloadTagUseCase();
  }

  private static final class InstanceHolder {
    private static final FileDownloadTagUseCase_Factory INSTANCE = new FileDownloadTagUseCase_Factory();
  }
}
