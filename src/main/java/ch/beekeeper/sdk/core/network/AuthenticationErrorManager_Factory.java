/*
 * Supplies AuthenticationErrorManager instances, which need no dependencies. get() and newInstance
 * each call the no-argument constructor, while create() returns one shared factory.
 */
package ch.beekeeper.sdk.core.network;

import dagger.internal.Factory;

public final class AuthenticationErrorManager_Factory implements Factory<AuthenticationErrorManager> {
  @Override
  public AuthenticationErrorManager get() {
    return newInstance();
  }

  public static AuthenticationErrorManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthenticationErrorManager newInstance() {
    return new AuthenticationErrorManager();
  }

  /**
   * The holder class delays creating the single factory until create() first touches it, and JVM
   * class initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final AuthenticationErrorManager_Factory INSTANCE = new AuthenticationErrorManager_Factory();
  }
}
