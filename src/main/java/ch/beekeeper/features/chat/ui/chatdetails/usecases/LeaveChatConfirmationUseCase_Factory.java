/*
 * Provides LeaveChatConfirmationUseCase instances, which take no dependencies. create always hands
 * back one shared factory object.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import dagger.internal.Factory;

public final class LeaveChatConfirmationUseCase_Factory implements Factory<LeaveChatConfirmationUseCase> {
  @Override
  public LeaveChatConfirmationUseCase get() {
    // Builds a new use case on every call, even though the factory itself is shared.
    return newInstance();
  }

  public static LeaveChatConfirmationUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LeaveChatConfirmationUseCase newInstance() {
    return new LeaveChatConfirmationUseCase();
  }

  /**
   * The holder class is loaded only when create first reads INSTANCE, and the JVM guarantees it is
   * initialised once.
   */
  private static final class InstanceHolder {
    private static final LeaveChatConfirmationUseCase_Factory INSTANCE = new LeaveChatConfirmationUseCase_Factory();
  }
}
