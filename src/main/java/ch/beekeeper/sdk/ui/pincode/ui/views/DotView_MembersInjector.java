/*
 * Sets the colors field of an already built DotView from a stored provider. injectMembers reads
 * the provider once and delegates to the static injectColors.
 */
package ch.beekeeper.sdk.ui.pincode.ui.views;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DotView_MembersInjector implements MembersInjector<DotView> {
  private final Provider<BeekeeperColors> colorsProvider;

  public DotView_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<DotView> create(Provider<BeekeeperColors> colorsProvider) {
    return new DotView_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(DotView instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(DotView instance, BeekeeperColors colors) {
    // Direct field write, so the field must be reachable from this package; a second call replaces
    // the earlier colors.
    instance.colors = colors;
  }
}
