/*
 * Assigns the colors field of a ThemedSmoothProgressBar. injectMembers requests one value from
 * colorsProvider on each call and forwards it to the static injectColors, which writes the field
 * with no null check and can also be used alone.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemedSmoothProgressBar_MembersInjector implements MembersInjector<ThemedSmoothProgressBar> {
  private final Provider<BeekeeperColors> colorsProvider;

  public ThemedSmoothProgressBar_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<ThemedSmoothProgressBar> create(
      Provider<BeekeeperColors> colorsProvider) {
    return new ThemedSmoothProgressBar_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(ThemedSmoothProgressBar instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(ThemedSmoothProgressBar instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
