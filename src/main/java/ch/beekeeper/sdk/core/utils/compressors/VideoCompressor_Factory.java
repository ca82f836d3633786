/*
 * A Dagger factory for VideoCompressor. Each get() takes a Context from the stored provider and
 * constructs a new compressor with it. newInstance builds one directly from a given Context.
 */
package ch.beekeeper.sdk.core.utils.compressors;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoCompressor_Factory implements Factory<VideoCompressor> {
  private final Provider<Context> contextProvider;

  public VideoCompressor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoCompressor get() {
    return newInstance(contextProvider.get());
  }

  public static VideoCompressor_Factory create(Provider<Context> contextProvider) {
    return new VideoCompressor_Factory(contextProvider);
  }

  public static VideoCompressor newInstance(Context context) {
    return new VideoCompressor(context);
  }
}
