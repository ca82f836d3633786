/*
 * Supplies MessageTranslationRepository objects to Dagger. The two stored providers are for the
 * translation DAO and the translation service. Each get() draws one value from each, DAO first,
 * and passes both through newInstance to the repository constructor.
 */
package ch.beekeeper.features.chat.data.repositories;

import ch.beekeeper.features.chat.data.daos.MessageTranslationDAO;
import ch.beekeeper.features.chat.data.services.MessageTranslationServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageTranslationRepository_Factory implements Factory<MessageTranslationRepository> {
  private final Provider<MessageTranslationDAO> messageTranslationDAOProvider;

  /**
   * The field holds a Provider whose value is of type MessageTranslationServiceProvider.
   * newInstance receives that value under the name messageTranslationService.
   */
  private final Provider<MessageTranslationServiceProvider> messageTranslationServiceProvider;

  public MessageTranslationRepository_Factory(
      Provider<MessageTranslationDAO> messageTranslationDAOProvider,
      Provider<MessageTranslationServiceProvider> messageTranslationServiceProvider) {
    this.messageTranslationDAOProvider = messageTranslationDAOProvider;
    this.messageTranslationServiceProvider = messageTranslationServiceProvider;
  }

  @Override
  public MessageTranslationRepository get() {
    // The DAO is requested before the service, so an exception from the DAO provider means the
    // service provider is never asked.
    return newInstance(messageTranslationDAOProvider.get(), messageTranslationServiceProvider.get());
  }

  public static MessageTranslationRepository_Factory create(
      Provider<MessageTranslationDAO> messageTranslationDAOProvider,
      Provider<MessageTranslationServiceProvider> messageTranslationServiceProvider) {
    return new MessageTranslationRepository_Factory(messageTranslationDAOProvider, messageTranslationServiceProvider);
  }

  public static MessageTranslationRepository newInstance(MessageTranslationDAO messageTranslationDAO,
      MessageTranslationServiceProvider messageTranslationService) {
    return new MessageTranslationRepository(messageTranslationDAO, messageTranslationService);
  }
}
