/*
 * Supplies GetMemberMenuOptionsUseCase instances whose only dependency is a FeatureFlags object.
 * That object is pulled from a provider each time get() runs.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMemberMenuOptionsUseCase_Factory implements Factory<GetMemberMenuOptionsUseCase> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  public GetMemberMenuOptionsUseCase_Factory(Provider<FeatureFlags> featureFlagsProvider) {
    // Keeps the provider unresolved until a use case is requested.
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public GetMemberMenuOptionsUseCase get() {
    // Fetches the flags object at call time and builds a new use case from it.
    return newInstance(featureFlagsProvider.get());
  }

  public static GetMemberMenuOptionsUseCase_Factory create(
      Provider<FeatureFlags> featureFlagsProvider) {
    return new GetMemberMenuOptionsUseCase_Factory(featureFlagsProvider);
  }

  public static GetMemberMenuOptionsUseCase newInstance(FeatureFlags featureFlags) {
    // Direct construction path for callers that already hold a FeatureFlags value.
    return new GetMemberMenuOptionsUseCase(featureFlags);
  }
}
