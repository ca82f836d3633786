/*
 * Builds RemoveFileUploadFromPostDraftUseCase objects for Dagger from two Providers, one for the
 * PostDraftRepository and one for the FileUploadService.Starter. create only stores the Providers.
 * get asks each Provider for a value when it is called and hands both values to newInstance, which
 * runs the use case constructor.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository;
import ch.beekeeper.sdk.ui.services.upload.FileUploadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveFileUploadFromPostDraftUseCase_Factory implements Factory<RemoveFileUploadFromPostDraftUseCase> {
  private final Provider<PostDraftRepository> postDraftRepositoryProvider;

  /**
   * Held as a Provider rather than a Starter, so the value is resolved on each get call and not
   * when the factory is built.
   */
  private final Provider<FileUploadService.Starter> fileUploadServiceStarterProvider;

  public RemoveFileUploadFromPostDraftUseCase_Factory(
      Provider<PostDraftRepository> postDraftRepositoryProvider,
      Provider<FileUploadService.Starter> fileUploadServiceStarterProvider) {
    this.postDraftRepositoryProvider = postDraftRepositoryProvider;
    this.fileUploadServiceStarterProvider = fileUploadServiceStarterProvider;
  }

  @Override
  public RemoveFileUploadFromPostDraftUseCase get() {
    // The arguments follow the constructor's order, repository first and starter second. Every
    // call makes a new use case.
    return newInstance(postDraftRepositoryProvider.get(), fileUploadServiceStarterProvider.get());
  }

  public static RemoveFileUploadFromPostDraftUseCase_Factory create(
      Provider<PostDraftRepository> postDraftRepositoryProvider,
      Provider<FileUploadService.Starter> fileUploadServiceStarterProvider) {
    return new RemoveFileUploadFromPostDraftUseCase_Factory(postDraftRepositoryProvider, fileUploadServiceStarterProvider);
  }

  public static RemoveFileUploadFromPostDraftUseCase newInstance(PostDraftRepository postDraftRepository,
      FileUploadService.Starter fileUploadServiceStarter) {
    return new RemoveFileUploadFromPostDraftUseCase(postDraftRepository, fileUploadServiceStarter);
  }
}
