/*
 * Fills a MessagesAdapter's colors, user preferences, error handler and legacy chat analytics
 * fields once the adapter exists. The four providers are kept from construction, and each is asked
 * for one value per injectMembers call. That call passes each value to a static setter that writes
 * the field directly, so the fields must be visible within this package.
 */
package ch.beekeeper.sdk.ui.adapters.messages;

import ch.beekeeper.sdk.core.analytics.domains.LegacyChatAnalytics;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesAdapter_MembersInjector implements MembersInjector<MessagesAdapter> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LegacyChatAnalytics> chatAnalyticsProvider;

  public MessagesAdapter_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<LegacyChatAnalytics> chatAnalyticsProvider) {
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
  }

  /**
   * Static factory equal to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<MessagesAdapter> create(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<LegacyChatAnalytics> chatAnalyticsProvider) {
    return new MessagesAdapter_MembersInjector(colorsProvider, preferencesProvider, errorHandlerProvider, chatAnalyticsProvider);
  }

  /**
   * Order is colors, preferences, error handler, analytics; an exception from any provider's get
   * stops the sequence and leaves the later fields untouched.
   */
  @Override
  public void injectMembers(MessagesAdapter instance) {
    injectColors(instance, colorsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectChatAnalytics(instance, chatAnalyticsProvider.get());
  }

  public static void injectColors(MessagesAdapter instance, BeekeeperColors colors) {
    instance.colors = colors;
  }

  /**
   * Like the other setters, stores the value without a null check and may be called alone, for
   * example to give one adapter different preferences.
   */
  public static void injectPreferences(MessagesAdapter instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectErrorHandler(MessagesAdapter instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectChatAnalytics(MessagesAdapter instance,
      LegacyChatAnalytics chatAnalytics) {
    instance.chatAnalytics = chatAnalytics;
  }
}
