/*
 * Supplies a TruncatingTextView with colors: injectMembers reads the stored colorsProvider once
 * per call and passes the result to the static injectColors, which writes the field unchecked and
 * may be called directly instead.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TruncatingTextView_MembersInjector implements MembersInjector<TruncatingTextView> {
  private final Provider<BeekeeperColors> colorsProvider;

  public TruncatingTextView_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<TruncatingTextView> create(
      Provider<BeekeeperColors> colorsProvider) {
    return new TruncatingTextView_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(TruncatingTextView instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(TruncatingTextView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
