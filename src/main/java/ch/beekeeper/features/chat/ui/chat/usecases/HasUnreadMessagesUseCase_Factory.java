/*
 * Supplies HasUnreadMessagesUseCase objects through Dagger's Factory contract, wrapping one
 * InboxRepository provider.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.InboxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HasUnreadMessagesUseCase_Factory implements Factory<HasUnreadMessagesUseCase> {
  /**
   * Set once in the constructor and final, so the factory never switches providers.
   */
  private final Provider<InboxRepository> inboxRepositoryProvider;

  public HasUnreadMessagesUseCase_Factory(Provider<InboxRepository> inboxRepositoryProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
  }

  /**
   * Resolves the repository at call time and constructs a new use case around it; repeated calls
   * never return the same use case object.
   */
  @Override
  public HasUnreadMessagesUseCase get() {
    return newInstance(inboxRepositoryProvider.get());
  }

  public static HasUnreadMessagesUseCase_Factory create(
      Provider<InboxRepository> inboxRepositoryProvider) {
    return new HasUnreadMessagesUseCase_Factory(inboxRepositoryProvider);
  }

  public static HasUnreadMessagesUseCase newInstance(InboxRepository inboxRepository) {
    return new HasUnreadMessagesUseCase(inboxRepository);
  }
}
