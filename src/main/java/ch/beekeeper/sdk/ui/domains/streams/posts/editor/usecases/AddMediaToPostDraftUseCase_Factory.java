/*
 * Builds AddMediaToPostDraftUseCase objects from six dependencies: the post draft repository, a
 * file upload use case, file and resource utilities, the upload service starter and the video
 * pre-processing use case. The constructor and create only store the providers. get() resolves all
 * six and passes them to newInstance in the use case's constructor order. The pre-processing use
 * case comes from its own provider, which links the add-media path to the video step.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.services.upload.FileUploadService;
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddMediaToPostDraftUseCase_Factory implements Factory<AddMediaToPostDraftUseCase> {
  private final Provider<PostDraftRepository> postDraftRepositoryProvider;

  private final Provider<FileUploadUseCase> fileUploadUseCaseProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  /**
   * Supplies the nested Starter type of FileUploadService rather than the service itself.
   */
  private final Provider<FileUploadService.Starter> fileUploadServiceStarterProvider;

  /**
   * Resolved through its own factory, so PreProcessVideoBeforeUploadUseCase's dependencies are
   * built each time this provider is asked, unless it is scoped.
   */
  private final Provider<PreProcessVideoBeforeUploadUseCase> preProcessVideoBeforeUploadUseCaseProvider;

  public AddMediaToPostDraftUseCase_Factory(
      Provider<PostDraftRepository> postDraftRepositoryProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<FileUploadService.Starter> fileUploadServiceStarterProvider,
      Provider<PreProcessVideoBeforeUploadUseCase> preProcessVideoBeforeUploadUseCaseProvider) {
    this.postDraftRepositoryProvider = postDraftRepositoryProvider;
    this.fileUploadUseCaseProvider = fileUploadUseCaseProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.fileUploadServiceStarterProvider = fileUploadServiceStarterProvider;
    this.preProcessVideoBeforeUploadUseCaseProvider = preProcessVideoBeforeUploadUseCaseProvider;
  }

  /**
   * Calls get() on all six providers for every request, so each returned use case is a new object
   * whose dependencies follow their providers' scoping.
   */
  @Override
  public AddMediaToPostDraftUseCase get() {
    return newInstance(postDraftRepositoryProvider.get(), fileUploadUseCaseProvider.get(), fileUtilsProvider.get(), resourceUtilsProvider.get(), fileUploadServiceStarterProvider.get(), preProcessVideoBeforeUploadUseCaseProvider.get());
  }

  public static AddMediaToPostDraftUseCase_Factory create(
      Provider<PostDraftRepository> postDraftRepositoryProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<FileUploadService.Starter> fileUploadServiceStarterProvider,
      Provider<PreProcessVideoBeforeUploadUseCase> preProcessVideoBeforeUploadUseCaseProvider) {
    return new AddMediaToPostDraftUseCase_Factory(postDraftRepositoryProvider, fileUploadUseCaseProvider, fileUtilsProvider, resourceUtilsProvider, fileUploadServiceStarterProvider, preProcessVideoBeforeUploadUseCaseProvider);
  }

  /**
   * The parameter order mirrors the AddMediaToPostDraftUseCase constructor. Changing either one
   * means changing both this method and the call in get().
   */
  public static AddMediaToPostDraftUseCase newInstance(
      PostDraftRepository postDraftRepository, FileUploadUseCase fileUploadUseCase,
      FileUtils fileUtils, ResourceUtils resourceUtils,
      FileUploadService.Starter fileUploadServiceStarter,
      PreProcessVideoBeforeUploadUseCase preProcessVideoBeforeUploadUseCase) {
    return new AddMediaToPostDraftUseCase(postDraftRepository, fileUploadUseCase, fileUtils, resourceUtils, fileUploadServiceStarter, preProcessVideoBeforeUploadUseCase);
  }
}
