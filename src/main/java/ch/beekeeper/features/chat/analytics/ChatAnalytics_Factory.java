/*
 * Hands Dagger a Factory with no dependencies, whose get() builds a new ChatAnalytics on every
 * call.
 */
package ch.beekeeper.features.chat.analytics;

import dagger.internal.Factory;

public final class ChatAnalytics_Factory implements Factory<ChatAnalytics> {
  @Override
  public ChatAnalytics get() {
    return newInstance();
  }

  public static ChatAnalytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatAnalytics newInstance() {
    return new ChatAnalytics();
  }

  /**
   * The holder class creates the one shared factory lazily, on the first create() call, under the
   * JVM's class-initialisation rules.
   */
  private static final class InstanceHolder {
    private static final ChatAnalytics_Factory INSTANCE = new ChatAnalytics_Factory();
  }
}
