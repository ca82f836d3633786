/*
 * Exposes CoreModule.provideClock to Dagger through a single shared, stateless factory, because
 * the module method takes no arguments.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.sdk.core.utils.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideClockFactory implements Factory<Clock> {
  @Override
  public Clock get() {
    return provideClock();
  }

  public static CoreModule_ProvideClockFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Clock provideClock() {
    // If the module method returns a null Clock, this throws NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(CoreModule.provideClock());
  }

  private static final class InstanceHolder {
    private static final CoreModule_ProvideClockFactory INSTANCE = new CoreModule_ProvideClockFactory();
  }
}
