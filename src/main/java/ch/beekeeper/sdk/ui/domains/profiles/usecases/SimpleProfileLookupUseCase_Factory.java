/*
 * Builds SimpleProfileLookupUseCase objects for Dagger from a ProfileRepository provider and a
 * SchedulerProvider provider. create stores both, get resolves them on each call, and newInstance
 * passes them to the constructor in that order. No use case is kept, so each get builds a new one.
 */
package ch.beekeeper.sdk.ui.domains.profiles.usecases;

import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleProfileLookupUseCase_Factory implements Factory<SimpleProfileLookupUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Although its name has no Provider suffix, this field is a javax.inject Provider that wraps a
   * SchedulerProvider. get calls this field's own get to obtain the SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public SimpleProfileLookupUseCase_Factory(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SimpleProfileLookupUseCase get() {
    // The repository is resolved before the scheduler source, following Java's left-to-right
    // argument evaluation.
    return newInstance(profileRepositoryProvider.get(), schedulerProvider.get());
  }

  public static SimpleProfileLookupUseCase_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SimpleProfileLookupUseCase_Factory(profileRepositoryProvider, schedulerProvider);
  }

  public static SimpleProfileLookupUseCase newInstance(ProfileRepository profileRepository,
      SchedulerProvider schedulerProvider) {
    return new SimpleProfileLookupUseCase(profileRepository, schedulerProvider);
  }
}
