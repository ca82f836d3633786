/*
 * Creates UpdateActivePreviewUseCase objects from a SchedulerProvider, a CheckFileSizeUseCase,
 * FileUtils and a FileRepository, all held as providers until get() runs. get() resolves the four
 * in that order and passes them through newInstance to the constructor, so each call yields a new
 * use case.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.photos.usecases;

import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.CheckFileSizeUseCase;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateActivePreviewUseCase_Factory implements Factory<UpdateActivePreviewUseCase> {
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * This provider is resolved on every get() like the others. Whether one size checker is shared
   * between use cases depends on the provider's binding, not on this factory.
   */
  private final Provider<CheckFileSizeUseCase> checkFileSizeUseCaseProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  public UpdateActivePreviewUseCase_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<CheckFileSizeUseCase> checkFileSizeUseCaseProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.checkFileSizeUseCaseProvider = checkFileSizeUseCaseProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public UpdateActivePreviewUseCase get() {
    // Each get() makes four provider calls, left to right. A failure in one skips the remaining
    // calls and the constructor.
    return newInstance(schedulerProvider.get(), checkFileSizeUseCaseProvider.get(), fileUtilsProvider.get(), fileRepositoryProvider.get());
  }

  public static UpdateActivePreviewUseCase_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CheckFileSizeUseCase> checkFileSizeUseCaseProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    return new UpdateActivePreviewUseCase_Factory(schedulerProvider, checkFileSizeUseCaseProvider, fileUtilsProvider, fileRepositoryProvider);
  }

  /**
   * Builds the use case without providers when the four dependencies are already at hand. The
   * parameter order must match the constructor.
   */
  public static UpdateActivePreviewUseCase newInstance(SchedulerProvider schedulerProvider,
      CheckFileSizeUseCase checkFileSizeUseCase, FileUtils fileUtils,
      FileRepository fileRepository) {
    return new UpdateActivePreviewUseCase(schedulerProvider, checkFileSizeUseCase, fileUtils, fileRepository);
  }
}
