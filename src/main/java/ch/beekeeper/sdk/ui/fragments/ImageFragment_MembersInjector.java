/*
 * Fills the single credentials field of an ImageFragment from one Provider. The base fragment
 * setters are not called, so this injector sets only that one field.
 */
package ch.beekeeper.sdk.ui.fragments;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageFragment_MembersInjector implements MembersInjector<ImageFragment> {
  private final Provider<BeekeeperCredentials> credentialsProvider;

  // The provider is stored without a null check; a null one fails on get() in injectMembers.
  public ImageFragment_MembersInjector(Provider<BeekeeperCredentials> credentialsProvider) {
    this.credentialsProvider = credentialsProvider;
  }

  public static MembersInjector<ImageFragment> create(
      Provider<BeekeeperCredentials> credentialsProvider) {
    return new ImageFragment_MembersInjector(credentialsProvider);
  }

  // Reads the provider once per call, so each injection gets whatever value the binding returns at
  // that moment.
  @Override
  public void injectMembers(ImageFragment instance) {
    injectCredentials(instance, credentialsProvider.get());
  }

  public static void injectCredentials(ImageFragment instance,
      BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }
}
