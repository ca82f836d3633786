/*
 * Field injection for ProgressBar under Dagger: injectMembers resolves the BeekeeperColors
 * provider and passes the value to injectColors, which assigns the view's colors field.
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
public final class ProgressBar_MembersInjector implements MembersInjector<ProgressBar> {
  private final Provider<BeekeeperColors> colorsProvider;

  public ProgressBar_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<ProgressBar> create(Provider<BeekeeperColors> colorsProvider) {
    return new ProgressBar_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(ProgressBar instance) {
    injectColors(instance, colorsProvider.get());
  }

  // This writes straight to the field, so colors must stay visible to this package for the
  // assignment to compile.
  public static void injectColors(ProgressBar instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
