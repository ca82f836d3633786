/*
 * Supplies a TabRegistrator's home-tab provider field and its navigation analytics field from two
 * providers. Each injectMembers call takes one value from each provider and assigns both through
 * the static setters, which can also be called on their own.
 */
package ch.beekeeper.sdk.ui.initialization;

import ch.beekeeper.sdk.core.analytics.domains.NavigationAnalytics;
import ch.beekeeper.sdk.ui.utils.bottomnavigation.HomeTabProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabRegistrator_MembersInjector implements MembersInjector<TabRegistrator> {
  private final Provider<HomeTabProvider> homeTabProvider;

  private final Provider<NavigationAnalytics> navigationAnalyticsProvider;

  /**
   * Keeps the providers as given; a null one is not noticed until injection calls its get().
   */
  public TabRegistrator_MembersInjector(Provider<HomeTabProvider> homeTabProvider,
      Provider<NavigationAnalytics> navigationAnalyticsProvider) {
    this.homeTabProvider = homeTabProvider;
    this.navigationAnalyticsProvider = navigationAnalyticsProvider;
  }

  public static MembersInjector<TabRegistrator> create(Provider<HomeTabProvider> homeTabProvider,
      Provider<NavigationAnalytics> navigationAnalyticsProvider) {
    return new TabRegistrator_MembersInjector(homeTabProvider, navigationAnalyticsProvider);
  }

  @Override
  public void injectMembers(TabRegistrator instance) {
    // The order is fixed: the home-tab field is set before the analytics field, so any side
    // effects of the providers happen in that order.
    injectHomeTabProvider(instance, homeTabProvider.get());
    injectNavigationAnalytics(instance, navigationAnalyticsProvider.get());
  }

  public static void injectHomeTabProvider(TabRegistrator instance,
      HomeTabProvider homeTabProvider) {
    instance.homeTabProvider = homeTabProvider;
  }

  public static void injectNavigationAnalytics(TabRegistrator instance,
      NavigationAnalytics navigationAnalytics) {
    instance.navigationAnalytics = navigationAnalytics;
  }
}
