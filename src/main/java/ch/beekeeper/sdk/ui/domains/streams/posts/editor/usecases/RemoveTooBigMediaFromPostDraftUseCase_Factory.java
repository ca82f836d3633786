/*
 * Builds RemoveTooBigMediaFromPostDraftUseCase objects for Dagger from one PostDraftRepository
 * Provider, which create stores and get reads each time it is called.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveTooBigMediaFromPostDraftUseCase_Factory implements Factory<RemoveTooBigMediaFromPostDraftUseCase> {
  private final Provider<PostDraftRepository> postDraftRepositoryProvider;

  public RemoveTooBigMediaFromPostDraftUseCase_Factory(
      Provider<PostDraftRepository> postDraftRepositoryProvider) {
    this.postDraftRepositoryProvider = postDraftRepositoryProvider;
  }

  @Override
  public RemoveTooBigMediaFromPostDraftUseCase get() {
    return newInstance(postDraftRepositoryProvider.get());
  }

  public static RemoveTooBigMediaFromPostDraftUseCase_Factory create(
      Provider<PostDraftRepository> postDraftRepositoryProvider) {
    return new RemoveTooBigMediaFromPostDraftUseCase_Factory(postDraftRepositoryProvider);
  }

  /**
   * This static path skips the Provider. Callers that already hold a repository can build the use
   * case directly, and get routes through here too, so both paths share one constructor call.
   */
  public static RemoveTooBigMediaFromPostDraftUseCase newInstance(
      PostDraftRepository postDraftRepository) {
    return new RemoveTooBigMediaFromPostDraftUseCase(postDraftRepository);
  }
}
