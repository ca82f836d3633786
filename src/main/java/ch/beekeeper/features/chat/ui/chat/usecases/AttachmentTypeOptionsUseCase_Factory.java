/*
 * Provides AttachmentTypeOptionsUseCase objects to Dagger, building each from a DeviceUtils and a
 * FeatureFlags value drawn from their providers.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.utils.device.DeviceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentTypeOptionsUseCase_Factory implements Factory<AttachmentTypeOptionsUseCase> {
  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public AttachmentTypeOptionsUseCase_Factory(Provider<DeviceUtils> deviceUtilsProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public AttachmentTypeOptionsUseCase get() {
    // Both values are taken anew on each call and passed to newInstance device utilities first,
    // matching the parameter order of newInstance. No use case is reused between calls.
    return newInstance(deviceUtilsProvider.get(), featureFlagsProvider.get());
  }

  public static AttachmentTypeOptionsUseCase_Factory create(
      Provider<DeviceUtils> deviceUtilsProvider, Provider<FeatureFlags> featureFlagsProvider) {
    return new AttachmentTypeOptionsUseCase_Factory(deviceUtilsProvider, featureFlagsProvider);
  }

  public static AttachmentTypeOptionsUseCase newInstance(DeviceUtils deviceUtils,
      FeatureFlags featureFlags) {
    return new AttachmentTypeOptionsUseCase(deviceUtils, featureFlags);
  }
}
