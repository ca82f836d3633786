/*
 * Builds ProcessOutgoingMessagesUseCase from three other use cases: GetOutgoingMessagesUseCase,
 * ProcessOutgoingMessageUseCase and UpdateMessageStatusUseCase. It sits one level above the other
 * factories in this package, because each of those three types has its own factory here. get
 * resolves the three and forwards them to newInstance, which calls the constructor.
 */
package ch.beekeeper.features.chat.workers.sending.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessOutgoingMessagesUseCase_Factory implements Factory<ProcessOutgoingMessagesUseCase> {
  private final Provider<GetOutgoingMessagesUseCase> getOutgoingMessagesUseCaseProvider;

  /**
   * This provider is for the singular ProcessOutgoingMessageUseCase, a different type from the
   * plural ProcessOutgoingMessagesUseCase this factory produces.
   */
  private final Provider<ProcessOutgoingMessageUseCase> processOutgoingMessageUseCaseProvider;

  private final Provider<UpdateMessageStatusUseCase> updateMessageStatusUseCaseProvider;

  public ProcessOutgoingMessagesUseCase_Factory(
      Provider<GetOutgoingMessagesUseCase> getOutgoingMessagesUseCaseProvider,
      Provider<ProcessOutgoingMessageUseCase> processOutgoingMessageUseCaseProvider,
      Provider<UpdateMessageStatusUseCase> updateMessageStatusUseCaseProvider) {
    this.getOutgoingMessagesUseCaseProvider = getOutgoingMessagesUseCaseProvider;
    this.processOutgoingMessageUseCaseProvider = processOutgoingMessageUseCaseProvider;
    this.updateMessageStatusUseCaseProvider = updateMessageStatusUseCaseProvider;
  }

  @Override
  public ProcessOutgoingMessagesUseCase get() {
    // Resolving these providers can build a whole chain. For example, if the second provider is
    // backed by ProcessOutgoingMessageUseCase_Factory, it resolves five more dependencies before
    // this constructor runs.
    return newInstance(getOutgoingMessagesUseCaseProvider.get(), processOutgoingMessageUseCaseProvider.get(), updateMessageStatusUseCaseProvider.get());
  }

  public static ProcessOutgoingMessagesUseCase_Factory create(
      Provider<GetOutgoingMessagesUseCase> getOutgoingMessagesUseCaseProvider,
      Provider<ProcessOutgoingMessageUseCase> processOutgoingMessageUseCaseProvider,
      Provider<UpdateMessageStatusUseCase> updateMessageStatusUseCaseProvider) {
    return new ProcessOutgoingMessagesUseCase_Factory(getOutgoingMessagesUseCaseProvider, processOutgoingMessageUseCaseProvider, updateMessageStatusUseCaseProvider);
  }

  public static ProcessOutgoingMessagesUseCase newInstance(
      GetOutgoingMessagesUseCase getOutgoingMessagesUseCase,
      ProcessOutgoingMessageUseCase processOutgoingMessageUseCase,
      UpdateMessageStatusUseCase updateMessageStatusUseCase) {
    return new ProcessOutgoingMessagesUseCase(getOutgoingMessagesUseCase, processOutgoingMessageUseCase, updateMessageStatusUseCase);
  }
}
