/*
 * Builds FetchRedDotUseCase instances for Dagger. The factory holds a Provider of
 * RedDotRepository; on each get it pulls a repository from that provider and passes it to the
 * constructor through newInstance.
 */
package ch.beekeeper.features.chat.utils.bottomnavigation.usecases;

import ch.beekeeper.features.chat.data.repositories.RedDotRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchRedDotUseCase_Factory implements Factory<FetchRedDotUseCase> {
  private final Provider<RedDotRepository> redDotRepositoryProvider;

  public FetchRedDotUseCase_Factory(Provider<RedDotRepository> redDotRepositoryProvider) {
    this.redDotRepositoryProvider = redDotRepositoryProvider;
  }

  @Override
  public FetchRedDotUseCase get() {
    // Each call asks the provider again. Whether separate use cases share one repository depends
    // on how that provider is scoped.
    return newInstance(redDotRepositoryProvider.get());
  }

  public static FetchRedDotUseCase_Factory create(
      Provider<RedDotRepository> redDotRepositoryProvider) {
    return new FetchRedDotUseCase_Factory(redDotRepositoryProvider);
  }

  public static FetchRedDotUseCase newInstance(RedDotRepository redDotRepository) {
    return new FetchRedDotUseCase(redDotRepository);
  }
}
