/*
 * Sets the colors field of a ProfileFieldView: injectMembers reads colorsProvider once per call
 * and passes the value to injectColors, which callers may also use on its own to assign a chosen
 * colors object.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFieldView_MembersInjector implements MembersInjector<ProfileFieldView> {
  private final Provider<BeekeeperColors> colorsProvider;

  public ProfileFieldView_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<ProfileFieldView> create(Provider<BeekeeperColors> colorsProvider) {
    return new ProfileFieldView_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(ProfileFieldView instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(ProfileFieldView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
