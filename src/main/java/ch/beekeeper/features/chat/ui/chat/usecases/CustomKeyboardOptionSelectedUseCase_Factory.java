/*
 * Builds CustomKeyboardOptionSelectedUseCase instances for the Dagger graph from a single
 * ChatStateAddonRepository provider. The provider is stored at construction and queried only in
 * get(), once per call. Its value goes straight to newInstance, so each get() returns a new use
 * case.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomKeyboardOptionSelectedUseCase_Factory implements Factory<CustomKeyboardOptionSelectedUseCase> {
  private final Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider;

  public CustomKeyboardOptionSelectedUseCase_Factory(
      Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider) {
    this.chatStateAddonRepositoryProvider = chatStateAddonRepositoryProvider;
  }

  @Override
  public CustomKeyboardOptionSelectedUseCase get() {
    return newInstance(chatStateAddonRepositoryProvider.get());
  }

  public static CustomKeyboardOptionSelectedUseCase_Factory create(
      Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider) {
    return new CustomKeyboardOptionSelectedUseCase_Factory(chatStateAddonRepositoryProvider);
  }

  /**
   * Calls the constructor directly with an already-resolved repository, bypassing the provider.
   */
  public static CustomKeyboardOptionSelectedUseCase newInstance(
      ChatStateAddonRepository chatStateAddonRepository) {
    return new CustomKeyboardOptionSelectedUseCase(chatStateAddonRepository);
  }
}
