/*
 * Supplies a WebView with credentials and a connectivity service. Both providers are kept from
 * construction. Each injectMembers call reads each of them once and assigns credentials before the
 * connectivity service, and the two static inject methods each write one field with no null check.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.network.ConnectivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebView_MembersInjector implements MembersInjector<WebView> {
  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  public WebView_MembersInjector(Provider<BeekeeperCredentials> credentialsProvider,
      Provider<ConnectivityService> connectivityServiceProvider) {
    this.credentialsProvider = credentialsProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
  }

  public static MembersInjector<WebView> create(
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<ConnectivityService> connectivityServiceProvider) {
    return new WebView_MembersInjector(credentialsProvider, connectivityServiceProvider);
  }

  /**
   * If credentialsProvider.get() throws, neither field changes; if
   * connectivityServiceProvider.get() throws, credentials have already been replaced.
   */
  @Override
  public void injectMembers(WebView instance) {
    injectCredentials(instance, credentialsProvider.get());
    injectConnectivityService(instance, connectivityServiceProvider.get());
  }

  public static void injectCredentials(WebView instance, BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }

  /**
   * A null instance throws NullPointerException here, while a null service is stored as given.
   */
  public static void injectConnectivityService(WebView instance,
      ConnectivityService connectivityService) {
    instance.connectivityService = connectivityService;
  }
}
