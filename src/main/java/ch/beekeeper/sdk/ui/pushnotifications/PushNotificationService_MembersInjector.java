/*
 * Populates five fields of an existing PushNotificationService: user preferences, API client,
 * credentials, analytics and clock. injectMembers reads each provider once and assigns the value
 * through its static inject method, in declaration order. The static methods are public, so one
 * field can be set without touching the other four.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.ui.analytics.PushNotificationsAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationService_MembersInjector implements MembersInjector<PushNotificationService> {
  /**
   * Each provider maps to exactly one service field; the set of providers must match the inject
   * methods one to one.
   */
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<BeekeeperClient> clientProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<PushNotificationsAnalytics> pushNotificationsAnalyticsProvider;

  private final Provider<Clock> clockProvider;

  public PushNotificationService_MembersInjector(Provider<UserPreferences> preferencesProvider,
      Provider<BeekeeperClient> clientProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<PushNotificationsAnalytics> pushNotificationsAnalyticsProvider,
      Provider<Clock> clockProvider) {
    this.preferencesProvider = preferencesProvider;
    this.clientProvider = clientProvider;
    this.credentialsProvider = credentialsProvider;
    this.pushNotificationsAnalyticsProvider = pushNotificationsAnalyticsProvider;
    this.clockProvider = clockProvider;
  }

  public static MembersInjector<PushNotificationService> create(
      Provider<UserPreferences> preferencesProvider, Provider<BeekeeperClient> clientProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<PushNotificationsAnalytics> pushNotificationsAnalyticsProvider,
      Provider<Clock> clockProvider) {
    return new PushNotificationService_MembersInjector(preferencesProvider, clientProvider, credentialsProvider, pushNotificationsAnalyticsProvider, clockProvider);
  }

  @Override
  public void injectMembers(PushNotificationService instance) {
    // Assignment order is preferences, client, credentials, analytics, clock; a provider that
    // throws leaves the earlier fields set and the later ones unchanged.
    injectPreferences(instance, preferencesProvider.get());
    injectClient(instance, clientProvider.get());
    injectCredentials(instance, credentialsProvider.get());
    injectPushNotificationsAnalytics(instance, pushNotificationsAnalyticsProvider.get());
    injectClock(instance, clockProvider.get());
  }

  public static void injectPreferences(PushNotificationService instance,
      UserPreferences preferences) {
    // Plain field write with no null check; the field must be visible to this package.
    instance.preferences = preferences;
  }

  public static void injectClient(PushNotificationService instance, BeekeeperClient client) {
    // Replaces any client already on the service.
    instance.client = client;
  }

  public static void injectCredentials(PushNotificationService instance,
      BeekeeperCredentials credentials) {
    // Stores the credentials object itself as supplied, with no copy made here.
    instance.credentials = credentials;
  }

  public static void injectPushNotificationsAnalytics(PushNotificationService instance,
      PushNotificationsAnalytics pushNotificationsAnalytics) {
    // Sets only the analytics field, independently of the others.
    instance.pushNotificationsAnalytics = pushNotificationsAnalytics;
  }

  public static void injectClock(PushNotificationService instance, Clock clock) {
    // Assigned last in injectMembers, so if an earlier provider fails, the service keeps its
    // previous clock.
    instance.clock = clock;
  }
}
