/*
 * Supplies a VoiceRecordingView with colors: each injectMembers call reads the stored
 * colorsProvider once and passes the result to the static injectColors, which writes the field
 * unchecked and may be called directly.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceRecordingView_MembersInjector implements MembersInjector<VoiceRecordingView> {
  private final Provider<BeekeeperColors> colorsProvider;

  public VoiceRecordingView_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<VoiceRecordingView> create(
      Provider<BeekeeperColors> colorsProvider) {
    return new VoiceRecordingView_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(VoiceRecordingView instance) {
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(VoiceRecordingView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
