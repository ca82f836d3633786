/*
 * Builds MessagesPlayerUseCase objects for Dagger from a single RemotePlayerUseCase provider. Both
 * types live in this package, which is why only Dagger and javax.inject are imported.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesPlayerUseCase_Factory implements Factory<MessagesPlayerUseCase> {
  private final Provider<RemotePlayerUseCase> remotePlayerUseCaseProvider;

  public MessagesPlayerUseCase_Factory(
      Provider<RemotePlayerUseCase> remotePlayerUseCaseProvider) {
    this.remotePlayerUseCaseProvider = remotePlayerUseCaseProvider;
  }

  /**
   * Each call fetches the remote player use case again and wraps it in a new
   * MessagesPlayerUseCase.
   */
  @Override
  public MessagesPlayerUseCase get() {
    return newInstance(remotePlayerUseCaseProvider.get());
  }

  public static MessagesPlayerUseCase_Factory create(
      Provider<RemotePlayerUseCase> remotePlayerUseCaseProvider) {
    return new MessagesPlayerUseCase_Factory(remotePlayerUseCaseProvider);
  }

  public static MessagesPlayerUseCase newInstance(RemotePlayerUseCase remotePlayerUseCase) {
    return new MessagesPlayerUseCase(remotePlayerUseCase);
  }
}
