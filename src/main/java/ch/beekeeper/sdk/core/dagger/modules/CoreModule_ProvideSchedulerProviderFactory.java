/*
 * Supplies the SchedulerProvider from CoreModule.provideSchedulerProvider, which takes no inputs,
 * so one shared factory object serves every caller.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  @Override
  public SchedulerProvider get() {
    return provideSchedulerProvider();
  }

  public static CoreModule_ProvideSchedulerProviderFactory create() {
    // Every call returns the same factory object held by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static SchedulerProvider provideSchedulerProvider() {
    return Preconditions.checkNotNullFromProvides(CoreModule.provideSchedulerProvider());
  }

  /**
   * The instance is built once, when the JVM first initializes this nested class during the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final CoreModule_ProvideSchedulerProviderFactory INSTANCE = new CoreModule_ProvideSchedulerProviderFactory();
  }
}
