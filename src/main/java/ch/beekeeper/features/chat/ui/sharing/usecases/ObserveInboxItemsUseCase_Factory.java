/*
 * Supplies ObserveInboxItemsUseCase instances by resolving the single InboxRepository provider on
 * each get and passing the repository to the use case constructor, with no caching in between.
 */
package ch.beekeeper.features.chat.ui.sharing.usecases;

import ch.beekeeper.features.chat.data.repositories.InboxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveInboxItemsUseCase_Factory implements Factory<ObserveInboxItemsUseCase> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  public ObserveInboxItemsUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
  }

  @Override
  public ObserveInboxItemsUseCase get() {
    // A new use case is built per call, but the repository may still be shared if its own binding
    // returns the same instance.
    return newInstance(inboxRepositoryProvider.get());
  }

  public static ObserveInboxItemsUseCase_Factory create(
      Provider<InboxRepository> inboxRepositoryProvider) {
    return new ObserveInboxItemsUseCase_Factory(inboxRepositoryProvider);
  }

  public static ObserveInboxItemsUseCase newInstance(InboxRepository inboxRepository) {
    return new ObserveInboxItemsUseCase(inboxRepository);
  }
}
