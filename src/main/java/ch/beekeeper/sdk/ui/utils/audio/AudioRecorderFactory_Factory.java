/*
 * Supplies AudioRecorderFactory objects, which need no dependencies; each get returns a new one.
 */
package ch.beekeeper.sdk.ui.utils.audio;

import dagger.internal.Factory;

public final class AudioRecorderFactory_Factory implements Factory<AudioRecorderFactory> {
  @Override
  public AudioRecorderFactory get() {
    return newInstance();
  }

  public static AudioRecorderFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioRecorderFactory newInstance() {
    return new AudioRecorderFactory();
  }

  /**
   * Loaded only when create first reads INSTANCE, so the one shared factory is built lazily, with
   * JVM class initialization keeping that thread-safe.
   */
  private static final class InstanceHolder {
    private static final AudioRecorderFactory_Factory INSTANCE = new AudioRecorderFactory_Factory();
  }
}
