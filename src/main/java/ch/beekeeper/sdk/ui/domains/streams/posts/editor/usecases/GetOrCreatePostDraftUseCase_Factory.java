/*
 * Builds GetOrCreatePostDraftUseCase objects from the post draft repository and a GetPostUseCase.
 * get() resolves both providers and passes them to newInstance in constructor order.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrCreatePostDraftUseCase_Factory implements Factory<GetOrCreatePostDraftUseCase> {
  private final Provider<PostDraftRepository> postDraftRepositoryProvider;

  /**
   * Resolved through its own factory or binding, so a GetPostUseCase is built or fetched each time
   * this factory's get() runs.
   */
  private final Provider<GetPostUseCase> getPostUseCaseProvider;

  public GetOrCreatePostDraftUseCase_Factory(
      Provider<PostDraftRepository> postDraftRepositoryProvider,
      Provider<GetPostUseCase> getPostUseCaseProvider) {
    this.postDraftRepositoryProvider = postDraftRepositoryProvider;
    this.getPostUseCaseProvider = getPostUseCaseProvider;
  }

  /**
   * Returns a new use case on every call. The repository is shared between calls only if its
   * provider is scoped.
   */
  @Override
  public GetOrCreatePostDraftUseCase get() {
    return newInstance(postDraftRepositoryProvider.get(), getPostUseCaseProvider.get());
  }

  public static GetOrCreatePostDraftUseCase_Factory create(
      Provider<PostDraftRepository> postDraftRepositoryProvider,
      Provider<GetPostUseCase> getPostUseCaseProvider) {
    return new GetOrCreatePostDraftUseCase_Factory(postDraftRepositoryProvider, getPostUseCaseProvider);
  }

  public static GetOrCreatePostDraftUseCase newInstance(PostDraftRepository postDraftRepository,
      GetPostUseCase getPostUseCase) {
    return new GetOrCreatePostDraftUseCase(postDraftRepository, getPostUseCase);
  }
}
