/*
 * Fills the colors field of a CustomKeyboard that has already been constructed, as Dagger field
 * injection. injectMembers resolves the BeekeeperColors provider once per call and hands the value
 * to injectColors.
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
public final class CustomKeyboard_MembersInjector implements MembersInjector<CustomKeyboard> {
  private final Provider<BeekeeperColors> colorsProvider;

  public CustomKeyboard_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<CustomKeyboard> create(Provider<BeekeeperColors> colorsProvider) {
    return new CustomKeyboard_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(CustomKeyboard instance) {
    injectColors(instance, colorsProvider.get());
  }

  // Assigns the field directly, so colors must be accessible from this package, and a second
  // injection overwrites the earlier value.
  public static void injectColors(CustomKeyboard instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
