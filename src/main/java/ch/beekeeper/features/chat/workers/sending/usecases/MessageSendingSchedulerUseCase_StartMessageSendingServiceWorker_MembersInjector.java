/*
 * Sets the workerStarter field on an existing
 * MessageSendingSchedulerUseCase.StartMessageSendingServiceWorker, a type nested in the scheduler
 * use case. injectMembers resolves a MessageSendingWorker.Starter from the stored provider and
 * hands it to the static injectWorkerStarter, which assigns the field directly.
 */
package ch.beekeeper.features.chat.workers.sending.usecases;

import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageSendingSchedulerUseCase_StartMessageSendingServiceWorker_MembersInjector implements MembersInjector<MessageSendingSchedulerUseCase.StartMessageSendingServiceWorker> {
  private final Provider<MessageSendingWorker.Starter> workerStarterProvider;

  public MessageSendingSchedulerUseCase_StartMessageSendingServiceWorker_MembersInjector(
      Provider<MessageSendingWorker.Starter> workerStarterProvider) {
    this.workerStarterProvider = workerStarterProvider;
  }

  public static MembersInjector<MessageSendingSchedulerUseCase.StartMessageSendingServiceWorker> create(
      Provider<MessageSendingWorker.Starter> workerStarterProvider) {
    return new MessageSendingSchedulerUseCase_StartMessageSendingServiceWorker_MembersInjector(workerStarterProvider);
  }

  @Override
  public void injectMembers(
      MessageSendingSchedulerUseCase.StartMessageSendingServiceWorker instance) {
    // Until this runs, workerStarter keeps the value the instance was created with, so the nested
    // object must be injected before it uses the starter.
    injectWorkerStarter(instance, workerStarterProvider.get());
  }

  public static void injectWorkerStarter(
      MessageSendingSchedulerUseCase.StartMessageSendingServiceWorker instance,
      MessageSendingWorker.Starter workerStarter) {
    instance.workerStarter = workerStarter;
  }
}
