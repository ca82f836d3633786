/*
 * Supplies GetXMPPConfigUseCase instances built around a ConfigRepository, which is fetched from
 * its provider on each get() call rather than when the factory is constructed.
 */
package ch.beekeeper.features.chat.xmpp.usecases;

import ch.beekeeper.sdk.core.domains.config.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetXMPPConfigUseCase_Factory implements Factory<GetXMPPConfigUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public GetXMPPConfigUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public GetXMPPConfigUseCase get() {
    return newInstance(configRepositoryProvider.get());
  }

  public static GetXMPPConfigUseCase_Factory create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new GetXMPPConfigUseCase_Factory(configRepositoryProvider);
  }

  /**
   * Constructs the use case from an already resolved repository; get() delegates here, so both
   * paths build objects the same way.
   */
  public static GetXMPPConfigUseCase newInstance(ConfigRepository configRepository) {
    return new GetXMPPConfigUseCase(configRepository);
  }
}
