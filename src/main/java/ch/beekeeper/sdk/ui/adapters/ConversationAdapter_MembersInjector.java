/*
 * Sets the colors field of a ConversationAdapter from a provider that this injector holds and
 * queries on each injectMembers call.
 */
package ch.beekeeper.sdk.ui.adapters;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationAdapter_MembersInjector implements MembersInjector<ConversationAdapter> {
  private final Provider<BeekeeperColors> colorsProvider;

  public ConversationAdapter_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<ConversationAdapter> create(Provider<BeekeeperColors> colorsProvider) {
    return new ConversationAdapter_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(ConversationAdapter instance) {
    injectColors(instance, colorsProvider.get());
  }

  /**
   * Stores the value without a null check and can be called alone by code that already holds a
   * colors object.
   */
  public static void injectColors(ConversationAdapter instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
