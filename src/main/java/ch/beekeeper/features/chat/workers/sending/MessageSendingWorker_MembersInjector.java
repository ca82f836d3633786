/*
 * Injects three use-case dependencies into an already constructed MessageSendingWorker by
 * assigning its fields directly. Each dependency has its own Provider, kept from the constructor
 * or from create. injectMembers resolves all three and passes each one to a static per-field
 * setter. The static setters can also be called on their own to set a single field without
 * touching the other two.
 */
package ch.beekeeper.features.chat.workers.sending;

import ch.beekeeper.features.chat.workers.sending.usecases.CleanUpSentMessagesUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.MessageSendingSchedulerUseCase;
import ch.beekeeper.features.chat.workers.sending.usecases.ProcessOutgoingMessagesUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageSendingWorker_MembersInjector implements MembersInjector<MessageSendingWorker> {
  /**
   * Provider for the processOutgoingMessagesUseCase field. It is queried once per injectMembers
   * call, so injecting two workers asks it twice.
   */
  private final Provider<ProcessOutgoingMessagesUseCase> processOutgoingMessagesUseCaseProvider;

  private final Provider<MessageSendingSchedulerUseCase> messageSendingSchedulerUseCaseProvider;

  private final Provider<CleanUpSentMessagesUseCase> cleanUpSentMessagesUseCaseProvider;

  public MessageSendingWorker_MembersInjector(
      Provider<ProcessOutgoingMessagesUseCase> processOutgoingMessagesUseCaseProvider,
      Provider<MessageSendingSchedulerUseCase> messageSendingSchedulerUseCaseProvider,
      Provider<CleanUpSentMessagesUseCase> cleanUpSentMessagesUseCaseProvider) {
    this.processOutgoingMessagesUseCaseProvider = processOutgoingMessagesUseCaseProvider;
    this.messageSendingSchedulerUseCaseProvider = messageSendingSchedulerUseCaseProvider;
    this.cleanUpSentMessagesUseCaseProvider = cleanUpSentMessagesUseCaseProvider;
  }

  /**
   * The three providers have different type arguments, so passing them in the wrong order fails to
   * compile instead of silently wiring the wrong field.
   */
  public static MembersInjector<MessageSendingWorker> create(
      Provider<ProcessOutgoingMessagesUseCase> processOutgoingMessagesUseCaseProvider,
      Provider<MessageSendingSchedulerUseCase> messageSendingSchedulerUseCaseProvider,
      Provider<CleanUpSentMessagesUseCase> cleanUpSentMessagesUseCaseProvider) {
    return new MessageSendingWorker_MembersInjector(processOutgoingMessagesUseCaseProvider, messageSendingSchedulerUseCaseProvider, cleanUpSentMessagesUseCaseProvider);
  }

  @Override
  public void injectMembers(MessageSendingWorker instance) {
    // Fields are set in declaration order: the message processing use case, then the scheduler,
    // then the cleanup use case. If a provider throws, the fields after it stay unset.
    injectProcessOutgoingMessagesUseCase(instance, processOutgoingMessagesUseCaseProvider.get());
    injectMessageSendingSchedulerUseCase(instance, messageSendingSchedulerUseCaseProvider.get());
    injectCleanUpSentMessagesUseCase(instance, cleanUpSentMessagesUseCaseProvider.get());
  }

  public static void injectProcessOutgoingMessagesUseCase(MessageSendingWorker instance,
      ProcessOutgoingMessagesUseCase processOutgoingMessagesUseCase) {
    instance.processOutgoingMessagesUseCase = processOutgoingMessagesUseCase;
  }

  public static void injectMessageSendingSchedulerUseCase(MessageSendingWorker instance,
      MessageSendingSchedulerUseCase messageSendingSchedulerUseCase) {
    instance.messageSendingSchedulerUseCase = messageSendingSchedulerUseCase;
  }

  public static void injectCleanUpSentMessagesUseCase(MessageSendingWorker instance,
      CleanUpSentMessagesUseCase cleanUpSentMessagesUseCase) {
    instance.cleanUpSentMessagesUseCase = cleanUpSentMessagesUseCase;
  }
}
