/*
 * Creates MuteChatUseCase objects for Dagger from an InboxRepository provider. The repository is
 * resolved inside get(), and construction goes through newInstance.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import ch.beekeeper.features.chat.data.repositories.InboxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MuteChatUseCase_Factory implements Factory<MuteChatUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  public MuteChatUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider) {
    // The provider is stored as is, and no repository exists yet at this point.
    this.inboxRepositoryProvider = inboxRepositoryProvider;
  }

  @Override
  public MuteChatUseCase get() {
    // Looks up the repository on each call. Two calls give two different use cases.
    return newInstance(inboxRepositoryProvider.get());
  }

  public static MuteChatUseCase_Factory create(
      Provider<InboxRepository> inboxRepositoryProvider) {
    return new MuteChatUseCase_Factory(inboxRepositoryProvider);
  }

  public static MuteChatUseCase newInstance(InboxRepository inboxRepository) {
    // Lets code that already holds an InboxRepository build the use case without a provider.
    return new MuteChatUseCase(inboxRepository);
  }
}
