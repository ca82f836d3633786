/*
 * Sets a BottomNavigationTab's colors and scheduler provider fields from two providers kept since
 * construction. injectMembers reads both on each call, colors before the scheduler, and forwards
 * each value to a static setter that writes the field directly.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomNavigationTab_MembersInjector implements MembersInjector<BottomNavigationTab> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public BottomNavigationTab_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.colorsProvider = colorsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<BottomNavigationTab> create(Provider<BeekeeperColors> colorsProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new BottomNavigationTab_MembersInjector(colorsProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(BottomNavigationTab instance) {
    injectColors(instance, colorsProvider.get());
    // This is the second step, so if the scheduler's provider throws, colors is already assigned
    // while schedulerProvider keeps its prior value.
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  public static void injectColors(BottomNavigationTab instance, BeekeeperColors colors) {
    instance.colors = colors;
  }

  /**
   * The argument is a SchedulerProvider value itself, distinct from the Provider wrapper held in
   * this class's schedulerProvider field despite the shared name.
   */
  public static void injectSchedulerProvider(BottomNavigationTab instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
