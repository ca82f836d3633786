/*
 * Sets the colors field of an EnterLinkView that already exists, taking the value from a provider.
 * Colors arrive after construction, not through the constructor.
 */
package ch.beekeeper.features.chat.ui.chat.views.html;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterLinkView_MembersInjector implements MembersInjector<EnterLinkView> {
  private final Provider<BeekeeperColors> colorsProvider;

  public EnterLinkView_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<EnterLinkView> create(Provider<BeekeeperColors> colorsProvider) {
    return new EnterLinkView_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(EnterLinkView instance) {
    // Looks up a colors value from the provider on each injection and writes it through
    // injectColors.
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(EnterLinkView instance, BeekeeperColors colors) {
    // Direct field access, so the field must not be private to the view.
    instance.colors = colors;
  }
}
