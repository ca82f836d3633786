/*
 * Fills the colors field of an InputOptionsSelectAdapter that already exists, taking the value
 * from a stored provider at the moment injectMembers is called.
 */
package ch.beekeeper.sdk.ui.domains.legacy_chats.addons.inputoptions;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputOptionsSelectAdapter_MembersInjector implements MembersInjector<InputOptionsSelectAdapter> {
  private final Provider<BeekeeperColors> colorsProvider;

  public InputOptionsSelectAdapter_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<InputOptionsSelectAdapter> create(
      Provider<BeekeeperColors> colorsProvider) {
    return new InputOptionsSelectAdapter_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(InputOptionsSelectAdapter instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(InputOptionsSelectAdapter instance, BeekeeperColors colors) {
    // A plain field assignment overwrites whatever colors value the adapter held, so the field
    // must be writable from this package.
    instance.colors = colors;
  }
}
