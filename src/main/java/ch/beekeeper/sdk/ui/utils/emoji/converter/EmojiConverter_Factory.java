/*
 * Supplies EmojiConverter objects, built with no arguments; get makes a new one on each call.
 */
package ch.beekeeper.sdk.ui.utils.emoji.converter;

import dagger.internal.Factory;

public final class EmojiConverter_Factory implements Factory<EmojiConverter> {
  @Override
  public EmojiConverter get() {
    return newInstance();
  }

  /**
   * Returns the same lazily built factory object on every call, since the factory carries no
   * state.
   */
  public static EmojiConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmojiConverter newInstance() {
    return new EmojiConverter();
  }

  private static final class InstanceHolder {
    private static final EmojiConverter_Factory INSTANCE = new EmojiConverter_Factory();
  }
}
