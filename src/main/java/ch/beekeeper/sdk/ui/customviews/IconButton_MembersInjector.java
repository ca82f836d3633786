/*
 * Sets the credentials field of an IconButton: injectMembers queries the provider passed at
 * construction every time it runs, and injectCredentials stores the result directly in the button.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IconButton_MembersInjector implements MembersInjector<IconButton> {
  private final Provider<BeekeeperCredentials> credentialsProvider;

  public IconButton_MembersInjector(Provider<BeekeeperCredentials> credentialsProvider) {
    this.credentialsProvider = credentialsProvider;
  }

  public static MembersInjector<IconButton> create(
      Provider<BeekeeperCredentials> credentialsProvider) {
    return new IconButton_MembersInjector(credentialsProvider);
  }

  @Override
  public void injectMembers(IconButton instance) {
    // A provider that throws here leaves the button's credentials unchanged.
    injectCredentials(instance, credentialsProvider.get());
  }

  public static void injectCredentials(IconButton instance, BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }
}
