/*
 * Supplies TypingNotificationRepository objects to Dagger. Each get() takes a ChatActions and a
 * SchedulerProvider from the stored providers, in that order. It passes them to newInstance, which
 * calls the repository constructor.
 */
package ch.beekeeper.features.chat.data.repositories;

import ch.beekeeper.features.chat.xmpp.ChatActions;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TypingNotificationRepository_Factory implements Factory<TypingNotificationRepository> {
  private final Provider<ChatActions> chatActionsProvider;

  /**
   * The field supplies a SchedulerProvider rather than being one. get() asks it once per call, and
   * newInstance receives the unwrapped value under the same name.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public TypingNotificationRepository_Factory(Provider<ChatActions> chatActionsProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.chatActionsProvider = chatActionsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TypingNotificationRepository get() {
    // Both providers are asked on every call, so each returned repository may get whatever
    // ChatActions and scheduler the providers yield at that moment.
    return newInstance(chatActionsProvider.get(), schedulerProvider.get());
  }

  public static TypingNotificationRepository_Factory create(
      Provider<ChatActions> chatActionsProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new TypingNotificationRepository_Factory(chatActionsProvider, schedulerProvider);
  }

  public static TypingNotificationRepository newInstance(ChatActions chatActions,
      SchedulerProvider schedulerProvider) {
    return new TypingNotificationRepository(chatActions, schedulerProvider);
  }
}
