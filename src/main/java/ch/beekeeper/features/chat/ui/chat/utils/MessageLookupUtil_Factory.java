/*
 * Builds MessageLookupUtil objects for Dagger. The factory keeps one Provider per constructor
 * argument, and no value is fetched while it is being created. Each get() asks the repository
 * provider and then the scheduler provider for a value and passes both to newInstance, which calls
 * the constructor.
 */
package ch.beekeeper.features.chat.ui.chat.utils;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MessageLookupUtil_Factory implements Factory<MessageLookupUtil> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MessageLookupUtil_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MessageLookupUtil get() {
    // Providers are resolved on every call, so whether two lookups share a repository depends on
    // how that binding is scoped, not on this factory.
    return newInstance(messageRepositoryProvider.get(), schedulerProvider.get());
  }

  public static MessageLookupUtil_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MessageLookupUtil_Factory(messageRepositoryProvider, schedulerProvider);
  }

  // Static so that code already holding both dependencies can build the object without providers.
  public static MessageLookupUtil newInstance(MessageRepository messageRepository,
      SchedulerProvider schedulerProvider) {
    return new MessageLookupUtil(messageRepository, schedulerProvider);
  }
}
