/*
 * Creates AudioPlayerImpl objects for Dagger: create wraps a Context provider, and each get call
 * fetches a Context from it and goes through newInstance, which returns a new AudioPlayerImpl.
 * newInstance can also be called directly with a Context.
 */
package ch.beekeeper.sdk.ui.utils.audio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioPlayerImpl_Factory implements Factory<AudioPlayerImpl> {
  private final Provider<Context> contextProvider;

  public AudioPlayerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioPlayerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static AudioPlayerImpl_Factory create(Provider<Context> contextProvider) {
    return new AudioPlayerImpl_Factory(contextProvider);
  }

  public static AudioPlayerImpl newInstance(Context context) {
    return new AudioPlayerImpl(context);
  }
}
