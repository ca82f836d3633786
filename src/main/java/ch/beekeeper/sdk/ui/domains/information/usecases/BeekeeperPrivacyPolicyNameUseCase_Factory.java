/*
 * Creates BeekeeperPrivacyPolicyNameUseCase objects for Dagger's Factory interface, with a
 * FeatureFlags provider as its only state.
 */
package ch.beekeeper.sdk.ui.domains.information.usecases;

import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeekeeperPrivacyPolicyNameUseCase_Factory implements Factory<BeekeeperPrivacyPolicyNameUseCase> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  public BeekeeperPrivacyPolicyNameUseCase_Factory(Provider<FeatureFlags> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public BeekeeperPrivacyPolicyNameUseCase get() {
    // Feature flags are fetched from the provider at each call, not at construction, and each call
    // yields a new use case.
    return newInstance(featureFlagsProvider.get());
  }

  public static BeekeeperPrivacyPolicyNameUseCase_Factory create(
      Provider<FeatureFlags> featureFlagsProvider) {
    return new BeekeeperPrivacyPolicyNameUseCase_Factory(featureFlagsProvider);
  }

  /**
   * Builds the use case directly from a FeatureFlags value already in hand, with no provider
   * involved.
   */
  public static BeekeeperPrivacyPolicyNameUseCase newInstance(FeatureFlags featureFlags) {
    return new BeekeeperPrivacyPolicyNameUseCase(featureFlags);
  }
}
