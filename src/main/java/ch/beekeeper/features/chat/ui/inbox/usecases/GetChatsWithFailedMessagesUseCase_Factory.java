/*
 * Creates GetChatsWithFailedMessagesUseCase instances whose single dependency is a message
 * repository. get resolves the stored repository provider and forwards the result to newInstance,
 * which calls the constructor. create is a static equivalent of the constructor.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetChatsWithFailedMessagesUseCase_Factory implements Factory<GetChatsWithFailedMessagesUseCase> {
    private final Provider<MessageRepository> messageRepositoryProvider;

    public GetChatsWithFailedMessagesUseCase_Factory(
            Provider<MessageRepository> messageRepositoryProvider) {
        this.messageRepositoryProvider = messageRepositoryProvider;
    }

    @Override
    public GetChatsWithFailedMessagesUseCase get() {
        // The repository provider is only read here, so the factory can exist before any
        // repository has been created.
        return newInstance(messageRepositoryProvider.get());
    }

    public static GetChatsWithFailedMessagesUseCase_Factory create(
            Provider<MessageRepository> messageRepositoryProvider) {
        return new GetChatsWithFailedMessagesUseCase_Factory(messageRepositoryProvider);
    }

    public static GetChatsWithFailedMessagesUseCase newInstance(
            MessageRepository messageRepository) {
        return new GetChatsWithFailedMessagesUseCase(messageRepository);
    }
}
