/*
 * Dagger factory for RemovedFromChatUseCase. On each get() it resolves a ChatRepository and
 * UserPreferences from their providers and passes both to newInstance, giving a new use case per
 * call. The factory keeps only the two providers, so it can be reused for any number of calls.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.ChatRepository;
import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new RemovedFromChatUseCase from its providers on every get().
 */
public final class RemovedFromChatUseCase_Factory implements Factory<RemovedFromChatUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;
  /**
   * UserPreferences provider, named to match newInstance's preferences parameter.
   */
  private final Provider<UserPreferences> preferencesProvider;

  public RemovedFromChatUseCase_Factory(Provider<ChatRepository> chatRepositoryProvider, Provider<UserPreferences> preferencesProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RemovedFromChatUseCase get() {
    return newInstance(chatRepositoryProvider.get(), preferencesProvider.get());
  }

  public static RemovedFromChatUseCase_Factory create(Provider<ChatRepository> chatRepositoryProvider, Provider<UserPreferences> preferencesProvider) {
    return new RemovedFromChatUseCase_Factory(chatRepositoryProvider, preferencesProvider);
  }

  public static RemovedFromChatUseCase newInstance(ChatRepository chatRepository, UserPreferences preferences) {
    return new RemovedFromChatUseCase(chatRepository, preferences);
  }
}
