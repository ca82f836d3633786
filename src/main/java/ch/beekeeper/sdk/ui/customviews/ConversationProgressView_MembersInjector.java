/*
 * Supplies a ConversationProgressView with its colors: the provider passed at construction is read
 * on every injectMembers call, and injectColors stores the value straight into the view's field,
 * so that field cannot be private to the view.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationProgressView_MembersInjector implements MembersInjector<ConversationProgressView> {
  private final Provider<BeekeeperColors> colorsProvider;

  public ConversationProgressView_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<ConversationProgressView> create(
      Provider<BeekeeperColors> colorsProvider) {
    return new ConversationProgressView_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(ConversationProgressView instance) {
    injectColors(instance, colorsProvider.get());
  }

  /**
   * Overwrites any earlier value.
   */
  public static void injectColors(ConversationProgressView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
