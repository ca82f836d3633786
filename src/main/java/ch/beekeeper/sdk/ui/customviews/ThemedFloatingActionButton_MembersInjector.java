/*
 * Assigns the colors field of a ThemedFloatingActionButton. Each injectMembers call reads
 * colorsProvider once and forwards the value to the static injectColors, which writes the field
 * with no null check and can also be used alone.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemedFloatingActionButton_MembersInjector implements MembersInjector<ThemedFloatingActionButton> {
  private final Provider<BeekeeperColors> colorsProvider;

  public ThemedFloatingActionButton_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<ThemedFloatingActionButton> create(
      Provider<BeekeeperColors> colorsProvider) {
    return new ThemedFloatingActionButton_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(ThemedFloatingActionButton instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(ThemedFloatingActionButton instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
