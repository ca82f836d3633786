/*
 * Creates ChatBootstrappingUseCase objects for Dagger from eight dependencies: the message and
 * unread marker repositories, an XMPP connection monitor, a scheduler provider, a loading chat
 * monitor, and use cases for storing messages, for fetching and storing the unread marker, and for
 * reading it. The constructor keeps one provider for each. get draws one value from every provider
 * per call, and newInstance hands the eight values to the use case constructor in the order the
 * fields are declared.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.data.repositories.UnreadMarkerRepository;
import ch.beekeeper.features.chat.usecases.messages.StoreMessagesUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.FetchAndStoreUnreadMarkerUseCase;
import ch.beekeeper.features.chat.usecases.unreadmarker.GetUnreadMarkerUseCase;
import ch.beekeeper.features.chat.workers.sync.LoadingChatMonitor;
import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatBootstrappingUseCase_Factory implements Factory<ChatBootstrappingUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<XMPPConnectionMonitor> xmppConnectionMonitorProvider;

  /**
   * As in the other factories, this field is named schedulerProvider but holds a Provider of
   * SchedulerProvider, so get calls its get to obtain the scheduler provider value.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<StoreMessagesUseCase> storeMessagesUseCaseProvider;

  private final Provider<LoadingChatMonitor> loadingChatMonitorProvider;

  private final Provider<UnreadMarkerRepository> unreadMarkerRepositoryProvider;

  /**
   * Two separate unread marker use cases are injected, one that fetches and stores and one that
   * reads, next to the unread marker repository itself. Each has its own provider and is read
   * independently.
   */
  private final Provider<FetchAndStoreUnreadMarkerUseCase> fetchAndStoreUnreadMarkerUseCaseProvider;

  private final Provider<GetUnreadMarkerUseCase> getUnreadMarkerUseCaseProvider;

  public ChatBootstrappingUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<XMPPConnectionMonitor> xmppConnectionMonitorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<StoreMessagesUseCase> storeMessagesUseCaseProvider,
      Provider<LoadingChatMonitor> loadingChatMonitorProvider,
      Provider<UnreadMarkerRepository> unreadMarkerRepositoryProvider,
      Provider<FetchAndStoreUnreadMarkerUseCase> fetchAndStoreUnreadMarkerUseCaseProvider,
      Provider<GetUnreadMarkerUseCase> getUnreadMarkerUseCaseProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.xmppConnectionMonitorProvider = xmppConnectionMonitorProvider;
    this.schedulerProvider = schedulerProvider;
    this.storeMessagesUseCaseProvider = storeMessagesUseCaseProvider;
    this.loadingChatMonitorProvider = loadingChatMonitorProvider;
    this.unreadMarkerRepositoryProvider = unreadMarkerRepositoryProvider;
    this.fetchAndStoreUnreadMarkerUseCaseProvider = fetchAndStoreUnreadMarkerUseCaseProvider;
    this.getUnreadMarkerUseCaseProvider = getUnreadMarkerUseCaseProvider;
  }

  @Override
  public ChatBootstrappingUseCase get() {
    // All eight providers are called in declaration order each time, so every call returns a new
    // use case with dependencies fetched at that moment. An exception from any provider stops
    // construction, and no partial object is returned.
    return newInstance(messageRepositoryProvider.get(), xmppConnectionMonitorProvider.get(), schedulerProvider.get(), storeMessagesUseCaseProvider.get(), loadingChatMonitorProvider.get(), unreadMarkerRepositoryProvider.get(), fetchAndStoreUnreadMarkerUseCaseProvider.get(), getUnreadMarkerUseCaseProvider.get());
  }

  public static ChatBootstrappingUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<XMPPConnectionMonitor> xmppConnectionMonitorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<StoreMessagesUseCase> storeMessagesUseCaseProvider,
      Provider<LoadingChatMonitor> loadingChatMonitorProvider,
      Provider<UnreadMarkerRepository> unreadMarkerRepositoryProvider,
      Provider<FetchAndStoreUnreadMarkerUseCase> fetchAndStoreUnreadMarkerUseCaseProvider,
      Provider<GetUnreadMarkerUseCase> getUnreadMarkerUseCaseProvider) {
    // create is the static entry point for wiring this factory and does the same as calling the
    // constructor directly with the eight providers.
    return new ChatBootstrappingUseCase_Factory(messageRepositoryProvider, xmppConnectionMonitorProvider, schedulerProvider, storeMessagesUseCaseProvider, loadingChatMonitorProvider, unreadMarkerRepositoryProvider, fetchAndStoreUnreadMarkerUseCaseProvider, getUnreadMarkerUseCaseProvider);
  }

  public static ChatBootstrappingUseCase newInstance(MessageRepository messageRepository,
      XMPPConnectionMonitor xmppConnectionMonitor, SchedulerProvider schedulerProvider,
      StoreMessagesUseCase storeMessagesUseCase, LoadingChatMonitor loadingChatMonitor,
      UnreadMarkerRepository unreadMarkerRepository,
      FetchAndStoreUnreadMarkerUseCase fetchAndStoreUnreadMarkerUseCase,
      GetUnreadMarkerUseCase getUnreadMarkerUseCase) {
    return new ChatBootstrappingUseCase(messageRepository, xmppConnectionMonitor, schedulerProvider, storeMessagesUseCase, loadingChatMonitor, unreadMarkerRepository, fetchAndStoreUnreadMarkerUseCase, getUnreadMarkerUseCase);
  }
}
