/*
 * Gives a BaseMentionEditText its colors value: the provider kept from construction is queried on
 * each injectMembers call, and the result is stored by the static injectColors, which can also be
 * called directly with a ready value.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMentionEditText_MembersInjector implements MembersInjector<BaseMentionEditText> {
  private final Provider<BeekeeperColors> colorsProvider;

  public BaseMentionEditText_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<BaseMentionEditText> create(
      Provider<BeekeeperColors> colorsProvider) {
    return new BaseMentionEditText_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(BaseMentionEditText instance) {
    injectColors(instance, colorsProvider.get());
  }

  /**
   * No null check, so a null from the provider becomes a null field.
   */
  public static void injectColors(BaseMentionEditText instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
