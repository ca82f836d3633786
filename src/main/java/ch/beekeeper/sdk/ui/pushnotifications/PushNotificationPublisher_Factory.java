/*
 * Builds PushNotificationPublisher objects from three providers: Context, BeekeeperColors and
 * BeekeeperCredentials. get reads all three on each call and passes them by position to
 * newInstance, which calls the publisher constructor. create offers a static way to wire the
 * factory.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import android.content.Context;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationPublisher_Factory implements Factory<PushNotificationPublisher> {
  private final Provider<Context> contextProvider;

  private final Provider<BeekeeperColors> beekeeperColorsProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  public PushNotificationPublisher_Factory(Provider<Context> contextProvider,
      Provider<BeekeeperColors> beekeeperColorsProvider,
      Provider<BeekeeperCredentials> credentialsProvider) {
    this.contextProvider = contextProvider;
    this.beekeeperColorsProvider = beekeeperColorsProvider;
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public PushNotificationPublisher get() {
    // Providers are read left to right; a throw from any one stops creation before the later ones
    // are read.
    return newInstance(contextProvider.get(), beekeeperColorsProvider.get(), credentialsProvider.get());
  }

  public static PushNotificationPublisher_Factory create(Provider<Context> contextProvider,
      Provider<BeekeeperColors> beekeeperColorsProvider,
      Provider<BeekeeperCredentials> credentialsProvider) {
    return new PushNotificationPublisher_Factory(contextProvider, beekeeperColorsProvider, credentialsProvider);
  }

  /**
   * Builds the publisher directly from values the caller supplies, without consulting any
   * provider.
   */
  public static PushNotificationPublisher newInstance(Context context,
      BeekeeperColors beekeeperColors, BeekeeperCredentials credentials) {
    return new PushNotificationPublisher(context, beekeeperColors, credentials);
  }
}
