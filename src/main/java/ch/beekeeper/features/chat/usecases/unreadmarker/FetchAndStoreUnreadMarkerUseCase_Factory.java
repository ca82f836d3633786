package ch.beekeeper.features.chat.usecases.unreadmarker;

import ch.beekeeper.features.chat.data.repositories.UnreadMarkerRepository;
import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchAndStoreUnreadMarkerUseCase_Factory implements Factory<FetchAndStoreUnreadMarkerUseCase> {
  private final Provider<UnreadMarkerRepository> unreadMarkerRepositoryProvider;
  private final Provider<StoreUnreadMarkerUseCase> storeUnreadMarkerUseCaseProvider;
  private final Provider<XMPPConnectionMonitor> xmppConnectionMonitorProvider;
  private final Provider<SchedulerProvider> schedulerProvider;

  public FetchAndStoreUnreadMarkerUseCase_Factory(
      Provider<UnreadMarkerRepository> unreadMarkerRepositoryProvider,
      Provider<StoreUnreadMarkerUseCase> storeUnreadMarkerUseCaseProvider,
      Provider<XMPPConnectionMonitor> xmppConnectionMonitorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.unreadMarkerRepositoryProvider = unreadMarkerRepositoryProvider;
    this.storeUnreadMarkerUseCaseProvider = storeUnreadMarkerUseCaseProvider;
    this.xmppConnectionMonitorProvider = xmppConnectionMonitorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FetchAndStoreUnreadMarkerUseCase get() {
    return newInstance(unreadMarkerRepositoryProvider.get(), storeUnreadMarkerUseCaseProvider.get(), xmppConnectionMonitorProvider.get(), schedulerProvider.get());
  }

  public static FetchAndStoreUnreadMarkerUseCase_Factory create(
      Provider<UnreadMarkerRepository> unreadMarkerRepositoryProvider,
      Provider<StoreUnreadMarkerUseCase> storeUnreadMarkerUseCaseProvider,
      Provider<XMPPConnectionMonitor> xmppConnectionMonitorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new FetchAndStoreUnreadMarkerUseCase_Factory(unreadMarkerRepositoryProvider, storeUnreadMarkerUseCaseProvider, xmppConnectionMonitorProvider, schedulerProvider);
  }

  public static FetchAndStoreUnreadMarkerUseCase newInstance(UnreadMarkerRepository unreadMarkerRepository, StoreUnreadMarkerUseCase storeUnreadMarkerUseCase, XMPPConnectionMonitor xmppConnectionMonitor, SchedulerProvider schedulerProvider) {
    return new FetchAndStoreUnreadMarkerUseCase(unreadMarkerRepository, storeUnreadMarkerUseCase, xmppConnectionMonitor, schedulerProvider);
  }
}
