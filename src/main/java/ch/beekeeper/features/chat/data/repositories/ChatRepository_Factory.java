/*
 * Supplies ChatRepository objects to Dagger. The constructor stores a Provider of ChatActions.
 * Each get() asks that provider for a ChatActions and hands it to newInstance, which calls the
 * ChatRepository constructor.
 */
package ch.beekeeper.features.chat.data.repositories;

import ch.beekeeper.features.chat.xmpp.ChatActions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRepository_Factory implements Factory<ChatRepository> {
  private final Provider<ChatActions> chatActionsProvider;

  public ChatRepository_Factory(Provider<ChatActions> chatActionsProvider) {
    this.chatActionsProvider = chatActionsProvider;
  }

  @Override
  public ChatRepository get() {
    // A new ChatRepository is built on every call, and nothing is cached here.
    return newInstance(chatActionsProvider.get());
  }

  public static ChatRepository_Factory create(Provider<ChatActions> chatActionsProvider) {
    return new ChatRepository_Factory(chatActionsProvider);
  }

  public static ChatRepository newInstance(ChatActions chatActions) {
    return new ChatRepository(chatActions);
  }
}
