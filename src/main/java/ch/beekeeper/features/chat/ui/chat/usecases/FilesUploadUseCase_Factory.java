/*
 * Builds FilesUploadUseCase objects through Dagger's Factory interface. The constructor or create
 * stores two providers, and each get() takes one value from each and hands them to newInstance,
 * which calls the use case constructor directly. newInstance can also be called without providers.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilesUploadUseCase_Factory implements Factory<FilesUploadUseCase> {
  private final Provider<FileUploadUseCase> fileUploadUseCaseProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  public FilesUploadUseCase_Factory(Provider<FileUploadUseCase> fileUploadUseCaseProvider,
      Provider<FileUtils> fileUtilsProvider) {
    this.fileUploadUseCaseProvider = fileUploadUseCaseProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  /**
   * Each call creates a new FilesUploadUseCase. The providers are asked in argument order: the
   * upload use case first, then the file utilities.
   */
  @Override
  public FilesUploadUseCase get() {
    return newInstance(fileUploadUseCaseProvider.get(), fileUtilsProvider.get());
  }

  public static FilesUploadUseCase_Factory create(
      Provider<FileUploadUseCase> fileUploadUseCaseProvider,
      Provider<FileUtils> fileUtilsProvider) {
    return new FilesUploadUseCase_Factory(fileUploadUseCaseProvider, fileUtilsProvider);
  }

  public static FilesUploadUseCase newInstance(FileUploadUseCase fileUploadUseCase,
      FileUtils fileUtils) {
    return new FilesUploadUseCase(fileUploadUseCase, fileUtils);
  }
}
