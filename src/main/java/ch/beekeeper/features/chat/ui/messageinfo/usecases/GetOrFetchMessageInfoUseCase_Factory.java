/*
 * Builds GetOrFetchMessageInfoUseCase objects from six providers: message and chat repositories, a
 * replied-message mapper, a profile lookup use case, a message lookup utility and a scheduler
 * provider. The constructor and create only store the providers. get() resolves each one left to
 * right in field order and passes the values to newInstance, which calls the use case constructor.
 * Each get() therefore produces a new use case, while newInstance lets callers supply all six
 * dependencies directly without providers.
 */
package ch.beekeeper.features.chat.ui.messageinfo.usecases;

import ch.beekeeper.features.chat.data.repositories.ChatRepository;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.ui.chat.utils.MessageLookupUtil;
import ch.beekeeper.features.chat.ui.chat.utils.RepliedMessageMapper;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrFetchMessageInfoUseCase_Factory implements Factory<GetOrFetchMessageInfoUseCase> {
  /**
   * Fields keep providers rather than values so resolution is deferred to get(); a null provider
   * is not detected until then.
   */
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<RepliedMessageMapper> repliedMessageMapperProvider;

  private final Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider;

  private final Provider<MessageLookupUtil> messageLookupUtilProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public GetOrFetchMessageInfoUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<RepliedMessageMapper> repliedMessageMapperProvider,
      Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider,
      Provider<MessageLookupUtil> messageLookupUtilProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.repliedMessageMapperProvider = repliedMessageMapperProvider;
    this.simpleProfileLookupUseCaseProvider = simpleProfileLookupUseCaseProvider;
    this.messageLookupUtilProvider = messageLookupUtilProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetOrFetchMessageInfoUseCase get() {
    // No caching: each call resolves all six providers again and constructs a fresh use case.
    return newInstance(messageRepositoryProvider.get(), chatRepositoryProvider.get(), repliedMessageMapperProvider.get(), simpleProfileLookupUseCaseProvider.get(), messageLookupUtilProvider.get(), schedulerProvider.get());
  }

  public static GetOrFetchMessageInfoUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<RepliedMessageMapper> repliedMessageMapperProvider,
      Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider,
      Provider<MessageLookupUtil> messageLookupUtilProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Returns a new factory on every call. Because this factory holds providers, it cannot share
    // one instance the way a dependency-free factory can.
    return new GetOrFetchMessageInfoUseCase_Factory(messageRepositoryProvider, chatRepositoryProvider, repliedMessageMapperProvider, simpleProfileLookupUseCaseProvider, messageLookupUtilProvider, schedulerProvider);
  }

  public static GetOrFetchMessageInfoUseCase newInstance(MessageRepository messageRepository,
      ChatRepository chatRepository, RepliedMessageMapper repliedMessageMapper,
      SimpleProfileLookupUseCase simpleProfileLookupUseCase, MessageLookupUtil messageLookupUtil,
      SchedulerProvider schedulerProvider) {
    return new GetOrFetchMessageInfoUseCase(messageRepository, chatRepository, repliedMessageMapper, simpleProfileLookupUseCase, messageLookupUtil, schedulerProvider);
  }
}
