/*
 * Creates UpdateFilesListUseCase objects, resolving six dependencies lazily through providers:
 * scheduling, file-size checking, file upload, file storage, file helpers and resources. create
 * and the constructor only store the providers, and get() resolves all six and routes them through
 * newInstance to the use case constructor. No instance is cached here, so every get() produces a
 * separate use case.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases;

import ch.beekeeper.features.chat.ui.chat.usecases.FilesUploadUseCase;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateFilesListUseCase_Factory implements Factory<UpdateFilesListUseCase> {
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The CheckFileSizeUseCase comes through its own provider, so whether this use case shares a
   * size checker with other users depends on how that provider is bound.
   */
  private final Provider<CheckFileSizeUseCase> checkFileSizeUseCaseProvider;

  private final Provider<FilesUploadUseCase> filesUploadUseCaseProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  public UpdateFilesListUseCase_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<CheckFileSizeUseCase> checkFileSizeUseCaseProvider,
      Provider<FilesUploadUseCase> filesUploadUseCaseProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    this.schedulerProvider = schedulerProvider;
    this.checkFileSizeUseCaseProvider = checkFileSizeUseCaseProvider;
    this.filesUploadUseCaseProvider = filesUploadUseCaseProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  @Override
  public UpdateFilesListUseCase get() {
    // Each get() makes six provider calls, left to right. If one throws, the later providers are
    // not called and no use case is built.
    return newInstance(schedulerProvider.get(), checkFileSizeUseCaseProvider.get(), filesUploadUseCaseProvider.get(), fileRepositoryProvider.get(), fileUtilsProvider.get(), resourceUtilsProvider.get());
  }

  public static UpdateFilesListUseCase_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CheckFileSizeUseCase> checkFileSizeUseCaseProvider,
      Provider<FilesUploadUseCase> filesUploadUseCaseProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new UpdateFilesListUseCase_Factory(schedulerProvider, checkFileSizeUseCaseProvider, filesUploadUseCaseProvider, fileRepositoryProvider, fileUtilsProvider, resourceUtilsProvider);
  }

  /**
   * FileUtils and FileRepository sit side by side, and because their types differ, swapping them
   * in a call fails to compile rather than at runtime.
   */
  public static UpdateFilesListUseCase newInstance(SchedulerProvider schedulerProvider,
      CheckFileSizeUseCase checkFileSizeUseCase, FilesUploadUseCase filesUploadUseCase,
      FileRepository fileRepository, FileUtils fileUtils, ResourceUtils resourceUtils) {
    return new UpdateFilesListUseCase(schedulerProvider, checkFileSizeUseCase, filesUploadUseCase, fileRepository, fileUtils, resourceUtils);
  }
}
