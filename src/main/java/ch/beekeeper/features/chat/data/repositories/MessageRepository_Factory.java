/*
 * Supplies MessageRepository objects to Dagger. The four stored providers are for ChatActions,
 * MessageDAO, ConfigDAO and FileDAO. Each get() asks every provider once, in field order, and
 * passes the results to newInstance. newInstance calls the MessageRepository constructor with them
 * unchanged.
 */
package ch.beekeeper.features.chat.data.repositories;

import ch.beekeeper.features.chat.data.daos.MessageDAO;
import ch.beekeeper.features.chat.xmpp.ChatActions;
import ch.beekeeper.sdk.core.domains.config.ConfigDAO;
import ch.beekeeper.sdk.core.domains.files.FileDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageRepository_Factory implements Factory<MessageRepository> {
  private final Provider<ChatActions> chatActionsProvider;

  private final Provider<MessageDAO> messageDAOProvider;

  private final Provider<ConfigDAO> configDAOProvider;

  private final Provider<FileDAO> fileDAOProvider;

  public MessageRepository_Factory(Provider<ChatActions> chatActionsProvider,
      Provider<MessageDAO> messageDAOProvider, Provider<ConfigDAO> configDAOProvider,
      Provider<FileDAO> fileDAOProvider) {
    this.chatActionsProvider = chatActionsProvider;
    this.messageDAOProvider = messageDAOProvider;
    this.configDAOProvider = configDAOProvider;
    this.fileDAOProvider = fileDAOProvider;
  }

  @Override
  public MessageRepository get() {
    // Every call asks all four providers again and builds a separate MessageRepository. Whether
    // the dependencies are shared between calls depends on the providers passed in.
    return newInstance(chatActionsProvider.get(), messageDAOProvider.get(), configDAOProvider.get(), fileDAOProvider.get());
  }

  public static MessageRepository_Factory create(Provider<ChatActions> chatActionsProvider,
      Provider<MessageDAO> messageDAOProvider, Provider<ConfigDAO> configDAOProvider,
      Provider<FileDAO> fileDAOProvider) {
    return new MessageRepository_Factory(chatActionsProvider, messageDAOProvider, configDAOProvider, fileDAOProvider);
  }

  /**
   * This is usable without providers when the four collaborators are already at hand. The argument
   * order follows the MessageRepository constructor exactly.
   */
  public static MessageRepository newInstance(ChatActions chatActions, MessageDAO messageDAO,
      ConfigDAO configDAO, FileDAO fileDAO) {
    return new MessageRepository(chatActions, messageDAO, configDAO, fileDAO);
  }
}
