/*
 * Builds MessageInfoViewModel objects for a Dagger graph, holding its seven dependencies as
 * javax.inject.Provider handles that are only resolved when get() runs. create wraps a set of
 * providers into a factory, get() resolves each provider and passes the values to newInstance, and
 * newInstance calls the view model constructor directly. The factory keeps no instance of its own,
 * so every get() yields a new view model.
 */
package ch.beekeeper.features.chat.ui.messageinfo.viewmodels;

import android.app.Application;

import ch.beekeeper.features.chat.ui.messageinfo.usecases.FetchMessageDetailsUseCase;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.GetOrFetchMessageInfoUseCase;
import ch.beekeeper.features.chat.ui.messageinfo.usecases.HideEmptyTabUseCase;
import ch.beekeeper.features.chat.workers.sync.ActiveChatMonitor;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowProfileUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory, which extends Provider, lets the graph hand this object to any
 * code that asks for a Provider<MessageInfoViewModel>.
 */
public final class MessageInfoViewModel_Factory implements Factory<MessageInfoViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<GetOrFetchMessageInfoUseCase> getOrFetchMessageInfoUseCaseProvider;

  private final Provider<FetchMessageDetailsUseCase> fetchMessageDetailsUseCaseProvider;

  private final Provider<HideEmptyTabUseCase> hideEmptyTabUseCaseProvider;

  private final Provider<ShowProfileUseCase> showProfileUseCaseProvider;

  /**
   * Holds the provider for the ConnectivityService, whose value feeds the network parameter of
   * newInstance.
   */
  private final Provider<ConnectivityService> networkProvider;

  private final Provider<ActiveChatMonitor> activeChatMonitorProvider;

  /**
   * Stores the providers without calling them or checking them for null, so a null provider only
   * shows up as a NullPointerException on the first get().
   */
  public MessageInfoViewModel_Factory(Provider<Application> applicationProvider,
      Provider<GetOrFetchMessageInfoUseCase> getOrFetchMessageInfoUseCaseProvider,
      Provider<FetchMessageDetailsUseCase> fetchMessageDetailsUseCaseProvider,
      Provider<HideEmptyTabUseCase> hideEmptyTabUseCaseProvider,
      Provider<ShowProfileUseCase> showProfileUseCaseProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<ActiveChatMonitor> activeChatMonitorProvider) {
    this.applicationProvider = applicationProvider;
    this.getOrFetchMessageInfoUseCaseProvider = getOrFetchMessageInfoUseCaseProvider;
    this.fetchMessageDetailsUseCaseProvider = fetchMessageDetailsUseCaseProvider;
    this.hideEmptyTabUseCaseProvider = hideEmptyTabUseCaseProvider;
    this.showProfileUseCaseProvider = showProfileUseCaseProvider;
    this.networkProvider = networkProvider;
    this.activeChatMonitorProvider = activeChatMonitorProvider;
  }

  @Override
  public MessageInfoViewModel get() {
    // Each provider is asked once per call, left to right in argument order, before the
    // constructor runs. One get() makes seven provider calls and one new MessageInfoViewModel, and
    // two get() calls make fourteen provider calls and two distinct view models. Whether those
    // view models share dependencies depends on each provider's binding.
    return newInstance(applicationProvider.get(), getOrFetchMessageInfoUseCaseProvider.get(), fetchMessageDetailsUseCaseProvider.get(), hideEmptyTabUseCaseProvider.get(), showProfileUseCaseProvider.get(), networkProvider.get(), activeChatMonitorProvider.get());
  }

  /**
   * Static entry point for wiring code, with the same effect as calling the constructor with the
   * same providers.
   */
  public static MessageInfoViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<GetOrFetchMessageInfoUseCase> getOrFetchMessageInfoUseCaseProvider,
      Provider<FetchMessageDetailsUseCase> fetchMessageDetailsUseCaseProvider,
      Provider<HideEmptyTabUseCase> hideEmptyTabUseCaseProvider,
      Provider<ShowProfileUseCase> showProfileUseCaseProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<ActiveChatMonitor> activeChatMonitorProvider) {
    return new MessageInfoViewModel_Factory(applicationProvider, getOrFetchMessageInfoUseCaseProvider, fetchMessageDetailsUseCaseProvider, hideEmptyTabUseCaseProvider, showProfileUseCaseProvider, networkProvider, activeChatMonitorProvider);
  }

  /**
   * Builds the view model without providers for callers that already hold the seven dependencies.
   * The parameter order must match the MessageInfoViewModel constructor, and the compiler catches
   * a swap here only because all seven types differ.
   */
  public static MessageInfoViewModel newInstance(Application application,
      GetOrFetchMessageInfoUseCase getOrFetchMessageInfoUseCase,
      FetchMessageDetailsUseCase fetchMessageDetailsUseCase,
      HideEmptyTabUseCase hideEmptyTabUseCase, ShowProfileUseCase showProfileUseCase,
      ConnectivityService network, ActiveChatMonitor activeChatMonitor) {
    return new MessageInfoViewModel(application, getOrFetchMessageInfoUseCase, fetchMessageDetailsUseCase, hideEmptyTabUseCase, showProfileUseCase, network, activeChatMonitor);
  }
}
