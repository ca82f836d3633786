/*
 * Sets the colors field of a MessageInfoAdapter from a stored provider; injectMembers asks the
 * provider anew for each instance it fills.
 */
package ch.beekeeper.sdk.ui.adapters;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageInfoAdapter_MembersInjector implements MembersInjector<MessageInfoAdapter> {
  private final Provider<BeekeeperColors> colorsProvider;

  public MessageInfoAdapter_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<MessageInfoAdapter> create(
      Provider<BeekeeperColors> colorsProvider) {
    return new MessageInfoAdapter_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(MessageInfoAdapter instance) {
    injectColors(instance, colorsProvider.get());
  }

  /**
   * Assigns the given colors as-is, so it can also be used alone to set or replace the field.
   */
  public static void injectColors(MessageInfoAdapter instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
