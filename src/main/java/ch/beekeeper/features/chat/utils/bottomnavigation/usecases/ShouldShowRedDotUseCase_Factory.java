/*
 * Supplies ShouldShowRedDotUseCase objects to Dagger. On each get it resolves a RedDotRepository
 * from the stored Provider and hands it to newInstance, which calls the constructor.
 */
package ch.beekeeper.features.chat.utils.bottomnavigation.usecases;

import ch.beekeeper.features.chat.data.repositories.RedDotRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldShowRedDotUseCase_Factory implements Factory<ShouldShowRedDotUseCase> {
  private final Provider<RedDotRepository> redDotRepositoryProvider;

  public ShouldShowRedDotUseCase_Factory(Provider<RedDotRepository> redDotRepositoryProvider) {
    this.redDotRepositoryProvider = redDotRepositoryProvider;
  }

  @Override
  public ShouldShowRedDotUseCase get() {
    return newInstance(redDotRepositoryProvider.get());
  }

  /**
   * create only wraps the constructor and adds no caching, so each call returns a separate factory
   * around the given provider.
   */
  public static ShouldShowRedDotUseCase_Factory create(
      Provider<RedDotRepository> redDotRepositoryProvider) {
    return new ShouldShowRedDotUseCase_Factory(redDotRepositoryProvider);
  }

  public static ShouldShowRedDotUseCase newInstance(RedDotRepository redDotRepository) {
    return new ShouldShowRedDotUseCase(redDotRepository);
  }
}
