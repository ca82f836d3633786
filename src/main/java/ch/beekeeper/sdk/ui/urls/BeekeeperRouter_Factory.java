/*
 * Builds BeekeeperRouter instances from credentials. get pulls the credentials from the provider
 * when it is called, not when create runs, so a router made later receives whatever the provider
 * supplies at that moment. newInstance takes the credentials directly, and nothing is cached
 * between calls.
 */
package ch.beekeeper.sdk.ui.urls;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeekeeperRouter_Factory implements Factory<BeekeeperRouter> {
  private final Provider<BeekeeperCredentials> credentialsProvider;

  public BeekeeperRouter_Factory(Provider<BeekeeperCredentials> credentialsProvider) {
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public BeekeeperRouter get() {
    return newInstance(credentialsProvider.get());
  }

  public static BeekeeperRouter_Factory create(
      Provider<BeekeeperCredentials> credentialsProvider) {
    return new BeekeeperRouter_Factory(credentialsProvider);
  }

  public static BeekeeperRouter newInstance(BeekeeperCredentials credentials) {
    return new BeekeeperRouter(credentials);
  }
}
