/*
 * Sets the colors field of an existing MessageBubbleView for Dagger. injectMembers pulls one
 * BeekeeperColors from the stored provider and writes it through injectColors.
 */
package ch.beekeeper.features.chat.ui.chat.views;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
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

  // A direct field write, with no check on the value, so whatever the provider returns, including
  // null, ends up on the view.
  public static void injectColors(MessageBubbleView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
