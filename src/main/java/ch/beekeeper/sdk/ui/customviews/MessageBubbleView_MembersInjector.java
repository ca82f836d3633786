/*
 * Supplies a MessageBubbleView with its colors: each injectMembers call reads the provider stored
 * at construction, and injectColors writes the value into the view's field.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageBubbleView_MembersInjector implements MembersInjector<MessageBubbleView> {
  private final Provider<BeekeeperColors> colorsProvider;

  public MessageBubbleView_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<MessageBubbleView> create(
      Provider<BeekeeperColors> colorsProvider) {
    return new MessageBubbleView_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(MessageBubbleView instance) {
    injectColors(instance, colorsProvider.get());
  }

  /**
   * Assigns directly without a null check, so the field cannot be private to the view; it can also
   * be called alone with a ready value.
   */
  public static void injectColors(MessageBubbleView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
