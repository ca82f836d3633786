/*
 * Sets the colors field of a RepliedMessageView that already exists, for Dagger. The injector
 * stores only a BeekeeperColors provider. injectMembers resolves it and passes the value to
 * injectColors.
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
public final class RepliedMessageView_MembersInjector implements MembersInjector<RepliedMessageView> {
  private final Provider<BeekeeperColors> colorsProvider;

  public RepliedMessageView_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<RepliedMessageView> create(
      Provider<BeekeeperColors> colorsProvider) {
    return new RepliedMessageView_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(RepliedMessageView instance) {
    injectColors(instance, colorsProvider.get());
  }

  // Static, so a component holding a colors value can skip the provider; repeating the call
  // replaces the earlier value.
  public static void injectColors(RepliedMessageView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
