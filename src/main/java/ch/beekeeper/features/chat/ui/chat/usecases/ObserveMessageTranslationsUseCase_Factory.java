/*
 * Creates ObserveMessageTranslationsUseCase objects for Dagger from one
 * MessageTranslationRepository provider, the same repository type that
 * MessageLongPressedUseCase_Factory takes.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveMessageTranslationsUseCase_Factory implements Factory<ObserveMessageTranslationsUseCase> {
  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  public ObserveMessageTranslationsUseCase_Factory(
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider) {
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
  }

  /**
   * Defers the repository lookup to call time, then builds a new use case; nothing is cached in
   * the factory.
   */
  @Override
  public ObserveMessageTranslationsUseCase get() {
    return newInstance(messageTranslationRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor.
   */
  public static ObserveMessageTranslationsUseCase_Factory create(
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider) {
    return new ObserveMessageTranslationsUseCase_Factory(messageTranslationRepositoryProvider);
  }

  /**
   * Used by get(); it also lets code outside the graph construct the use case from a repository it
   * already has.
   */
  public static ObserveMessageTranslationsUseCase newInstance(
      MessageTranslationRepository messageTranslationRepository) {
    return new ObserveMessageTranslationsUseCase(messageTranslationRepository);
  }
}
