/*
 * Supplies FetchPromptsUseCase objects by resolving the stored PromptRepository provider and
 * passing the repository to newInstance, which constructs the use case.
 */
package ch.beekeeper.sdk.ui.domains.prompts.usecases;

import ch.beekeeper.sdk.core.domains.streams.PromptRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchPromptsUseCase_Factory implements Factory<FetchPromptsUseCase> {
  private final Provider<PromptRepository> promptRepositoryProvider;

  public FetchPromptsUseCase_Factory(Provider<PromptRepository> promptRepositoryProvider) {
    this.promptRepositoryProvider = promptRepositoryProvider;
  }

  @Override
  public FetchPromptsUseCase get() {
    // Each call yields a separate use case. The provider decides whether the repository inside it
    // is a new or a reused object.
    return newInstance(promptRepositoryProvider.get());
  }

  public static FetchPromptsUseCase_Factory create(
      Provider<PromptRepository> promptRepositoryProvider) {
    return new FetchPromptsUseCase_Factory(promptRepositoryProvider);
  }

  public static FetchPromptsUseCase newInstance(PromptRepository promptRepository) {
    return new FetchPromptsUseCase(promptRepository);
  }
}
