/*
 * Supplies ChatSettingsRepository objects to Dagger from a stored Provider of UserPreferences.
 * Each get() asks the provider for a UserPreferences value. It then builds the repository through
 * newInstance, the same path callers can use when they already hold the preferences.
 */
package ch.beekeeper.features.chat.data.repositories;

import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatSettingsRepository_Factory implements Factory<ChatSettingsRepository> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public ChatSettingsRepository_Factory(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public ChatSettingsRepository get() {
    return newInstance(userPreferencesProvider.get());
  }

  public static ChatSettingsRepository_Factory create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new ChatSettingsRepository_Factory(userPreferencesProvider);
  }

  /**
   * This is static, so code that already has a UserPreferences can build the repository without
   * wrapping it in a Provider. get() uses this same method, so both paths construct the repository
   * identically.
   */
  public static ChatSettingsRepository newInstance(UserPreferences userPreferences) {
    return new ChatSettingsRepository(userPreferences);
  }
}
