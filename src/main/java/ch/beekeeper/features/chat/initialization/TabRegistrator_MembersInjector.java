/*
 * Injects three fields into an already-created TabRegistrator: a HomeTabProvider, a ChatAnalytics
 * and a ShouldShowRedDotUseCase. injectMembers reads one value from each provider and hands it to
 * the matching static setter. The setters can also be called alone when a caller already holds the
 * value.
 */
package ch.beekeeper.features.chat.initialization;

import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.ShouldShowRedDotUseCase;
import ch.beekeeper.sdk.ui.utils.bottomnavigation.HomeTabProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabRegistrator_MembersInjector implements MembersInjector<TabRegistrator> {
  private final Provider<HomeTabProvider> homeTabProvider;

  private final Provider<ChatAnalytics> chatAnalyticsProvider;

  private final Provider<ShouldShowRedDotUseCase> shouldShowRedDotUseCaseProvider;

  public TabRegistrator_MembersInjector(Provider<HomeTabProvider> homeTabProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider,
      Provider<ShouldShowRedDotUseCase> shouldShowRedDotUseCaseProvider) {
    this.homeTabProvider = homeTabProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
    this.shouldShowRedDotUseCaseProvider = shouldShowRedDotUseCaseProvider;
  }

  public static MembersInjector<TabRegistrator> create(Provider<HomeTabProvider> homeTabProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider,
      Provider<ShouldShowRedDotUseCase> shouldShowRedDotUseCaseProvider) {
    return new TabRegistrator_MembersInjector(homeTabProvider, chatAnalyticsProvider, shouldShowRedDotUseCaseProvider);
  }

  @Override
  public void injectMembers(TabRegistrator instance) {
    // Fields are set one after another in this order. If a provider throws, the fields after it
    // stay unset while the earlier ones keep their new values.
    injectHomeTabProvider(instance, homeTabProvider.get());
    injectChatAnalytics(instance, chatAnalyticsProvider.get());
    injectShouldShowRedDotUseCase(instance, shouldShowRedDotUseCaseProvider.get());
  }

  /**
   * Each static setter assigns a single field and does nothing else, so it overwrites whatever
   * value the instance held before.
   */
  public static void injectHomeTabProvider(TabRegistrator instance,
      HomeTabProvider homeTabProvider) {
    instance.homeTabProvider = homeTabProvider;
  }

  public static void injectChatAnalytics(TabRegistrator instance, ChatAnalytics chatAnalytics) {
    instance.chatAnalytics = chatAnalytics;
  }

  public static void injectShouldShowRedDotUseCase(TabRegistrator instance,
      ShouldShowRedDotUseCase shouldShowRedDotUseCase) {
    instance.shouldShowRedDotUseCase = shouldShowRedDotUseCase;
  }
}
