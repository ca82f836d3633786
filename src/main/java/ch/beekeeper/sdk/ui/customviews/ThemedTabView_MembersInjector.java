/*
 * Gives a ThemedTabView its colors: the stored provider is read once on each injectMembers call,
 * and the value goes to injectColors, which can also be called directly with any colors object.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemedTabView_MembersInjector implements MembersInjector<ThemedTabView> {
  private final Provider<BeekeeperColors> colorsProvider;

  public ThemedTabView_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<ThemedTabView> create(Provider<BeekeeperColors> colorsProvider) {
    return new ThemedTabView_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(ThemedTabView instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(ThemedTabView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
