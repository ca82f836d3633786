/*
 * Supplies PostDraftRepository instances to Dagger. get() takes a PostDraftDAO from the single
 * stored provider and passes it to newInstance, which calls the constructor.
 */
package ch.beekeeper.sdk.core.domains.streams.posts.draft;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostDraftRepository_Factory implements Factory<PostDraftRepository> {
  private final Provider<PostDraftDAO> postDraftDAOProvider;

  public PostDraftRepository_Factory(Provider<PostDraftDAO> postDraftDAOProvider) {
    this.postDraftDAOProvider = postDraftDAOProvider;
  }

  @Override
  public PostDraftRepository get() {
    // A new repository is built on every call, and no instance is kept in this class.
    return newInstance(postDraftDAOProvider.get());
  }

  public static PostDraftRepository_Factory create(Provider<PostDraftDAO> postDraftDAOProvider) {
    return new PostDraftRepository_Factory(postDraftDAOProvider);
  }

  public static PostDraftRepository newInstance(PostDraftDAO postDraftDAO) {
    return new PostDraftRepository(postDraftDAO);
  }
}
