/*
 * Supplies InboxRepository objects to Dagger. The stored providers are for ChatActions, InboxDAO
 * and RedDotRepository. get() draws one value from each in that order and passes them through
 * newInstance to the InboxRepository constructor.
 */
package ch.beekeeper.features.chat.data.repositories;

import ch.beekeeper.features.chat.data.daos.InboxDAO;
import ch.beekeeper.features.chat.xmpp.ChatActions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxRepository_Factory implements Factory<InboxRepository> {
  private final Provider<ChatActions> chatActionsProvider;

  private final Provider<InboxDAO> inboxDAOProvider;

  /**
   * A repository is injected here as a dependency, so building an InboxRepository first requires a
   * RedDotRepository from this provider.
   */
  private final Provider<RedDotRepository> redDotRepositoryProvider;

  public InboxRepository_Factory(Provider<ChatActions> chatActionsProvider,
      Provider<InboxDAO> inboxDAOProvider, Provider<RedDotRepository> redDotRepositoryProvider) {
    this.chatActionsProvider = chatActionsProvider;
    this.inboxDAOProvider = inboxDAOProvider;
    this.redDotRepositoryProvider = redDotRepositoryProvider;
  }

  @Override
  public InboxRepository get() {
    // ChatActions is requested first and RedDotRepository last. A failure in an earlier provider
    // skips the later ones.
    return newInstance(chatActionsProvider.get(), inboxDAOProvider.get(), redDotRepositoryProvider.get());
  }

  public static InboxRepository_Factory create(Provider<ChatActions> chatActionsProvider,
      Provider<InboxDAO> inboxDAOProvider, Provider<RedDotRepository> redDotRepositoryProvider) {
    return new InboxRepository_Factory(chatActionsProvider, inboxDAOProvider, redDotRepositoryProvider);
  }

  public static InboxRepository newInstance(ChatActions chatActions, InboxDAO inboxDAO,
      RedDotRepository redDotRepository) {
    return new InboxRepository(chatActions, inboxDAO, redDotRepository);
  }
}
