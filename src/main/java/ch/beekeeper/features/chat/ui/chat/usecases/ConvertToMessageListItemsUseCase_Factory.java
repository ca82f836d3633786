/*
 * Supplies ConvertToMessageListItemsUseCase instances to the Dagger graph from feature flag, user
 * preference and replied-message mapper providers. The providers are stored untouched at
 * construction. get() queries each one in field order, and newInstance feeds the values to the use
 * case constructor, so every get() returns a new use case.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.ui.chat.utils.RepliedMessageMapper;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConvertToMessageListItemsUseCase_Factory implements Factory<ConvertToMessageListItemsUseCase> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<RepliedMessageMapper> repliedMessageMapperProvider;

  public ConvertToMessageListItemsUseCase_Factory(Provider<FeatureFlags> featureFlagsProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<RepliedMessageMapper> repliedMessageMapperProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.preferencesProvider = preferencesProvider;
    this.repliedMessageMapperProvider = repliedMessageMapperProvider;
  }

  @Override
  public ConvertToMessageListItemsUseCase get() {
    // The feature flags and preferences are fetched when get() runs, not when the factory is
    // built. A use case therefore receives whatever instances the providers return at that moment.
    return newInstance(featureFlagsProvider.get(), preferencesProvider.get(), repliedMessageMapperProvider.get());
  }

  public static ConvertToMessageListItemsUseCase_Factory create(
      Provider<FeatureFlags> featureFlagsProvider, Provider<UserPreferences> preferencesProvider,
      Provider<RepliedMessageMapper> repliedMessageMapperProvider) {
    return new ConvertToMessageListItemsUseCase_Factory(featureFlagsProvider, preferencesProvider, repliedMessageMapperProvider);
  }

  public static ConvertToMessageListItemsUseCase newInstance(FeatureFlags featureFlags,
      UserPreferences preferences, RepliedMessageMapper repliedMessageMapper) {
    return new ConvertToMessageListItemsUseCase(featureFlags, preferences, repliedMessageMapper);
  }
}
