/*
 * Sets the credentials and colors fields of an AvatarView, each from its own provider stored at
 * construction. injectMembers asks both providers on every call, credentials first, and passes
 * each result to a static setter that assigns the field directly.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvatarView_MembersInjector implements MembersInjector<AvatarView> {
  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  public AvatarView_MembersInjector(Provider<BeekeeperCredentials> credentialsProvider,
      Provider<BeekeeperColors> colorsProvider) {
    this.credentialsProvider = credentialsProvider;
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<AvatarView> create(Provider<BeekeeperCredentials> credentialsProvider,
      Provider<BeekeeperColors> colorsProvider) {
    return new AvatarView_MembersInjector(credentialsProvider, colorsProvider);
  }

  @Override
  public void injectMembers(AvatarView instance) {
    injectCredentials(instance, credentialsProvider.get());
    // Runs after credentials are set, so if the colors provider throws, the view keeps the new
    // credentials but its colors field is left unchanged.
    injectColors(instance, colorsProvider.get());
  }

  public static void injectCredentials(AvatarView instance, BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }

  public static void injectColors(AvatarView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
