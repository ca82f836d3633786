/*
 * Supplies a LoadingButton with its colors: injectMembers reads the provider held since
 * construction on each call, and injectColors stores the value in the button's field without
 * checks.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingButton_MembersInjector implements MembersInjector<LoadingButton> {
  private final Provider<BeekeeperColors> colorsProvider;

  public LoadingButton_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  /**
   * Thin factory over the constructor that returns the MembersInjector interface type.
   */
  public static MembersInjector<LoadingButton> create(Provider<BeekeeperColors> colorsProvider) {
    return new LoadingButton_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(LoadingButton instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(LoadingButton instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
