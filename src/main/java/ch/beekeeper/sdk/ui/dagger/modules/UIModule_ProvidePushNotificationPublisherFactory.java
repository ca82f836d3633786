/*
 * Supplies PushNotificationPublisher to Dagger from three dependencies, namely a Context, the
 * BeekeeperCredentials and the BeekeeperColors. Each get() resolves all three providers and passes
 * the values to UIModule.providePushNotificationPublisher. Nothing is stored between calls, so
 * every get() runs the module method again.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import android.content.Context;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationPublisher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UIModule_ProvidePushNotificationPublisherFactory implements Factory<PushNotificationPublisher> {
  private final Provider<Context> contextProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<BeekeeperColors> beekeeperColorsProvider;

  /**
   * The constructor and create() take the providers in the same order as the module method's
   * parameters, so callers must keep Context, credentials, colors in that sequence.
   */
  public UIModule_ProvidePushNotificationPublisherFactory(Provider<Context> contextProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<BeekeeperColors> beekeeperColorsProvider) {
    this.contextProvider = contextProvider;
    this.credentialsProvider = credentialsProvider;
    this.beekeeperColorsProvider = beekeeperColorsProvider;
  }

  @Override
  public PushNotificationPublisher get() {
    // The three providers are resolved left to right on each call. If any of them throws, the
    // publisher is not built.
    return providePushNotificationPublisher(contextProvider.get(), credentialsProvider.get(), beekeeperColorsProvider.get());
  }

  public static UIModule_ProvidePushNotificationPublisherFactory create(
      Provider<Context> contextProvider, Provider<BeekeeperCredentials> credentialsProvider,
      Provider<BeekeeperColors> beekeeperColorsProvider) {
    return new UIModule_ProvidePushNotificationPublisherFactory(contextProvider, credentialsProvider, beekeeperColorsProvider);
  }

  public static PushNotificationPublisher providePushNotificationPublisher(Context context,
      BeekeeperCredentials credentials, BeekeeperColors beekeeperColors) {
    // checkNotNullFromProvides throws if the module returns null, so consumers never receive a
    // null publisher.
    return Preconditions.checkNotNullFromProvides(UIModule.providePushNotificationPublisher(context, credentials, beekeeperColors));
  }
}
