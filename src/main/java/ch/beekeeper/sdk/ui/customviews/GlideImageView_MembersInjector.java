/*
 * Fills a GlideImageView's credentials field from a credentials provider kept since construction;
 * each injectMembers call reads the provider once and forwards the value to injectCredentials.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlideImageView_MembersInjector implements MembersInjector<GlideImageView> {
  private final Provider<BeekeeperCredentials> credentialsProvider;

  public GlideImageView_MembersInjector(Provider<BeekeeperCredentials> credentialsProvider) {
    this.credentialsProvider = credentialsProvider;
  }

  public static MembersInjector<GlideImageView> create(
      Provider<BeekeeperCredentials> credentialsProvider) {
    return new GlideImageView_MembersInjector(credentialsProvider);
  }

  @Override
  public void injectMembers(GlideImageView instance) {
    injectCredentials(instance, credentialsProvider.get());
  }

  /**
   * Assigns the field directly with no check, and can be used without a provider when a
   * credentials value is already at hand.
   */
  public static void injectCredentials(GlideImageView instance,
      BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }
}
