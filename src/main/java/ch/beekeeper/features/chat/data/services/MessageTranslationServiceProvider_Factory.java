/*
 * Supplies MessageTranslationServiceProvider objects to Dagger by reading an APIManager and a
 * BeekeeperClient from their providers and passing both to the constructor through newInstance.
 */
package ch.beekeeper.features.chat.data.services;

import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageTranslationServiceProvider_Factory implements Factory<MessageTranslationServiceProvider> {
  private final Provider<APIManager> apiManagerProvider;

  private final Provider<BeekeeperClient> clientProvider;

  public MessageTranslationServiceProvider_Factory(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public MessageTranslationServiceProvider get() {
    // Both providers are read on every call, API manager first and then client, and nothing is
    // kept, so each call yields a fresh service object.
    return newInstance(apiManagerProvider.get(), clientProvider.get());
  }

  public static MessageTranslationServiceProvider_Factory create(Provider<APIManager> apiManagerProvider,
      Provider<BeekeeperClient> clientProvider) {
    return new MessageTranslationServiceProvider_Factory(apiManagerProvider, clientProvider);
  }

  /**
   * Static, so a caller that already holds both values can build the service without wrapping them
   * in providers.
   */
  public static MessageTranslationServiceProvider newInstance(APIManager apiManager,
      BeekeeperClient client) {
    return new MessageTranslationServiceProvider(apiManager, client);
  }
}
