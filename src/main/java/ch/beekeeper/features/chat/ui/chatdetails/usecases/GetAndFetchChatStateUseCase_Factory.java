/*
 * Builds GetAndFetchChatStateUseCase objects for Dagger from an InboxRepository provider. The
 * provider is resolved on each get() call, and the constructor runs through newInstance.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import ch.beekeeper.features.chat.data.repositories.InboxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAndFetchChatStateUseCase_Factory implements Factory<GetAndFetchChatStateUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  public GetAndFetchChatStateUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider) {
    // No lookup happens here; the provider is simply kept.
    this.inboxRepositoryProvider = inboxRepositoryProvider;
  }

  @Override
  public GetAndFetchChatStateUseCase get() {
    // Resolves the inbox repository now and returns a new use case. Repeated calls do not share an
    // instance.
    return newInstance(inboxRepositoryProvider.get());
  }

  public static GetAndFetchChatStateUseCase_Factory create(
      Provider<InboxRepository> inboxRepositoryProvider) {
    return new GetAndFetchChatStateUseCase_Factory(inboxRepositoryProvider);
  }

  public static GetAndFetchChatStateUseCase newInstance(InboxRepository inboxRepository) {
    // Usable without Dagger when an InboxRepository is already at hand.
    return new GetAndFetchChatStateUseCase(inboxRepository);
  }
}
