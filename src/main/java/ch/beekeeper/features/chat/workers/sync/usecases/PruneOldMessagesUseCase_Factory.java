/*
 * Supplies PruneOldMessagesUseCase objects, which need a message repository, an inbox repository,
 * a message translation repository and a Clock. Each dependency is held as its own Provider, so
 * nothing is resolved when the factory is made; resolution happens only inside get(). newInstance
 * is the single construction path: get() uses it, and callers that already hold all four values
 * can call it too.
 */
package ch.beekeeper.features.chat.workers.sync.usecases;

import ch.beekeeper.features.chat.data.repositories.InboxRepository;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository;
import ch.beekeeper.sdk.core.utils.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PruneOldMessagesUseCase_Factory implements Factory<PruneOldMessagesUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  private final Provider<Clock> clockProvider;

  public PruneOldMessagesUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<Clock> clockProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public PruneOldMessagesUseCase get() {
    // Asks each of the four providers once per call, in parameter order (messages, inbox,
    // translations, clock), and returns a new use case each time. If any provider throws, the
    // providers after it are not asked and the constructor never runs.
    return newInstance(messageRepositoryProvider.get(), inboxRepositoryProvider.get(), messageTranslationRepositoryProvider.get(), clockProvider.get());
  }

  public static PruneOldMessagesUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<Clock> clockProvider) {
    return new PruneOldMessagesUseCase_Factory(messageRepositoryProvider, inboxRepositoryProvider, messageTranslationRepositoryProvider, clockProvider);
  }

  public static PruneOldMessagesUseCase newInstance(MessageRepository messageRepository,
      InboxRepository inboxRepository, MessageTranslationRepository messageTranslationRepository,
      Clock clock) {
    // Passes the four values through unchanged, with no null checks in this method.
    return new PruneOldMessagesUseCase(messageRepository, inboxRepository, messageTranslationRepository, clock);
  }
}
