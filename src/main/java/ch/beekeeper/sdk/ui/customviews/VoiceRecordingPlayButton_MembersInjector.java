/*
 * Assigns the colors field of a VoiceRecordingPlayButton. injectMembers asks colorsProvider for
 * one value per call and forwards it to the static injectColors, which writes the field with no
 * null check and can also be used alone.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceRecordingPlayButton_MembersInjector implements MembersInjector<VoiceRecordingPlayButton> {
  private final Provider<BeekeeperColors> colorsProvider;

  public VoiceRecordingPlayButton_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<VoiceRecordingPlayButton> create(
      Provider<BeekeeperColors> colorsProvider) {
    return new VoiceRecordingPlayButton_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(VoiceRecordingPlayButton instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(VoiceRecordingPlayButton instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
