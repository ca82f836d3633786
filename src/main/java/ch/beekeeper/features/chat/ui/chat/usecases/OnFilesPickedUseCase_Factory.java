/*
 * Dagger factory that gives OnFilesPickedUseCase a FileUtils taken from fileUtilsProvider. get()
 * asks the provider again on each call, so whether two use cases share one FileUtils depends on
 * how that provider is scoped.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.sdk.core.utils.file.FileUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new OnFilesPickedUseCase from its providers on every get().
 */
public final class OnFilesPickedUseCase_Factory implements Factory<OnFilesPickedUseCase> {
  private final Provider<FileUtils> fileUtilsProvider;

  public OnFilesPickedUseCase_Factory(Provider<FileUtils> fileUtilsProvider) {
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public OnFilesPickedUseCase get() {
    return newInstance(fileUtilsProvider.get());
  }

  public static OnFilesPickedUseCase_Factory create(Provider<FileUtils> fileUtilsProvider) {
    return new OnFilesPickedUseCase_Factory(fileUtilsProvider);
  }

  /**
   * Takes a ready FileUtils instead of a provider. get() goes through here too, so both paths
   * build the use case the same way.
   */
  public static OnFilesPickedUseCase newInstance(FileUtils fileUtils) {
    return new OnFilesPickedUseCase(fileUtils);
  }
}
