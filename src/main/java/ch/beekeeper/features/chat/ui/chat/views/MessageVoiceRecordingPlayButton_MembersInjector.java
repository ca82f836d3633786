/*
 * Sets the colors field of an existing MessageVoiceRecordingPlayButton for Dagger field injection.
 * The stored BeekeeperColors provider is resolved once per injectMembers call, and the value is
 * written by the static injectColors.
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
public final class MessageVoiceRecordingPlayButton_MembersInjector implements MembersInjector<MessageVoiceRecordingPlayButton> {
  private final Provider<BeekeeperColors> colorsProvider;

  public MessageVoiceRecordingPlayButton_MembersInjector(
      Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<MessageVoiceRecordingPlayButton> create(
      Provider<BeekeeperColors> colorsProvider) {
    return new MessageVoiceRecordingPlayButton_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(MessageVoiceRecordingPlayButton instance) {
    injectColors(instance, colorsProvider.get());
  }

  // Public and static, so it can also be called with a colors value obtained elsewhere; each call
  // overwrites the field.
  public static void injectColors(MessageVoiceRecordingPlayButton instance,
      BeekeeperColors colors) {
    instance.colors = colors;
  }
}
