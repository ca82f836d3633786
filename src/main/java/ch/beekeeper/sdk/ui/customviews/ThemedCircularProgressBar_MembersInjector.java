/*
 * Assigns the colors field of a ThemedCircularProgressBar. injectMembers asks colorsProvider for a
 * value once per call and forwards it to the static injectColors, which writes the field with no
 * null check and can be used alone.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemedCircularProgressBar_MembersInjector implements MembersInjector<ThemedCircularProgressBar> {
  private final Provider<BeekeeperColors> colorsProvider;

  public ThemedCircularProgressBar_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<ThemedCircularProgressBar> create(
      Provider<BeekeeperColors> colorsProvider) {
    return new ThemedCircularProgressBar_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(ThemedCircularProgressBar instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(ThemedCircularProgressBar instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
