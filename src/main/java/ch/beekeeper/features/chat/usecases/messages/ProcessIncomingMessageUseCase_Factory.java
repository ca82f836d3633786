/*
 * Produces ProcessIncomingMessageUseCase objects wired to a ChatRepository, the SDK
 * ConfigRepository and UpdateUnreadMarkerUseCase. The providers are captured at construction and
 * resolved only inside get, which forwards the three values to newInstance and returns a new use
 * case each time.
 */
package ch.beekeeper.features.chat.usecases.messages;

import ch.beekeeper.features.chat.data.repositories.ChatRepository;
import ch.beekeeper.features.chat.usecases.unreadmarker.UpdateUnreadMarkerUseCase;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessIncomingMessageUseCase_Factory implements Factory<ProcessIncomingMessageUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<UpdateUnreadMarkerUseCase> updateUnreadMarkerUseCaseProvider;

  public ProcessIncomingMessageUseCase_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UpdateUnreadMarkerUseCase> updateUnreadMarkerUseCaseProvider) {
    // Field order mirrors the parameter order, which get and newInstance also follow; keep all
    // three in step when adding a dependency.
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.updateUnreadMarkerUseCaseProvider = updateUnreadMarkerUseCaseProvider;
  }

  @Override
  public ProcessIncomingMessageUseCase get() {
    // Provider failures propagate out of get unchanged; nothing here catches or retries them, so a
    // throwing provider means no use case is built.
    return newInstance(chatRepositoryProvider.get(), configRepositoryProvider.get(), updateUnreadMarkerUseCaseProvider.get());
  }

  public static ProcessIncomingMessageUseCase_Factory create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UpdateUnreadMarkerUseCase> updateUnreadMarkerUseCaseProvider) {
    return new ProcessIncomingMessageUseCase_Factory(chatRepositoryProvider, configRepositoryProvider, updateUnreadMarkerUseCaseProvider);
  }

  public static ProcessIncomingMessageUseCase newInstance(ChatRepository chatRepository,
      ConfigRepository configRepository, UpdateUnreadMarkerUseCase updateUnreadMarkerUseCase) {
    // Pass the three dependencies in the constructor's order: chat repository, config repository,
    // then unread-marker updater.
    return new ProcessIncomingMessageUseCase(chatRepository, configRepository, updateUnreadMarkerUseCase);
  }
}
