/*
 * Makes HideEmptyTabUseCase objects, which need no dependencies. create returns one shared factory
 * held by a nested class, which the JVM initializes on first access. get() and newInstance still
 * build a new use case on each call.
 */
package ch.beekeeper.features.chat.ui.messageinfo.usecases;

import dagger.internal.Factory;

public final class HideEmptyTabUseCase_Factory implements Factory<HideEmptyTabUseCase> {
  @Override
  public HideEmptyTabUseCase get() {
    return newInstance();
  }

  public static HideEmptyTabUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HideEmptyTabUseCase newInstance() {
    return new HideEmptyTabUseCase();
  }

  private static final class InstanceHolder {
    private static final HideEmptyTabUseCase_Factory INSTANCE = new HideEmptyTabUseCase_Factory();
  }
}
