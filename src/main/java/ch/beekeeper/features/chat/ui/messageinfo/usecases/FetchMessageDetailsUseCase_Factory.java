/*
 * Builds FetchMessageDetailsUseCase objects from a message repository provider and a profile
 * lookup provider. get() resolves both providers, message repository first, and passes them to
 * newInstance, which calls the use case constructor, so each get() yields a new use case. create
 * is the static counterpart of the constructor and also returns a new factory each time.
 */
package ch.beekeeper.features.chat.ui.messageinfo.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchMessageDetailsUseCase_Factory implements Factory<FetchMessageDetailsUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider;

  public FetchMessageDetailsUseCase_Factory(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.simpleProfileLookupUseCaseProvider = simpleProfileLookupUseCaseProvider;
  }

  @Override
  public FetchMessageDetailsUseCase get() {
    // Both providers are queried again on every call; this factory caches nothing.
    return newInstance(messageRepositoryProvider.get(), simpleProfileLookupUseCaseProvider.get());
  }

  public static FetchMessageDetailsUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider) {
    return new FetchMessageDetailsUseCase_Factory(messageRepositoryProvider, simpleProfileLookupUseCaseProvider);
  }

  public static FetchMessageDetailsUseCase newInstance(MessageRepository messageRepository,
      SimpleProfileLookupUseCase simpleProfileLookupUseCase) {
    return new FetchMessageDetailsUseCase(messageRepository, simpleProfileLookupUseCase);
  }
}
