/*
 * Creates GetNextMessageParametersUseCase instances for Dagger from one ChatStateAddonRepository
 * provider. The provider is stored at construction and read only when get() runs, so the
 * repository is not looked up until a use case is needed.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNextMessageParametersUseCase_Factory implements Factory<GetNextMessageParametersUseCase> {
  private final Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider;

  public GetNextMessageParametersUseCase_Factory(
      Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider) {
    this.chatStateAddonRepositoryProvider = chatStateAddonRepositoryProvider;
  }

  @Override
  public GetNextMessageParametersUseCase get() {
    return newInstance(chatStateAddonRepositoryProvider.get());
  }

  public static GetNextMessageParametersUseCase_Factory create(
      Provider<ChatStateAddonRepository> chatStateAddonRepositoryProvider) {
    return new GetNextMessageParametersUseCase_Factory(chatStateAddonRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository; get() routes through here, so both
   * paths build the object the same way.
   */
  public static GetNextMessageParametersUseCase newInstance(
      ChatStateAddonRepository chatStateAddonRepository) {
    return new GetNextMessageParametersUseCase(chatStateAddonRepository);
  }
}
