/*
 * Builds GetStreamUseCase objects from a StreamRepository Provider. create stores the Provider,
 * and get reads it on each call before newInstance runs the constructor.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams;

import ch.beekeeper.sdk.core.domains.streams.StreamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStreamUseCase_Factory implements Factory<GetStreamUseCase> {
  private final Provider<StreamRepository> streamRepositoryProvider;

  public GetStreamUseCase_Factory(Provider<StreamRepository> streamRepositoryProvider) {
    this.streamRepositoryProvider = streamRepositoryProvider;
  }

  @Override
  public GetStreamUseCase get() {
    // A new GetStreamUseCase is made on every call. Only the repository may be shared between
    // them, depending on what its Provider returns.
    return newInstance(streamRepositoryProvider.get());
  }

  public static GetStreamUseCase_Factory create(
      Provider<StreamRepository> streamRepositoryProvider) {
    return new GetStreamUseCase_Factory(streamRepositoryProvider);
  }

  public static GetStreamUseCase newInstance(StreamRepository streamRepository) {
    return new GetStreamUseCase(streamRepository);
  }
}
