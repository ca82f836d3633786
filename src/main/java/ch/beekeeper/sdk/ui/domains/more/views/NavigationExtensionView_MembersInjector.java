/*
 * Sets the injectable fields of an already built NavigationExtensionView, following Dagger's
 * MembersInjector contract. Two providers are stored once, through the constructor or create. Each
 * injectMembers call draws one value from each provider and writes it into the view: the
 * credentials go through the static setter in IconButton_MembersInjector, and the feature flags go
 * through this class's own static setter.
 */
package ch.beekeeper.sdk.ui.domains.more.views;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.customviews.IconButton_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationExtensionView_MembersInjector implements MembersInjector<NavigationExtensionView> {
  /**
   * Providers are kept instead of resolved values, so every injection asks them afresh; whether
   * the view gets a shared object or a new one depends on how each Provider is bound.
   */
  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public NavigationExtensionView_MembersInjector(Provider<BeekeeperCredentials> credentialsProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.credentialsProvider = credentialsProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static MembersInjector<NavigationExtensionView> create(
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new NavigationExtensionView_MembersInjector(credentialsProvider, featureFlagsProvider);
  }

  @Override
  public void injectMembers(NavigationExtensionView instance) {
    IconButton_MembersInjector.injectCredentials(instance, credentialsProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  /**
   * Plain field write with no null check, so a null argument leaves featureFlags null. Being
   * static, it can fill a view without an injector instance.
   */
  public static void injectFeatureFlags(NavigationExtensionView instance,
      FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }
}
