/*
 * Injects colors into an InputOptionsButton: the provider kept since construction is asked for a
 * value on every injectMembers call, and injectColors assigns it to the button's field.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputOptionsButton_MembersInjector implements MembersInjector<InputOptionsButton> {
  private final Provider<BeekeeperColors> colorsProvider;

  public InputOptionsButton_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<InputOptionsButton> create(
      Provider<BeekeeperColors> colorsProvider) {
    return new InputOptionsButton_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(InputOptionsButton instance) {
    injectColors(instance, colorsProvider.get());
  }

  /**
   * Accepts any value, null included, and replaces the field; it can be used directly without a
   * provider.
   */
  public static void injectColors(InputOptionsButton instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
