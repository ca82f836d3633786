/*
 * Builds LocalPlayerUseCase objects for Dagger from an AudioPlayer provider, which is queried
 * again on each get() call.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalPlayerUseCase_Factory implements Factory<LocalPlayerUseCase> {
  private final Provider<AudioPlayer> audioPlayerProvider;

  public LocalPlayerUseCase_Factory(Provider<AudioPlayer> audioPlayerProvider) {
    this.audioPlayerProvider = audioPlayerProvider;
  }

  @Override
  public LocalPlayerUseCase get() {
    return newInstance(audioPlayerProvider.get());
  }

  public static LocalPlayerUseCase_Factory create(Provider<AudioPlayer> audioPlayerProvider) {
    return new LocalPlayerUseCase_Factory(audioPlayerProvider);
  }

  /**
   * Takes an AudioPlayer that is already resolved, so code outside the injection graph can build
   * the use case with the same constructor call.
   */
  public static LocalPlayerUseCase newInstance(AudioPlayer audioPlayer) {
    return new LocalPlayerUseCase(audioPlayer);
  }
}
