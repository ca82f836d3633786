/*
 * Fills five dependency fields of a CommentAdapter after the adapter has been built, using
 * javax.inject providers handed in once at construction. injectMembers pulls one value from each
 * provider and passes it to a static setter that writes the matching field directly, so those
 * fields must be reachable from this package. The static setters can also be called on their own
 * to set a single field without building this injector.
 */
package ch.beekeeper.sdk.ui.adapters;

import ch.beekeeper.sdk.core.analytics.domains.StreamsAnalytics;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.LanguageUtils;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentAdapter_MembersInjector implements MembersInjector<CommentAdapter> {
  /**
   * Providers are stored rather than resolved, so every injectMembers call asks them again for a
   * value.
   */
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<StreamsAnalytics> streamsAnalyticsProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  public CommentAdapter_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider,
      Provider<LanguageUtils> languageUtilsProvider) {
    this.colorsProvider = colorsProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.streamsAnalyticsProvider = streamsAnalyticsProvider;
    this.languageUtilsProvider = languageUtilsProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<CommentAdapter> create(Provider<BeekeeperColors> colorsProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider,
      Provider<LanguageUtils> languageUtilsProvider) {
    return new CommentAdapter_MembersInjector(colorsProvider, featureFlagsProvider, errorHandlerProvider, streamsAnalyticsProvider, languageUtilsProvider);
  }

  /**
   * Asks each provider once per call, in the order colors, feature flags, error handler,
   * analytics, language utils. Values are stored unchecked, and an exception from any get leaves
   * the later fields untouched.
   */
  @Override
  public void injectMembers(CommentAdapter instance) {
    injectColors(instance, colorsProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectStreamsAnalytics(instance, streamsAnalyticsProvider.get());
    injectLanguageUtils(instance, languageUtilsProvider.get());
  }

  public static void injectColors(CommentAdapter instance, BeekeeperColors colors) {
    instance.colors = colors;
  }

  public static void injectFeatureFlags(CommentAdapter instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectErrorHandler(CommentAdapter instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectStreamsAnalytics(CommentAdapter instance,
      StreamsAnalytics streamsAnalytics) {
    instance.streamsAnalytics = streamsAnalytics;
  }

  public static void injectLanguageUtils(CommentAdapter instance, LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }
}
