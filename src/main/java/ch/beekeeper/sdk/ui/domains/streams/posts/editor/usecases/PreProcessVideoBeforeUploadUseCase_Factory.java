/*
 * Builds PreProcessVideoBeforeUploadUseCase objects from the file upload lookup use case, the file
 * repository, the upload service starter and a video compressor. get() resolves the first three
 * providers but passes the compressor's provider itself to newInstance. The use case therefore
 * decides when, and how often, to obtain a VideoCompressor.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.utils.compressors.VideoCompressor;
import ch.beekeeper.sdk.ui.domains.files.usecases.GetFileUploadUseCase;
import ch.beekeeper.sdk.ui.services.upload.FileUploadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreProcessVideoBeforeUploadUseCase_Factory implements Factory<PreProcessVideoBeforeUploadUseCase> {
  private final Provider<GetFileUploadUseCase> getFileUploadUseCaseProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<FileUploadService.Starter> fileUploadServiceStarterProvider;

  /**
   * Stored and forwarded as a Provider, not as a value, so this factory never creates a compressor
   * itself.
   */
  private final Provider<VideoCompressor> videoCompressorProvider;

  public PreProcessVideoBeforeUploadUseCase_Factory(
      Provider<GetFileUploadUseCase> getFileUploadUseCaseProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FileUploadService.Starter> fileUploadServiceStarterProvider,
      Provider<VideoCompressor> videoCompressorProvider) {
    this.getFileUploadUseCaseProvider = getFileUploadUseCaseProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.fileUploadServiceStarterProvider = fileUploadServiceStarterProvider;
    this.videoCompressorProvider = videoCompressorProvider;
  }

  /**
   * The first three arguments are resolved here, once per call. videoCompressorProvider is handed
   * over unresolved because the use case's constructor takes a Provider<VideoCompressor>. Each
   * compressor comes from the use case's own later get() calls, following that provider's scoping.
   */
  @Override
  public PreProcessVideoBeforeUploadUseCase get() {
    return newInstance(getFileUploadUseCaseProvider.get(), fileRepositoryProvider.get(), fileUploadServiceStarterProvider.get(), videoCompressorProvider);
  }

  public static PreProcessVideoBeforeUploadUseCase_Factory create(
      Provider<GetFileUploadUseCase> getFileUploadUseCaseProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FileUploadService.Starter> fileUploadServiceStarterProvider,
      Provider<VideoCompressor> videoCompressorProvider) {
    return new PreProcessVideoBeforeUploadUseCase_Factory(getFileUploadUseCaseProvider, fileRepositoryProvider, fileUploadServiceStarterProvider, videoCompressorProvider);
  }

  /**
   * Unlike the other parameters, the last one is a Provider. Callers that already hold a
   * compressor must wrap it in a Provider to use this method. The order must match the use case's
   * constructor.
   */
  public static PreProcessVideoBeforeUploadUseCase newInstance(
      GetFileUploadUseCase getFileUploadUseCase, FileRepository fileRepository,
      FileUploadService.Starter fileUploadServiceStarter,
      Provider<VideoCompressor> videoCompressorProvider) {
    return new PreProcessVideoBeforeUploadUseCase(getFileUploadUseCase, fileRepository, fileUploadServiceStarter, videoCompressorProvider);
  }
}
