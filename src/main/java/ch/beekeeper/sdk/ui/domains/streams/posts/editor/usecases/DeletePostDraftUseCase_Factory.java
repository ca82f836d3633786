/*
 * Builds DeletePostDraftUseCase objects from three dependencies: the post draft repository, the
 * file repository and the upload service starter. The constructor and create store the providers,
 * and get() resolves them and passes them to newInstance in constructor order.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository;
import ch.beekeeper.sdk.ui.services.upload.FileUploadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletePostDraftUseCase_Factory implements Factory<DeletePostDraftUseCase> {
  private final Provider<PostDraftRepository> postDraftRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<FileUploadService.Starter> fileUploadServiceStarterProvider;

  public DeletePostDraftUseCase_Factory(Provider<PostDraftRepository> postDraftRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FileUploadService.Starter> fileUploadServiceStarterProvider) {
    this.postDraftRepositoryProvider = postDraftRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.fileUploadServiceStarterProvider = fileUploadServiceStarterProvider;
  }

  /**
   * Resolves all three providers again on every call, so each use case is a new object. Its
   * repositories and starter follow whatever scoping their providers apply.
   */
  @Override
  public DeletePostDraftUseCase get() {
    return newInstance(postDraftRepositoryProvider.get(), fileRepositoryProvider.get(), fileUploadServiceStarterProvider.get());
  }

  public static DeletePostDraftUseCase_Factory create(
      Provider<PostDraftRepository> postDraftRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FileUploadService.Starter> fileUploadServiceStarterProvider) {
    return new DeletePostDraftUseCase_Factory(postDraftRepositoryProvider, fileRepositoryProvider, fileUploadServiceStarterProvider);
  }

  /**
   * The argument order must match the DeletePostDraftUseCase constructor. This method lets callers
   * with ready dependencies skip the providers.
   */
  public static DeletePostDraftUseCase newInstance(PostDraftRepository postDraftRepository,
      FileRepository fileRepository, FileUploadService.Starter fileUploadServiceStarter) {
    return new DeletePostDraftUseCase(postDraftRepository, fileRepository, fileUploadServiceStarter);
  }
}
