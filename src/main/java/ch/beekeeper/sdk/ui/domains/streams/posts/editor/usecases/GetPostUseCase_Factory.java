/*
 * Creates GetPostUseCase for Dagger. Each get() asks the provider for a PostRepository and builds
 * a new use case from it, so no instance is kept between calls. create and newInstance offer the
 * same steps without holding an instance.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPostUseCase_Factory implements Factory<GetPostUseCase> {
  private final Provider<PostRepository> postRepositoryProvider;

  public GetPostUseCase_Factory(Provider<PostRepository> postRepositoryProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public GetPostUseCase get() {
    return newInstance(postRepositoryProvider.get());
  }

  public static GetPostUseCase_Factory create(Provider<PostRepository> postRepositoryProvider) {
    return new GetPostUseCase_Factory(postRepositoryProvider);
  }

  public static GetPostUseCase newInstance(PostRepository postRepository) {
    return new GetPostUseCase(postRepository);
  }
}
