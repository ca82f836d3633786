/*
 * Fills the five dependency fields of a PostView (colors, feature flags, error handler, streams
 * analytics and language utilities) through Dagger's MembersInjector contract. The constructor or
 * create keeps one Provider per field. injectMembers calls get() on each provider once and hands
 * the result to the matching static inject method, which writes the field directly.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.analytics.domains.StreamsAnalytics;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.LanguageUtils;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostView_MembersInjector implements MembersInjector<PostView> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<StreamsAnalytics> streamsAnalyticsProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  public PostView_MembersInjector(Provider<BeekeeperColors> colorsProvider,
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
   * Static factory taking the same parameters in the same order as the constructor; it only wraps
   * the constructor, so both paths give the same kind of injector.
   */
  public static MembersInjector<PostView> create(Provider<BeekeeperColors> colorsProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider,
      Provider<LanguageUtils> languageUtilsProvider) {
    return new PostView_MembersInjector(colorsProvider, featureFlagsProvider, errorHandlerProvider,
        streamsAnalyticsProvider, languageUtilsProvider);
  }

  /**
   * Fields are written in a fixed order: colors, feature flags, error handler, analytics, language
   * utilities. If one get() throws, the fields before it are already set and the later ones keep
   * their previous values.
   */
  @Override
  public void injectMembers(PostView instance) {
    injectColors(instance, colorsProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectStreamsAnalytics(instance, streamsAnalyticsProvider.get());
    injectLanguageUtils(instance, languageUtilsProvider.get());
  }

  /**
   * Each static inject method assigns without checks, so a null instance throws
   * NullPointerException while a null value is stored as given; the field written here must not be
   * private on PostView.
   */
  public static void injectColors(PostView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }

  public static void injectFeatureFlags(PostView instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectErrorHandler(PostView instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectStreamsAnalytics(PostView instance, StreamsAnalytics streamsAnalytics) {
    instance.streamsAnalytics = streamsAnalytics;
  }

  public static void injectLanguageUtils(PostView instance, LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }
}
