/*
 * Supplies GetCurrentUserUseCase instances, each built around a ConfigRepository taken from a
 * Provider on every get(). create wraps a provider in a new factory, and newInstance builds the
 * use case from a repository the caller already holds.
 */
package ch.beekeeper.sdk.ui.domains.user.usecases;

import ch.beekeeper.sdk.core.domains.config.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentUserUseCase_Factory implements Factory<GetCurrentUserUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public GetCurrentUserUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public GetCurrentUserUseCase get() {
    // Returns a fresh use case on every call; which repository instance it wraps depends on what
    // the provider returns.
    return newInstance(configRepositoryProvider.get());
  }

  public static GetCurrentUserUseCase_Factory create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new GetCurrentUserUseCase_Factory(configRepositoryProvider);
  }

  public static GetCurrentUserUseCase newInstance(ConfigRepository configRepository) {
    return new GetCurrentUserUseCase(configRepository);
  }
}
