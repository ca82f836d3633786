/*
 * Creates UpdatePhotosListUseCase objects from five providers: scheduling, file-size checking,
 * file upload, file storage and resources. Unlike UpdateFilesListUseCase_Factory, it takes no
 * FileUtils. create and the constructor only store providers, while get() resolves all five and
 * hands them to newInstance, which calls the constructor, so each get() gives a new use case.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.photos.usecases;

import ch.beekeeper.features.chat.ui.chat.usecases.FilesUploadUseCase;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.CheckFileSizeUseCase;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePhotosListUseCase_Factory implements Factory<UpdatePhotosListUseCase> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CheckFileSizeUseCase> checkFileSizeUseCaseProvider;

  private final Provider<FilesUploadUseCase> filesUploadUseCaseProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  /**
   * No provider is called or null-checked here, so problems with a binding surface on the first
   * get().
   */
  public UpdatePhotosListUseCase_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<CheckFileSizeUseCase> checkFileSizeUseCaseProvider,
      Provider<FilesUploadUseCase> filesUploadUseCaseProvider,
      Provider<FileRepository> fileRepositoryProvider, Provider<ResourceUtils> resourceUtilsProvider) {
    this.schedulerProvider = schedulerProvider;
    this.checkFileSizeUseCaseProvider = checkFileSizeUseCaseProvider;
    this.filesUploadUseCaseProvider = filesUploadUseCaseProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  @Override
  public UpdatePhotosListUseCase get() {
    // Providers are resolved left to right on each get(), scheduler first and resources last, and
    // an exception from one skips the rest and the constructor.
    return newInstance(schedulerProvider.get(), checkFileSizeUseCaseProvider.get(), filesUploadUseCaseProvider.get(), fileRepositoryProvider.get(), resourceUtilsProvider.get());
  }

  public static UpdatePhotosListUseCase_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CheckFileSizeUseCase> checkFileSizeUseCaseProvider,
      Provider<FilesUploadUseCase> filesUploadUseCaseProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new UpdatePhotosListUseCase_Factory(schedulerProvider, checkFileSizeUseCaseProvider, filesUploadUseCaseProvider, fileRepositoryProvider, resourceUtilsProvider);
  }

  /**
   * The parameter order matches the constructor, and all five types differ, so a misordered call
   * does not compile.
   */
  public static UpdatePhotosListUseCase newInstance(SchedulerProvider schedulerProvider,
      CheckFileSizeUseCase checkFileSizeUseCase, FilesUploadUseCase filesUploadUseCase,
      FileRepository fileRepository, ResourceUtils resourceUtils) {
    return new UpdatePhotosListUseCase(schedulerProvider, checkFileSizeUseCase, filesUploadUseCase, fileRepository, resourceUtils);
  }
}
