/*
 * Supplies PromptHandler objects, which need no dependencies. Each get builds a new handler
 * through newInstance.
 */
package ch.beekeeper.sdk.ui.domains.prompts.utils;

import dagger.internal.Factory;

public final class PromptHandler_Factory implements Factory<PromptHandler> {
  @Override
  public PromptHandler get() {
    return newInstance();
  }

  public static PromptHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PromptHandler newInstance() {
    return new PromptHandler();
  }

  /**
   * The holder delays creating the one shared factory until create first runs, and JVM class
   * initialization creates it only once.
   */
  private static final class InstanceHolder {
    private static final PromptHandler_Factory INSTANCE = new PromptHandler_Factory();
  }
}
