/*
 * Sets the colors field of a ProfileAdapter; the provider is kept by this injector and asked for a
 * value on every injectMembers call rather than once.
 */
package ch.beekeeper.sdk.ui.adapters;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileAdapter_MembersInjector implements MembersInjector<ProfileAdapter> {
  private final Provider<BeekeeperColors> colorsProvider;

  public ProfileAdapter_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<ProfileAdapter> create(Provider<BeekeeperColors> colorsProvider) {
    return new ProfileAdapter_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(ProfileAdapter instance) {
    injectColors(instance, colorsProvider.get());
  }

  /**
   * Plain field write with no checks, also callable without an injector.
   */
  public static void injectColors(ProfileAdapter instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
