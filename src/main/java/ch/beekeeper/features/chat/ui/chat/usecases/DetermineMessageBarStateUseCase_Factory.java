/*
 * Builds DetermineMessageBarStateUseCase instances for the Dagger graph from one
 * ChatStateAddonRepository provider. The constructor only stores that provider. get() resolves it
 * on each call and passes the repository to newInstance, which constructs a new use case every
 * time.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetermineMessageBarStateUseCase_Factory implements Factory<DetermineMessageBarStateUseCase> {
  /**
   * Other factories in this package take the same repository type. Whether they share one instance
   * is decided by the provider's binding, not here.
   */
  private final Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider;

  public DetermineMessageBarStateUseCase_Factory(
      Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider) {
    this.chatStateAddonRepositoryProvider = chatStateAddonRepositoryProvider;
  }

  @Override
  public DetermineMessageBarStateUseCase get() {
    return newInstance(chatStateAddonRepositoryProvider.get());
  }

  public static DetermineMessageBarStateUseCase_Factory create(
      Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider) {
    return new DetermineMessageBarStateUseCase_Factory(chatStateAddonRepositoryProvider);
  }

  public static DetermineMessageBarStateUseCase newInstance(
      ChatStateAddonRepository chatStateAddonRepository) {
    return new DetermineMessageBarStateUseCase(chatStateAddonRepository);
  }
}
