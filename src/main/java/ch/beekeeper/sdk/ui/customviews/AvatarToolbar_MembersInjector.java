/*
 * Fills the credentials field of an AvatarToolbar from a credentials provider held since
 * construction; injectMembers reads the provider once per call and hands the value to the static
 * setter, which writes the field directly.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvatarToolbar_MembersInjector implements MembersInjector<AvatarToolbar> {
  private final Provider<BeekeeperCredentials> credentialsProvider;

  public AvatarToolbar_MembersInjector(Provider<BeekeeperCredentials> credentialsProvider) {
    this.credentialsProvider = credentialsProvider;
  }

  public static MembersInjector<AvatarToolbar> create(
      Provider<BeekeeperCredentials> credentialsProvider) {
    return new AvatarToolbar_MembersInjector(credentialsProvider);
  }

  @Override
  public void injectMembers(AvatarToolbar instance) {
    injectCredentials(instance, credentialsProvider.get());
  }

  /**
   * Writes the value as given, null included, with no check; it can be called alone to set the
   * field without any provider.
   */
  public static void injectCredentials(AvatarToolbar instance, BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }
}
