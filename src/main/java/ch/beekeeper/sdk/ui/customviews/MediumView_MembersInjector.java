/*
 * Sets a MediumView's credentials field: injectMembers asks the provider stored at construction
 * for a value each time, and injectCredentials assigns it directly to the view.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediumView_MembersInjector implements MembersInjector<MediumView> {
  private final Provider<BeekeeperCredentials> credentialsProvider;

  public MediumView_MembersInjector(Provider<BeekeeperCredentials> credentialsProvider) {
    this.credentialsProvider = credentialsProvider;
  }

  public static MembersInjector<MediumView> create(
      Provider<BeekeeperCredentials> credentialsProvider) {
    return new MediumView_MembersInjector(credentialsProvider);
  }

  @Override
  public void injectMembers(MediumView instance) {
    // If the provider throws, the exception propagates and the field keeps its previous value.
    injectCredentials(instance, credentialsProvider.get());
  }

  public static void injectCredentials(MediumView instance, BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }
}
