/*
 * Fills four fields of an already constructed PostActionListDialog: analytics, credentials, error
 * handler and feature flags. injectMembers resolves each provider once per call and assigns the
 * values through the static inject methods. The dialog's fields stay unset until this runs, so the
 * dialog must not read them before injection. Because the static methods write the fields directly
 * from this package, those fields must not be private.
 */
package ch.beekeeper.sdk.ui.dialogs;

import ch.beekeeper.sdk.core.analytics.domains.StreamsAnalytics;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostActionListDialog_MembersInjector implements MembersInjector<PostActionListDialog> {
  private final Provider<StreamsAnalytics> streamsAnalyticsProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  /**
   * Stores the four providers without resolving them. No dependency is created until injectMembers
   * is called.
   */
  public PostActionListDialog_MembersInjector(Provider<StreamsAnalytics> streamsAnalyticsProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.streamsAnalyticsProvider = streamsAnalyticsProvider;
    this.credentialsProvider = credentialsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static MembersInjector<PostActionListDialog> create(
      Provider<StreamsAnalytics> streamsAnalyticsProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<FeatureFlags> featureFlagsProvider) {
    return new PostActionListDialog_MembersInjector(streamsAnalyticsProvider, credentialsProvider, errorHandlerProvider, featureFlagsProvider);
  }

  @Override
  public void injectMembers(PostActionListDialog instance) {
    // The fields are set in order: analytics, credentials, error handler, feature flags. If a
    // provider throws, the fields after it are left unassigned.
    injectStreamsAnalytics(instance, streamsAnalyticsProvider.get());
    injectCredentials(instance, credentialsProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  /**
   * The static per-field setters let a caller assign one dependency without holding providers, and
   * they overwrite any value already in the field.
   */
  public static void injectStreamsAnalytics(PostActionListDialog instance,
      StreamsAnalytics streamsAnalytics) {
    instance.streamsAnalytics = streamsAnalytics;
  }

  public static void injectCredentials(PostActionListDialog instance,
      BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }

  public static void injectErrorHandler(PostActionListDialog instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectFeatureFlags(PostActionListDialog instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }
}
