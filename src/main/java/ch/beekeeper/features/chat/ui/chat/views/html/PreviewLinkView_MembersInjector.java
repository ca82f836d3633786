/*
 * Gives a PreviewLinkView that has already been built its colors dependency. The value comes from
 * a stored provider when injectMembers is called.
 */
package ch.beekeeper.features.chat.ui.chat.views.html;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewLinkView_MembersInjector implements MembersInjector<PreviewLinkView> {
  private final Provider<BeekeeperColors> colorsProvider;

  public PreviewLinkView_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<PreviewLinkView> create(
      Provider<BeekeeperColors> colorsProvider) {
    return new PreviewLinkView_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(PreviewLinkView instance) {
    // The provider is queried once per injection. Injecting the same view twice overwrites the
    // field with whatever the second lookup returns.
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(PreviewLinkView instance, BeekeeperColors colors) {
    // Assigns the field directly, which requires it to be non-private.
    instance.colors = colors;
  }
}
