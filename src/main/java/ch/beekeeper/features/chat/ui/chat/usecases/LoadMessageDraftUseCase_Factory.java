/*
 * Produces LoadMessageDraftUseCase objects for Dagger, passing a MessageRepository taken from the
 * stored provider into the use case constructor each time get() is called.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadMessageDraftUseCase_Factory implements Factory<LoadMessageDraftUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  public LoadMessageDraftUseCase_Factory(
      Provider<MessageRepository> messageRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public LoadMessageDraftUseCase get() {
    return newInstance(messageRepositoryProvider.get());
  }

  /**
   * Gives the same result as calling the constructor; it is a static entry point, so wiring code
   * can build the factory without using new.
   */
  public static LoadMessageDraftUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider) {
    return new LoadMessageDraftUseCase_Factory(messageRepositoryProvider);
  }

  public static LoadMessageDraftUseCase newInstance(MessageRepository messageRepository) {
    return new LoadMessageDraftUseCase(messageRepository);
  }
}
