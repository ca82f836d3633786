/*
 * Dagger factory for SendFileMessagesUseCase, whose only dependency is a SendMessageUseCase. Each
 * get() asks the provider for one and wraps it in a new SendFileMessagesUseCase through
 * newInstance.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;


import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SendFileMessagesUseCase from its providers on every get().
 */
public final class SendFileMessagesUseCase_Factory implements Factory<SendFileMessagesUseCase> {
  /**
   * SendMessageUseCase is in this package, so it needs no import. Whether each get() receives a
   * fresh or a shared one depends on this provider.
   */
  private final Provider<SendMessageUseCase> sendMessageUseCaseProvider;

  public SendFileMessagesUseCase_Factory(Provider<SendMessageUseCase> sendMessageUseCaseProvider) {
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
  }

  @Override
  public SendFileMessagesUseCase get() {
    return newInstance(sendMessageUseCaseProvider.get());
  }

  public static SendFileMessagesUseCase_Factory create(Provider<SendMessageUseCase> sendMessageUseCaseProvider) {
    return new SendFileMessagesUseCase_Factory(sendMessageUseCaseProvider);
  }

  public static SendFileMessagesUseCase newInstance(SendMessageUseCase sendMessageUseCase) {
    return new SendFileMessagesUseCase(sendMessageUseCase);
  }
}
