/*
 * Each get reads the Context provider again and calls the module method again, keeping no instance
 * of its own. The static provideAudioPlayer lets a caller that already holds a Context skip the
 * factory object.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import android.content.Context;

import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AudioPlayer by calling UIModule.provideAudioPlayer with the injected Context.
 */
public final class UIModule_ProvideAudioPlayerFactory implements Factory<AudioPlayer> {
  private final Provider<Context> contextProvider;

  public UIModule_ProvideAudioPlayerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioPlayer get() {
    return provideAudioPlayer(contextProvider.get());
  }

  public static UIModule_ProvideAudioPlayerFactory create(Provider<Context> contextProvider) {
    return new UIModule_ProvideAudioPlayerFactory(contextProvider);
  }

  public static AudioPlayer provideAudioPlayer(Context context) {
    // Throws NullPointerException if the module method returns null, since the binding may not be
    // null.
    return Preconditions.checkNotNullFromProvides(UIModule.provideAudioPlayer(context));
  }
}
