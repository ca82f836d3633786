/*
 * Wraps a RedDotRepository provider; on each get() it resolves the provider and constructs a new
 * UpdateRedDotUseCase through newInstance.
 */
package ch.beekeeper.features.chat.xmpp.usecases;

import ch.beekeeper.features.chat.data.repositories.RedDotRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateRedDotUseCase_Factory implements Factory<UpdateRedDotUseCase> {
  private final Provider<RedDotRepository> redDotRepositoryProvider;

  /**
   * No null check is made here; a null provider fails only when get() calls it.
   */
  public UpdateRedDotUseCase_Factory(Provider<RedDotRepository> redDotRepositoryProvider) {
    this.redDotRepositoryProvider = redDotRepositoryProvider;
  }

  @Override
  public UpdateRedDotUseCase get() {
    return newInstance(redDotRepositoryProvider.get());
  }

  public static UpdateRedDotUseCase_Factory create(
      Provider<RedDotRepository> redDotRepositoryProvider) {
    return new UpdateRedDotUseCase_Factory(redDotRepositoryProvider);
  }

  /**
   * Shared construction path: both get() and callers with a resolved repository end here.
   */
  public static UpdateRedDotUseCase newInstance(RedDotRepository redDotRepository) {
    return new UpdateRedDotUseCase(redDotRepository);
  }
}
