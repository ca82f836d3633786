/*
 * Supplies UnreadMarkerRepository objects to Dagger. Each get() takes a ChatActions and an
 * UnreadMarkerDAO from the stored providers and passes them to newInstance, which calls the
 * UnreadMarkerRepository constructor.
 */
package ch.beekeeper.features.chat.data.repositories;

import ch.beekeeper.features.chat.data.daos.UnreadMarkerDAO;
import ch.beekeeper.features.chat.xmpp.ChatActions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnreadMarkerRepository_Factory implements Factory<UnreadMarkerRepository> {
  private final Provider<ChatActions> chatActionsProvider;

  private final Provider<UnreadMarkerDAO> unreadMarkerDAOProvider;

  public UnreadMarkerRepository_Factory(Provider<ChatActions> chatActionsProvider,
      Provider<UnreadMarkerDAO> unreadMarkerDAOProvider) {
    this.chatActionsProvider = chatActionsProvider;
    this.unreadMarkerDAOProvider = unreadMarkerDAOProvider;
  }

  @Override
  public UnreadMarkerRepository get() {
    // ChatActions is requested first and the DAO second. A new UnreadMarkerRepository is built on
    // every call, and nothing is kept between calls.
    return newInstance(chatActionsProvider.get(), unreadMarkerDAOProvider.get());
  }

  public static UnreadMarkerRepository_Factory create(Provider<ChatActions> chatActionsProvider,
      Provider<UnreadMarkerDAO> unreadMarkerDAOProvider) {
    return new UnreadMarkerRepository_Factory(chatActionsProvider, unreadMarkerDAOProvider);
  }

  /**
   * This builds the repository directly from ready objects without any Provider. get() delegates
   * here, so both paths construct it in the same way.
   */
  public static UnreadMarkerRepository newInstance(ChatActions chatActions,
      UnreadMarkerDAO unreadMarkerDAO) {
    return new UnreadMarkerRepository(chatActions, unreadMarkerDAO);
  }
}
