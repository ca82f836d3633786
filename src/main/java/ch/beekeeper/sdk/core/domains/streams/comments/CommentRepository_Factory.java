/*
 * Supplies CommentRepository objects to Dagger. get pulls a CommentDAO and a
 * CommentServiceProvider from the stored providers and passes them to newInstance, which calls the
 * repository constructor. create builds the factory from the same providers.
 */
package ch.beekeeper.sdk.core.domains.streams.comments;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentRepository_Factory implements Factory<CommentRepository> {
  private final Provider<CommentDAO> commentDAOProvider;

  private final Provider<CommentServiceProvider> commentServiceProvider;

  public CommentRepository_Factory(Provider<CommentDAO> commentDAOProvider,
      Provider<CommentServiceProvider> commentServiceProvider) {
    this.commentDAOProvider = commentDAOProvider;
    this.commentServiceProvider = commentServiceProvider;
  }

  @Override
  public CommentRepository get() {
    // Each call returns a new repository. The DAO is requested before the service provider.
    return newInstance(commentDAOProvider.get(), commentServiceProvider.get());
  }

  public static CommentRepository_Factory create(Provider<CommentDAO> commentDAOProvider,
      Provider<CommentServiceProvider> commentServiceProvider) {
    return new CommentRepository_Factory(commentDAOProvider, commentServiceProvider);
  }

  public static CommentRepository newInstance(CommentDAO commentDAO,
      CommentServiceProvider commentServiceProvider) {
    return new CommentRepository(commentDAO, commentServiceProvider);
  }
}
