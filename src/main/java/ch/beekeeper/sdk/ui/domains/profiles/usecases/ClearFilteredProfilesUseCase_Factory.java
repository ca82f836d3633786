/*
 * Supplies ClearFilteredProfilesUseCase objects to Dagger from a single ProfileRepository
 * provider. create wraps that provider, get resolves it once per call and passes the repository to
 * newInstance, and newInstance runs the use case constructor. No use case is cached, so every get
 * returns a new one.
 */
package ch.beekeeper.sdk.ui.domains.profiles.usecases;

import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearFilteredProfilesUseCase_Factory implements Factory<ClearFilteredProfilesUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ClearFilteredProfilesUseCase_Factory(
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ClearFilteredProfilesUseCase get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static ClearFilteredProfilesUseCase_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ClearFilteredProfilesUseCase_Factory(profileRepositoryProvider);
  }

  public static ClearFilteredProfilesUseCase newInstance(ProfileRepository profileRepository) {
    return new ClearFilteredProfilesUseCase(profileRepository);
  }
}
