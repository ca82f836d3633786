/*
 * Builds RemoveMediumFromPostDraftUseCase objects from a single PostDraftRepository Provider. get
 * reads the Provider and passes its value through newInstance to the constructor.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveMediumFromPostDraftUseCase_Factory implements Factory<RemoveMediumFromPostDraftUseCase> {
  private final Provider<PostDraftRepository> postDraftRepositoryProvider;

  public RemoveMediumFromPostDraftUseCase_Factory(
      Provider<PostDraftRepository> postDraftRepositoryProvider) {
    this.postDraftRepositoryProvider = postDraftRepositoryProvider;
  }

  @Override
  public RemoveMediumFromPostDraftUseCase get() {
    // The repository is fetched on every call, so each use case gets whatever the Provider returns
    // at that moment. A new use case object is made each time.
    return newInstance(postDraftRepositoryProvider.get());
  }

  public static RemoveMediumFromPostDraftUseCase_Factory create(
      Provider<PostDraftRepository> postDraftRepositoryProvider) {
    return new RemoveMediumFromPostDraftUseCase_Factory(postDraftRepositoryProvider);
  }

  public static RemoveMediumFromPostDraftUseCase newInstance(PostDraftRepository postDraftRepository) {
    return new RemoveMediumFromPostDraftUseCase(postDraftRepository);
  }
}
