package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new RefetchOwnMessagesUseCase from its providers on every get().
 */
public final class RefetchOwnMessagesUseCase_Factory implements Factory<RefetchOwnMessagesUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public RefetchOwnMessagesUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public RefetchOwnMessagesUseCase get() {
    return newInstance(messageRepositoryProvider.get(), schedulerProviderProvider.get());
  }

  public static RefetchOwnMessagesUseCase_Factory create(Provider<MessageRepository> messageRepositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new RefetchOwnMessagesUseCase_Factory(messageRepositoryProvider, schedulerProviderProvider);
  }

  public static RefetchOwnMessagesUseCase newInstance(MessageRepository messageRepository, SchedulerProvider schedulerProvider) {
    return new RefetchOwnMessagesUseCase(messageRepository, schedulerProvider);
  }
}
