/*
 * Sets a LinkView's colors and credentials fields from two providers stored at construction.
 * injectMembers fetches both each time, colors first, and passes each value to a static setter
 * that writes the field directly.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkView_MembersInjector implements MembersInjector<LinkView> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  public LinkView_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<BeekeeperCredentials> credentialsProvider) {
    this.colorsProvider = colorsProvider;
    this.credentialsProvider = credentialsProvider;
  }

  /**
   * Takes colors then credentials, the same parameter order as the constructor.
   */
  public static MembersInjector<LinkView> create(Provider<BeekeeperColors> colorsProvider,
      Provider<BeekeeperCredentials> credentialsProvider) {
    return new LinkView_MembersInjector(colorsProvider, credentialsProvider);
  }

  @Override
  public void injectMembers(LinkView instance) {
    injectColors(instance, colorsProvider.get());
    // Reached only after colors is set, so a failure in the credentials provider leaves the new
    // colors in place and credentials unchanged.
    injectCredentials(instance, credentialsProvider.get());
  }

  public static void injectColors(LinkView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }

  public static void injectCredentials(LinkView instance, BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }
}
