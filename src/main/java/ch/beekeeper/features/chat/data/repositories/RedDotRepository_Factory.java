/*
 * Supplies RedDotRepository objects to Dagger. Each get() takes a ChatActions and a RedDotDAO from
 * the stored providers and builds the repository through newInstance, which calls its constructor.
 */
package ch.beekeeper.features.chat.data.repositories;

import ch.beekeeper.features.chat.data.daos.RedDotDAO;
import ch.beekeeper.features.chat.xmpp.ChatActions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedDotRepository_Factory implements Factory<RedDotRepository> {
  private final Provider<ChatActions> chatActionsProvider;

  private final Provider<RedDotDAO> redDotDAOProvider;

  public RedDotRepository_Factory(Provider<ChatActions> chatActionsProvider,
      Provider<RedDotDAO> redDotDAOProvider) {
    this.chatActionsProvider = chatActionsProvider;
    this.redDotDAOProvider = redDotDAOProvider;
  }

  @Override
  public RedDotRepository get() {
    // ChatActions is obtained first, then the DAO. A new RedDotRepository results from each call.
    return newInstance(chatActionsProvider.get(), redDotDAOProvider.get());
  }

  public static RedDotRepository_Factory create(Provider<ChatActions> chatActionsProvider,
      Provider<RedDotDAO> redDotDAOProvider) {
    return new RedDotRepository_Factory(chatActionsProvider, redDotDAOProvider);
  }

  public static RedDotRepository newInstance(ChatActions chatActions, RedDotDAO redDotDAO) {
    return new RedDotRepository(chatActions, redDotDAO);
  }
}
