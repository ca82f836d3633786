/*
 * Fills a PostAdapter's analytics and error-handler fields after construction. injectMembers
 * fetches one value from each stored provider and passes it to the matching static setter, which
 * writes the field directly.
 */
package ch.beekeeper.sdk.ui.adapters;

import ch.beekeeper.sdk.core.analytics.domains.StreamsAnalytics;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostAdapter_MembersInjector implements MembersInjector<PostAdapter> {
  private final Provider<StreamsAnalytics> streamsAnalyticsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public PostAdapter_MembersInjector(Provider<StreamsAnalytics> streamsAnalyticsProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.streamsAnalyticsProvider = streamsAnalyticsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<PostAdapter> create(
      Provider<StreamsAnalytics> streamsAnalyticsProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new PostAdapter_MembersInjector(streamsAnalyticsProvider, errorHandlerProvider);
  }

  /**
   * Analytics is set before the error handler, so if the first provider's get throws, the error
   * handler field is left as it was.
   */
  @Override
  public void injectMembers(PostAdapter instance) {
    injectStreamsAnalytics(instance, streamsAnalyticsProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectStreamsAnalytics(PostAdapter instance,
      StreamsAnalytics streamsAnalytics) {
    instance.streamsAnalytics = streamsAnalytics;
  }

  /**
   * Can be used alone to swap only the error handler on an existing adapter.
   */
  public static void injectErrorHandler(PostAdapter instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
