/*
 * Builds ProcessOutgoingMessageUseCase from five providers: ChatRepository, MessageRepository,
 * FileRepository, FileUploadToAttachmentUseCase and Clock. Each get resolves all five and passes
 * them to newInstance, which forwards them to the constructor in that order. Adding a dependency
 * therefore means changing the field, the constructor, create, get and newInstance together.
 */
package ch.beekeeper.features.chat.workers.sending.usecases;

import ch.beekeeper.features.chat.data.repositories.ChatRepository;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.core.utils.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessOutgoingMessageUseCase_Factory implements Factory<ProcessOutgoingMessageUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  /**
   * Supplies the attachment use case. If this provider wraps
   * FileUploadToAttachmentUseCase_Factory, each get yields a fresh use case.
   */
  private final Provider<FileUploadToAttachmentUseCase> fileUploadToAttachmentUseCaseProvider;

  private final Provider<Clock> clockProvider;

  public ProcessOutgoingMessageUseCase_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FileUploadToAttachmentUseCase> fileUploadToAttachmentUseCaseProvider,
      Provider<Clock> clockProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.fileUploadToAttachmentUseCaseProvider = fileUploadToAttachmentUseCaseProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ProcessOutgoingMessageUseCase get() {
    // Providers are resolved left to right in argument order. If one throws, the providers after
    // it are not queried and no use case is built.
    return newInstance(chatRepositoryProvider.get(), messageRepositoryProvider.get(), fileRepositoryProvider.get(), fileUploadToAttachmentUseCaseProvider.get(), clockProvider.get());
  }

  public static ProcessOutgoingMessageUseCase_Factory create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FileUploadToAttachmentUseCase> fileUploadToAttachmentUseCaseProvider,
      Provider<Clock> clockProvider) {
    return new ProcessOutgoingMessageUseCase_Factory(chatRepositoryProvider, messageRepositoryProvider, fileRepositoryProvider, fileUploadToAttachmentUseCaseProvider, clockProvider);
  }

  /**
   * newInstance bypasses all the providers, so a caller that already holds the five objects can
   * build the use case directly.
   */
  public static ProcessOutgoingMessageUseCase newInstance(ChatRepository chatRepository,
      MessageRepository messageRepository, FileRepository fileRepository,
      FileUploadToAttachmentUseCase fileUploadToAttachmentUseCase, Clock clock) {
    return new ProcessOutgoingMessageUseCase(chatRepository, messageRepository, fileRepository, fileUploadToAttachmentUseCase, clock);
  }
}
