/*
 * Supplies FetchMessagesUseCase instances to the Dagger graph from providers of the message
 * repository, the XMPP connection monitor and the scheduler source. The constructor stores the
 * providers without calling them. get() resolves all three in that order, and newInstance hands
 * the values to the use case constructor, so each get() builds a new use case.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchMessagesUseCase_Factory implements Factory<FetchMessagesUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<XMPPConnectionMonitor> xmppConnectionMonitorProvider;

  /**
   * This is a Provider<SchedulerProvider>; the resolved SchedulerProvider is what the use case
   * receives under the same name.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public FetchMessagesUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<XMPPConnectionMonitor> xmppConnectionMonitorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.xmppConnectionMonitorProvider = xmppConnectionMonitorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FetchMessagesUseCase get() {
    // A provider that throws stops the call before any use case is constructed.
    return newInstance(messageRepositoryProvider.get(), xmppConnectionMonitorProvider.get(), schedulerProvider.get());
  }

  public static FetchMessagesUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<XMPPConnectionMonitor> xmppConnectionMonitorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new FetchMessagesUseCase_Factory(messageRepositoryProvider, xmppConnectionMonitorProvider, schedulerProvider);
  }

  public static FetchMessagesUseCase newInstance(MessageRepository messageRepository,
      XMPPConnectionMonitor xmppConnectionMonitor, SchedulerProvider schedulerProvider) {
    return new FetchMessagesUseCase(messageRepository, xmppConnectionMonitor, schedulerProvider);
  }
}
