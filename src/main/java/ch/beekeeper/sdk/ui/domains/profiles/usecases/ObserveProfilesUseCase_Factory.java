/*
 * Produces ObserveProfilesUseCase objects from one ProfileRepository provider. create stores that
 * provider without calling it. Each get resolves it and forwards the repository through
 * newInstance to the constructor. Nothing is cached, so repeated get calls return distinct use
 * cases.
 */
package ch.beekeeper.sdk.ui.domains.profiles.usecases;

import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveProfilesUseCase_Factory implements Factory<ObserveProfilesUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ObserveProfilesUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ObserveProfilesUseCase get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static ObserveProfilesUseCase_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ObserveProfilesUseCase_Factory(profileRepositoryProvider);
  }

  public static ObserveProfilesUseCase newInstance(ProfileRepository profileRepository) {
    return new ObserveProfilesUseCase(profileRepository);
  }
}
