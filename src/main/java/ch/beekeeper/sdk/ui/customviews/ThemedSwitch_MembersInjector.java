/*
 * Gives a ThemedSwitch its colors: the provider kept from construction is read once on every
 * injectMembers call, and the result goes to injectColors, which can also be called directly with
 * any colors object.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemedSwitch_MembersInjector implements MembersInjector<ThemedSwitch> {
  private final Provider<BeekeeperColors> colorsProvider;

  public ThemedSwitch_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<ThemedSwitch> create(Provider<BeekeeperColors> colorsProvider) {
    return new ThemedSwitch_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(ThemedSwitch instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(ThemedSwitch instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
