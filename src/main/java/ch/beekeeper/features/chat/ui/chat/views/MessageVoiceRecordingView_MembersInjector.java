/*
 * Injects BeekeeperColors into a MessageVoiceRecordingView after the view has been constructed.
 * injectMembers resolves the stored provider and forwards the value to injectColors, which assigns
 * the field.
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
public final class MessageVoiceRecordingView_MembersInjector implements MembersInjector<MessageVoiceRecordingView> {
  private final Provider<BeekeeperColors> colorsProvider;

  public MessageVoiceRecordingView_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<MessageVoiceRecordingView> create(
      Provider<BeekeeperColors> colorsProvider) {
    return new MessageVoiceRecordingView_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(MessageVoiceRecordingView instance) {
    // The provider is asked again on every injection, so this class holds no colors value between
    // calls.
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(MessageVoiceRecordingView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
