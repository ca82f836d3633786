/*
 * Injects the colors dependency into an RtfComposerView after the view is created. The value is
 * read from a provider when injectMembers runs.
 */
package ch.beekeeper.features.chat.ui.chat.views.html;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RtfComposerView_MembersInjector implements MembersInjector<RtfComposerView> {
  private final Provider<BeekeeperColors> colorsProvider;

  public RtfComposerView_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<RtfComposerView> create(Provider<BeekeeperColors> colorsProvider) {
    return new RtfComposerView_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(RtfComposerView instance) {
    // Each call fetches a value from the provider and hands it to the static setter.
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(RtfComposerView instance, BeekeeperColors colors) {
    // The static form allows the field to be set without a provider, for example with a chosen
    // colors object.
    instance.colors = colors;
  }
}
