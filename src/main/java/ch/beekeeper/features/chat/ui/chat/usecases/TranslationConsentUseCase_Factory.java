/*
 * Supplies TranslationConsentUseCase through Dagger's Factory interface from a single provider of
 * the message translation repository, which is read on each get() and passed to newInstance.
 * create wraps the provider in a new factory, and newInstance builds the use case from a
 * repository the caller already holds.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new TranslationConsentUseCase from its providers on every get().
 */
public final class TranslationConsentUseCase_Factory implements Factory<TranslationConsentUseCase> {
  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  public TranslationConsentUseCase_Factory(Provider<MessageTranslationRepository> messageTranslationRepositoryProvider) {
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
  }

  @Override
  public TranslationConsentUseCase get() {
    // The repository is fetched on every call, so whether it is shared follows its own binding.
    return newInstance(messageTranslationRepositoryProvider.get());
  }

  public static TranslationConsentUseCase_Factory create(Provider<MessageTranslationRepository> messageTranslationRepositoryProvider) {
    return new TranslationConsentUseCase_Factory(messageTranslationRepositoryProvider);
  }

  public static TranslationConsentUseCase newInstance(MessageTranslationRepository messageTranslationRepository) {
    return new TranslationConsentUseCase(messageTranslationRepository);
  }
}
