/*
 * Puts a BeekeeperRouter into the router field of an existing RoutingInitializer. injectMembers
 * takes one router from the provider per call and passes it to injectRouter, which overwrites any
 * router already set. The target object must exist before injection.
 */
package ch.beekeeper.sdk.ui.urls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoutingInitializer_MembersInjector implements MembersInjector<RoutingInitializer> {
  private final Provider<BeekeeperRouter> routerProvider;

  public RoutingInitializer_MembersInjector(Provider<BeekeeperRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<RoutingInitializer> create(Provider<BeekeeperRouter> routerProvider) {
    return new RoutingInitializer_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(RoutingInitializer instance) {
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(RoutingInitializer instance, BeekeeperRouter router) {
    instance.router = router;
  }
}
