/*
 * Creates CompanyNameUseCase objects for Dagger's Factory interface from a UserPreferences
 * provider, which is its only state.
 */
package ch.beekeeper.sdk.ui.domains.information.usecases;

import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyNameUseCase_Factory implements Factory<CompanyNameUseCase> {
  private final Provider<UserPreferences> preferencesProvider;

  public CompanyNameUseCase_Factory(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CompanyNameUseCase get() {
    // Resolves the preferences on each call and returns a new use case every time; the factory
    // caches nothing.
    return newInstance(preferencesProvider.get());
  }

  public static CompanyNameUseCase_Factory create(Provider<UserPreferences> preferencesProvider) {
    return new CompanyNameUseCase_Factory(preferencesProvider);
  }

  public static CompanyNameUseCase newInstance(UserPreferences preferences) {
    return new CompanyNameUseCase(preferences);
  }
}
