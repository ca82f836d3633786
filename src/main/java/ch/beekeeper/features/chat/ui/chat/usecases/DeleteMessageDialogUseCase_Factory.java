/*
 * Builds DeleteMessageDialogUseCase instances for the Dagger graph from a FeatureFlags provider.
 * get() resolves that provider on every call before passing the flags to newInstance. Each call
 * therefore yields a new use case, holding whatever flags object the provider returns at that
 * moment.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteMessageDialogUseCase_Factory implements Factory<DeleteMessageDialogUseCase> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  public DeleteMessageDialogUseCase_Factory(Provider<FeatureFlags> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public DeleteMessageDialogUseCase get() {
    return newInstance(featureFlagsProvider.get());
  }

  public static DeleteMessageDialogUseCase_Factory create(
      Provider<FeatureFlags> featureFlagsProvider) {
    return new DeleteMessageDialogUseCase_Factory(featureFlagsProvider);
  }

  public static DeleteMessageDialogUseCase newInstance(FeatureFlags featureFlags) {
    return new DeleteMessageDialogUseCase(featureFlags);
  }
}
