/*
 * Fills the messageSendingWorkerStarter field of a FileUploadBroadcastReceiver that already
 * exists, instead of passing the value to its constructor. injectMembers resolves a
 * MessageSendingWorker.Starter from the stored provider and delegates to the static setter, which
 * writes the field directly.
 */
package ch.beekeeper.features.chat.workers.sending;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileUploadBroadcastReceiver_MembersInjector implements MembersInjector<FileUploadBroadcastReceiver> {
  private final Provider<MessageSendingWorker.Starter> messageSendingWorkerStarterProvider;

  public FileUploadBroadcastReceiver_MembersInjector(
      Provider<MessageSendingWorker.Starter> messageSendingWorkerStarterProvider) {
    this.messageSendingWorkerStarterProvider = messageSendingWorkerStarterProvider;
  }

  public static MembersInjector<FileUploadBroadcastReceiver> create(
      Provider<MessageSendingWorker.Starter> messageSendingWorkerStarterProvider) {
    return new FileUploadBroadcastReceiver_MembersInjector(messageSendingWorkerStarterProvider);
  }

  @Override
  public void injectMembers(FileUploadBroadcastReceiver instance) {
    // The field keeps its default value until injectMembers runs, so the receiver must be injected
    // before it uses the starter.
    injectMessageSendingWorkerStarter(instance, messageSendingWorkerStarterProvider.get());
  }

  public static void injectMessageSendingWorkerStarter(FileUploadBroadcastReceiver instance,
      MessageSendingWorker.Starter messageSendingWorkerStarter) {
    instance.messageSendingWorkerStarter = messageSendingWorkerStarter;
  }
}
