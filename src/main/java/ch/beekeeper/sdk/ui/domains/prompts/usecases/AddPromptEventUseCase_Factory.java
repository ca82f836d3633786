/*
 * Supplies AddPromptEventUseCase objects. The factory holds a PromptRepository provider, and each
 * get resolves it once and passes the repository to newInstance, which constructs a new use case.
 */
package ch.beekeeper.sdk.ui.domains.prompts.usecases;

import ch.beekeeper.sdk.core.domains.streams.PromptRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPromptEventUseCase_Factory implements Factory<AddPromptEventUseCase> {
  private final Provider<PromptRepository> promptRepositoryProvider;

  public AddPromptEventUseCase_Factory(Provider<PromptRepository> promptRepositoryProvider) {
    this.promptRepositoryProvider = promptRepositoryProvider;
  }

  @Override
  public AddPromptEventUseCase get() {
    // A new use case is created on every call. Whether the repository is shared between use cases
    // depends on the provider's binding.
    return newInstance(promptRepositoryProvider.get());
  }

  public static AddPromptEventUseCase_Factory create(
      Provider<PromptRepository> promptRepositoryProvider) {
    return new AddPromptEventUseCase_Factory(promptRepositoryProvider);
  }

  public static AddPromptEventUseCase newInstance(PromptRepository promptRepository) {
    return new AddPromptEventUseCase(promptRepository);
  }
}
