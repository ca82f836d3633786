/*
 * Creates UpdateInboxOnNewMessagesUseCase from five dependencies: the SDK config repository, the
 * chat, inbox and red-dot repositories, and FetchRedDotUseCase. get resolves each stored provider
 * in that order and calls newInstance, which invokes the use case constructor and returns a new
 * instance per call. A Provider of this use case, such as the one StoreMessagesUseCase_Factory
 * stores, can be backed by this factory.
 */
package ch.beekeeper.features.chat.usecases.messages;

import ch.beekeeper.features.chat.data.repositories.ChatRepository;
import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.features.chat.data.repositories.RedDotRepository;
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.FetchRedDotUseCase;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateInboxOnNewMessagesUseCase_Factory implements Factory<UpdateInboxOnNewMessagesUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<RedDotRepository> redDotRepositoryProvider;

  /**
   * This is the only use-case dependency among the five, so resolving it may in turn pull in its
   * own dependencies.
   */
  private final Provider<FetchRedDotUseCase> fetchRedDotUseCaseProvider;

  public UpdateInboxOnNewMessagesUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<RedDotRepository> redDotRepositoryProvider,
      Provider<FetchRedDotUseCase> fetchRedDotUseCaseProvider) {
    // Only reference assignments happen here, so constructing the factory is cheap and all
    // dependency resolution is deferred to get.
    this.configRepositoryProvider = configRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.redDotRepositoryProvider = redDotRepositoryProvider;
    this.fetchRedDotUseCaseProvider = fetchRedDotUseCaseProvider;
  }

  @Override
  public UpdateInboxOnNewMessagesUseCase get() {
    // Each get makes five provider calls in parameter order, from config repository to red-dot
    // fetcher. A failure in any one stops the later calls, and no use case is returned.
    return newInstance(configRepositoryProvider.get(), chatRepositoryProvider.get(), inboxRepositoryProvider.get(), redDotRepositoryProvider.get(), fetchRedDotUseCaseProvider.get());
  }

  public static UpdateInboxOnNewMessagesUseCase_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<RedDotRepository> redDotRepositoryProvider,
      Provider<FetchRedDotUseCase> fetchRedDotUseCaseProvider) {
    return new UpdateInboxOnNewMessagesUseCase_Factory(configRepositoryProvider, chatRepositoryProvider, inboxRepositoryProvider, redDotRepositoryProvider, fetchRedDotUseCaseProvider);
  }

  public static UpdateInboxOnNewMessagesUseCase newInstance(ConfigRepository configRepository,
      ChatRepository chatRepository, InboxRepository inboxRepository,
      RedDotRepository redDotRepository, FetchRedDotUseCase fetchRedDotUseCase) {
    return new UpdateInboxOnNewMessagesUseCase(configRepository, chatRepository, inboxRepository, redDotRepository, fetchRedDotUseCase);
  }
}
