/*
 * Builds CreateOrUpdatePostDraftUseCase objects whose single dependency is the post draft
 * repository. get() resolves that provider and passes the result to newInstance.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateOrUpdatePostDraftUseCase_Factory implements Factory<CreateOrUpdatePostDraftUseCase> {
  private final Provider<PostDraftRepository> postDraftRepositoryProvider;

  public CreateOrUpdatePostDraftUseCase_Factory(
      Provider<PostDraftRepository> postDraftRepositoryProvider) {
    this.postDraftRepositoryProvider = postDraftRepositoryProvider;
  }

  /**
   * Each call yields a new use case. Two use cases share a repository only if the repository
   * provider is scoped.
   */
  @Override
  public CreateOrUpdatePostDraftUseCase get() {
    return newInstance(postDraftRepositoryProvider.get());
  }

  public static CreateOrUpdatePostDraftUseCase_Factory create(
      Provider<PostDraftRepository> postDraftRepositoryProvider) {
    return new CreateOrUpdatePostDraftUseCase_Factory(postDraftRepositoryProvider);
  }

  public static CreateOrUpdatePostDraftUseCase newInstance(
      PostDraftRepository postDraftRepository) {
    return new CreateOrUpdatePostDraftUseCase(postDraftRepository);
  }
}
