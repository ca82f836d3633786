/*
 * Gives an Illustration its colors value by reading the stored provider on each injectMembers call
 * and assigning the result through the static injectColors, which writes the field directly.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Illustration_MembersInjector implements MembersInjector<Illustration> {
  private final Provider<BeekeeperColors> colorsProvider;

  public Illustration_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  /**
   * Equivalent to the constructor, exposed as a factory that returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<Illustration> create(Provider<BeekeeperColors> colorsProvider) {
    return new Illustration_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(Illustration instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(Illustration instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
