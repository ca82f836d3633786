/*
 * Fills the router, feature-flag and credential fields of an already built LinkHandler from three
 * Dagger providers. create wraps the providers, and injectMembers pulls one value from each and
 * hands it to a static setter. The setters can also be called alone with a ready value, for
 * example from a test.
 */
package ch.beekeeper.sdk.ui.utils;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.urls.BeekeeperRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkHandler_MembersInjector implements MembersInjector<LinkHandler> {
  private final Provider<BeekeeperRouter> routerProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  public LinkHandler_MembersInjector(Provider<BeekeeperRouter> routerProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<BeekeeperCredentials> credentialsProvider) {
    this.routerProvider = routerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.credentialsProvider = credentialsProvider;
  }

  public static MembersInjector<LinkHandler> create(Provider<BeekeeperRouter> routerProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<BeekeeperCredentials> credentialsProvider) {
    return new LinkHandler_MembersInjector(routerProvider, featureFlagsProvider, credentialsProvider);
  }

  /**
   * Asks each provider for a value on every call, in the order router, feature flags, credentials.
   * If a provider throws, the fields before it stay set and those after it are left untouched.
   */
  @Override
  public void injectMembers(LinkHandler instance) {
    injectRouter(instance, routerProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectCredentials(instance, credentialsProvider.get());
  }

  public static void injectRouter(LinkHandler instance, BeekeeperRouter router) {
    instance.router = router;
  }

  public static void injectFeatureFlags(LinkHandler instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectCredentials(LinkHandler instance,
      BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }
}
