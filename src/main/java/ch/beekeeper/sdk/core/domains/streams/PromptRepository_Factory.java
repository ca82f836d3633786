/*
 * Supplies PromptRepository objects to Dagger from one dependency, a PromptServiceProvider, with
 * no DAO involved. get resolves it from the stored provider and newInstance calls the constructor.
 */
package ch.beekeeper.sdk.core.domains.streams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromptRepository_Factory implements Factory<PromptRepository> {
  private final Provider<PromptServiceProvider> promptServiceProvider;

  public PromptRepository_Factory(Provider<PromptServiceProvider> promptServiceProvider) {
    this.promptServiceProvider = promptServiceProvider;
  }

  @Override
  public PromptRepository get() {
    return newInstance(promptServiceProvider.get());
  }

  public static PromptRepository_Factory create(
      Provider<PromptServiceProvider> promptServiceProvider) {
    return new PromptRepository_Factory(promptServiceProvider);
  }

  /**
   * Callers that already hold a PromptServiceProvider can build the repository directly here,
   * without a provider.
   */
  public static PromptRepository newInstance(PromptServiceProvider promptServiceProvider) {
    return new PromptRepository(promptServiceProvider);
  }
}
