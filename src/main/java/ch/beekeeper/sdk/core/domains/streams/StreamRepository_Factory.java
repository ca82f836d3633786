/*
 * Supplies StreamRepository objects to Dagger. When get runs, it takes a StreamDAO and a
 * StreamServiceProvider from their stored providers and passes them to the constructor through
 * newInstance.
 */
package ch.beekeeper.sdk.core.domains.streams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamRepository_Factory implements Factory<StreamRepository> {
  private final Provider<StreamDAO> streamDAOProvider;

  private final Provider<StreamServiceProvider> streamServiceProvider;

  public StreamRepository_Factory(Provider<StreamDAO> streamDAOProvider,
      Provider<StreamServiceProvider> streamServiceProvider) {
    this.streamDAOProvider = streamDAOProvider;
    this.streamServiceProvider = streamServiceProvider;
  }

  @Override
  public StreamRepository get() {
    // A new repository comes back on every call, built from whatever the two providers return at
    // that moment.
    return newInstance(streamDAOProvider.get(), streamServiceProvider.get());
  }

  public static StreamRepository_Factory create(Provider<StreamDAO> streamDAOProvider,
      Provider<StreamServiceProvider> streamServiceProvider) {
    return new StreamRepository_Factory(streamDAOProvider, streamServiceProvider);
  }

  public static StreamRepository newInstance(StreamDAO streamDAO,
      StreamServiceProvider streamServiceProvider) {
    return new StreamRepository(streamDAO, streamServiceProvider);
  }
}
