/*
 * Sets the preferences field of a BaseRealTimeService that already exists, rather than
 * constructing one. injectMembers resolves a UserPreferences from the stored provider and
 * delegates to the static injectPreferences. The injector for RealTimeUpdateService also reuses
 * that helper for its inherited field.
 */
package ch.beekeeper.sdk.core.services.realtime;

import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRealTimeService_MembersInjector implements MembersInjector<BaseRealTimeService> {
  private final Provider<UserPreferences> preferencesProvider;

  public BaseRealTimeService_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BaseRealTimeService> create(
      Provider<UserPreferences> preferencesProvider) {
    return new BaseRealTimeService_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(BaseRealTimeService instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Writes the field directly, so the field must be accessible from this package, and any earlier
   * value is overwritten.
   */
  public static void injectPreferences(BaseRealTimeService instance,
      UserPreferences preferences) {
    instance.preferences = preferences;
  }
}
