/*
 * Supplies ProfileListItemsMapper objects, which need no dependencies. create always returns one
 * shared factory, while get still builds a new mapper on every call.
 */
package ch.beekeeper.sdk.ui.domains.profiles.utils;

import dagger.internal.Factory;

public final class ProfileListItemsMapper_Factory implements Factory<ProfileListItemsMapper> {
  @Override
  public ProfileListItemsMapper get() {
    return newInstance();
  }

  public static ProfileListItemsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileListItemsMapper newInstance() {
    return new ProfileListItemsMapper();
  }

  /**
   * The JVM initializes this holder class only on first access, so INSTANCE is created once,
   * lazily, and under class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final ProfileListItemsMapper_Factory INSTANCE = new ProfileListItemsMapper_Factory();
  }
}
