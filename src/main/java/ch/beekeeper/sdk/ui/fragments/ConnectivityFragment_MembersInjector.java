/*
 * Sets three injected fields of a ConnectivityFragment: the connectivity service, an app lifecycle
 * observer and a FileDownloadWorker.Starter. injectMembers requests each value from its Provider
 * and writes it through a public static method that assigns the field directly. Unlike
 * ConversationCreateFragment_MembersInjector, it calls no BaseFragment_MembersInjector methods, so
 * only these three fields are filled here.
 */
package ch.beekeeper.sdk.ui.fragments;

import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectivityFragment_MembersInjector implements MembersInjector<ConnectivityFragment> {
  private final Provider<ConnectivityService> networkProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private final Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider;

  public ConnectivityFragment_MembersInjector(Provider<ConnectivityService> networkProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider) {
    this.networkProvider = networkProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.fileDownloadWorkerStarterProvider = fileDownloadWorkerStarterProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<ConnectivityFragment>, so callers depend only on
   * the interface.
   */
  public static MembersInjector<ConnectivityFragment> create(
      Provider<ConnectivityService> networkProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider) {
    return new ConnectivityFragment_MembersInjector(networkProvider, appLifecycleObserverProvider, fileDownloadWorkerStarterProvider);
  }

  @Override
  public void injectMembers(ConnectivityFragment instance) {
    // Each provider is called once per injection, so a fragment injected twice may receive
    // different instances if the providers return new ones on each call.
    injectNetwork(instance, networkProvider.get());
    injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
    injectFileDownloadWorkerStarter(instance, fileDownloadWorkerStarterProvider.get());
  }

  /**
   * Writes ConnectivityFragment's own network field; it is a separate method from
   * BaseFragment_MembersInjector.injectNetwork even though the name and parameter type match.
   */
  public static void injectNetwork(ConnectivityFragment instance, ConnectivityService network) {
    instance.network = network;
  }

  public static void injectAppLifecycleObserver(ConnectivityFragment instance,
      AppLifecycleObserver appLifecycleObserver) {
    instance.appLifecycleObserver = appLifecycleObserver;
  }

  public static void injectFileDownloadWorkerStarter(ConnectivityFragment instance,
      FileDownloadWorker.Starter fileDownloadWorkerStarter) {
    instance.fileDownloadWorkerStarter = fileDownloadWorkerStarter;
  }
}
