/*
 * Supplies ChatEventHandler objects that need no dependencies, building a new one on each get().
 */
package ch.beekeeper.features.chat.xmpp;

import dagger.internal.Factory;

public final class ChatEventHandler_Factory implements Factory<ChatEventHandler> {
  @Override
  public ChatEventHandler get() {
    return newInstance();
  }

  public static ChatEventHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatEventHandler newInstance() {
    return new ChatEventHandler();
  }

  /**
   * This holder is loaded on the first create() call, so the one shared factory is built lazily
   * and without locking.
   */
  private static final class InstanceHolder {
    private static final ChatEventHandler_Factory INSTANCE = new ChatEventHandler_Factory();
  }
}
