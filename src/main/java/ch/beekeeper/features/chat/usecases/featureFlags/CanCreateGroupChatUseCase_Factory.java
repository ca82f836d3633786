/*
 * Builds a CanCreateGroupChatUseCase around the FeatureFlags taken from its one provider, creating
 * a fresh use case on every get.
 */
package ch.beekeeper.features.chat.usecases.featureFlags;

import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CanCreateGroupChatUseCase_Factory implements Factory<CanCreateGroupChatUseCase> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  public CanCreateGroupChatUseCase_Factory(Provider<FeatureFlags> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public CanCreateGroupChatUseCase get() {
    // FeatureFlags is resolved when the use case is created, and the use case receives the
    // instance rather than the provider, so it holds whatever the provider returned at that
    // moment.
    return newInstance(featureFlagsProvider.get());
  }

  public static CanCreateGroupChatUseCase_Factory create(
      Provider<FeatureFlags> featureFlagsProvider) {
    return new CanCreateGroupChatUseCase_Factory(featureFlagsProvider);
  }

  public static CanCreateGroupChatUseCase newInstance(FeatureFlags featureFlags) {
    return new CanCreateGroupChatUseCase(featureFlags);
  }
}
