/*
 * Supplies ChatStateAddonRepository objects to Dagger. The Provider of ChatStateAddonDAO given to
 * the constructor or create is kept. It is only asked for a DAO inside get(), which passes the DAO
 * to newInstance to call the repository constructor.
 */
package ch.beekeeper.features.chat.data.repositories;

import ch.beekeeper.features.chat.data.daos.ChatStateAddonDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatStateAddonRepository_Factory implements Factory<ChatStateAddonRepository> {
  private final Provider<ChatStateAddonDAO> chatStateAddonDAOProvider;

  public ChatStateAddonRepository_Factory(Provider<ChatStateAddonDAO> chatStateAddonDAOProvider) {
    this.chatStateAddonDAOProvider = chatStateAddonDAOProvider;
  }

  @Override
  public ChatStateAddonRepository get() {
    return newInstance(chatStateAddonDAOProvider.get());
  }

  /**
   * Same as calling the constructor. The Provider is only stored, not invoked, so no
   * ChatStateAddonDAO is obtained until get() runs.
   */
  public static ChatStateAddonRepository_Factory create(
      Provider<ChatStateAddonDAO> chatStateAddonDAOProvider) {
    return new ChatStateAddonRepository_Factory(chatStateAddonDAOProvider);
  }

  public static ChatStateAddonRepository newInstance(ChatStateAddonDAO chatStateAddonDAO) {
    return new ChatStateAddonRepository(chatStateAddonDAO);
  }
}
