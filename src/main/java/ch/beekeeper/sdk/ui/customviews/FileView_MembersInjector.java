/*
 * Gives a FileView its feature flags: injectMembers fetches a value from the provider stored at
 * construction on each call, and the static injectFeatureFlags writes it into the view's field.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileView_MembersInjector implements MembersInjector<FileView> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  public FileView_MembersInjector(Provider<FeatureFlags> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static MembersInjector<FileView> create(Provider<FeatureFlags> featureFlagsProvider) {
    return new FileView_MembersInjector(featureFlagsProvider);
  }

  @Override
  public void injectMembers(FileView instance) {
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  /**
   * No validation, so whatever value arrives, null included, replaces the field.
   */
  public static void injectFeatureFlags(FileView instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }
}
