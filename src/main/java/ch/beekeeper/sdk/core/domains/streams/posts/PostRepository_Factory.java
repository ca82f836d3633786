/*
 * Builds PostRepository instances for Dagger. Each get() pulls a PostDAO and a PostServiceProvider
 * from the two stored providers and hands them to newInstance, which calls the constructor.
 * create() only wraps the providers, so nothing is resolved until get() runs.
 */
package ch.beekeeper.sdk.core.domains.streams.posts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostRepository_Factory implements Factory<PostRepository> {
  private final Provider<PostDAO> postDAOProvider;

  private final Provider<PostServiceProvider> postServiceProvider;

  public PostRepository_Factory(Provider<PostDAO> postDAOProvider,
      Provider<PostServiceProvider> postServiceProvider) {
    this.postDAOProvider = postDAOProvider;
    this.postServiceProvider = postServiceProvider;
  }

  @Override
  public PostRepository get() {
    // Dependencies are fetched on every call, so whether repositories share a DAO or service
    // depends on how those providers are scoped.
    return newInstance(postDAOProvider.get(), postServiceProvider.get());
  }

  public static PostRepository_Factory create(Provider<PostDAO> postDAOProvider,
      Provider<PostServiceProvider> postServiceProvider) {
    return new PostRepository_Factory(postDAOProvider, postServiceProvider);
  }

  public static PostRepository newInstance(PostDAO postDAO, PostServiceProvider postServiceProvider) {
    return new PostRepository(postDAO, postServiceProvider);
  }
}
