/*
 * Sets the colors field of a StreamSelectionAdapter from a provider stored at construction and
 * queried each time injectMembers runs.
 */
package ch.beekeeper.sdk.ui.adapters.streamselection;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreamSelectionAdapter_MembersInjector implements MembersInjector<StreamSelectionAdapter> {
  private final Provider<BeekeeperColors> colorsProvider;

  public StreamSelectionAdapter_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<StreamSelectionAdapter> create(
      Provider<BeekeeperColors> colorsProvider) {
    return new StreamSelectionAdapter_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(StreamSelectionAdapter instance) {
    injectColors(instance, colorsProvider.get());
  }

  /**
   * Writes the field directly; a null colors value is stored as given, and a null adapter throws
   * NullPointerException.
   */
  public static void injectColors(StreamSelectionAdapter instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
