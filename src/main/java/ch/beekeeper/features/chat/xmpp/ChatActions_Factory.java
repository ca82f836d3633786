/*
 * Builds ChatActions objects from a ChatEventHandler and a scheduler source. Each get() call reads
 * both providers at that moment and passes the values to newInstance, which simply calls the
 * constructor. create() wires the factory from providers.
 */
package ch.beekeeper.features.chat.xmpp;

import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatActions_Factory implements Factory<ChatActions> {
  private final Provider<ChatEventHandler> chatEventHandlerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatActions_Factory(Provider<ChatEventHandler> chatEventHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.chatEventHandlerProvider = chatEventHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChatActions get() {
    // Nothing is resolved when the factory is built, so a failing or null provider only shows up
    // here.
    return newInstance(chatEventHandlerProvider.get(), schedulerProvider.get());
  }

  public static ChatActions_Factory create(Provider<ChatEventHandler> chatEventHandlerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatActions_Factory(chatEventHandlerProvider, schedulerProvider);
  }

  public static ChatActions newInstance(ChatEventHandler chatEventHandler,
      SchedulerProvider schedulerProvider) {
    return new ChatActions(chatEventHandler, schedulerProvider);
  }
}
