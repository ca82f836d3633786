/*
 * Injects the colors field of a CircularButton: injectMembers asks the stored provider for a value
 * each time it runs and hands it to the static injectColors, which assigns it with no null check.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircularButton_MembersInjector implements MembersInjector<CircularButton> {
  private final Provider<BeekeeperColors> colorsProvider;

  public CircularButton_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  /**
   * Same as calling the constructor, but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<CircularButton> create(Provider<BeekeeperColors> colorsProvider) {
    return new CircularButton_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(CircularButton instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(CircularButton instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
