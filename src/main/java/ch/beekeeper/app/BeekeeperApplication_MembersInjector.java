/*
 * Assigns ten dependencies into a BeekeeperApplication's fields. The instance form holds one
 * Provider per dependency, set once by the constructor or by create. injectMembers asks each
 * Provider for a value and hands it to the matching static inject method, which writes one field.
 * The static methods can also be called on their own with ready values, which is how
 * DaggerAppComponent fills the same fields without building this class.
 */
package ch.beekeeper.app;

import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor;
import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.PendoWrapper;
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;
import ch.beekeeper.sdk.ui.services.upload.GlobalUploadObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeekeeperApplication_MembersInjector implements MembersInjector<BeekeeperApplication> {
  /**
   * Each Provider field is final and is read only by injectMembers; get() is called anew on every
   * injection, so whether the same object is reused depends on the Provider passed in.
   */
  private final Provider<BeekeeperConfig> configProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PendoWrapper> pendoWrapperProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private final Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider;

  private final Provider<UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<XMPPConnectionMonitor> xmppConnectionMonitorProvider;

  private final Provider<GlobalUploadObserver> globalUploadObserverProvider;

  /**
   * Stores the Providers as given, without null checks; a null Provider fails only when
   * injectMembers calls get() on it.
   */
  public BeekeeperApplication_MembersInjector(
      Provider<BeekeeperConfig> configProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PendoWrapper> pendoWrapperProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider,
      Provider<UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<XMPPConnectionMonitor> xmppConnectionMonitorProvider,
      Provider<GlobalUploadObserver> globalUploadObserverProvider) {
    this.configProvider = configProvider;
    this.credentialsProvider = credentialsProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.pendoWrapperProvider = pendoWrapperProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.fileDownloadWorkerStarterProvider = fileDownloadWorkerStarterProvider;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    this.xmppConnectionMonitorProvider = xmppConnectionMonitorProvider;
    this.globalUploadObserverProvider = globalUploadObserverProvider;
  }

  /**
   * Same as the constructor, but it returns the MembersInjector interface type, so callers depend
   * only on injectMembers.
   */
  public static MembersInjector<BeekeeperApplication> create(
      Provider<BeekeeperConfig> configProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PendoWrapper> pendoWrapperProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider,
      Provider<UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<XMPPConnectionMonitor> xmppConnectionMonitorProvider,
      Provider<GlobalUploadObserver> globalUploadObserverProvider) {
    return new BeekeeperApplication_MembersInjector(configProvider, credentialsProvider, preferencesProvider, analyticsProvider, pendoWrapperProvider, appLifecycleObserverProvider, fileDownloadWorkerStarterProvider, uncaughtExceptionHandlerProvider, xmppConnectionMonitorProvider, globalUploadObserverProvider);
  }

  /**
   * Fills fields in a fixed order, config first and the upload observer last. Each Provider is
   * queried right before its field is written, so if one get() throws, the fields before it are
   * already set and the ones after keep their previous values.
   */
  @Override
  public void injectMembers(BeekeeperApplication instance) {
    injectConfig(instance, configProvider.get());
    injectCredentials(instance, credentialsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectPendoWrapper(instance, pendoWrapperProvider.get());
    injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
    injectFileDownloadWorkerStarter(instance, fileDownloadWorkerStarterProvider.get());
    injectUncaughtExceptionHandler(instance, uncaughtExceptionHandlerProvider.get());
    injectXmppConnectionMonitor(instance, xmppConnectionMonitorProvider.get());
    injectGlobalUploadObserver(instance, globalUploadObserverProvider.get());
  }

  /**
   * Each static inject method writes exactly one field with the given value, null included, and
   * overwrites whatever the field held. The methods are public so DaggerAppComponent in
   * ch.beekeeper.app.dagger can call them, while the fields themselves are reached from this
   * package.
   */
  public static void injectConfig(BeekeeperApplication instance, BeekeeperConfig config) {
    instance.config = config;
  }

  public static void injectCredentials(BeekeeperApplication instance,
      BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }

  public static void injectPreferences(BeekeeperApplication instance,
      UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAnalytics(BeekeeperApplication instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPendoWrapper(BeekeeperApplication instance,
      PendoWrapper pendoWrapper) {
    instance.pendoWrapper = pendoWrapper;
  }

  public static void injectAppLifecycleObserver(BeekeeperApplication instance,
      AppLifecycleObserver appLifecycleObserver) {
    instance.appLifecycleObserver = appLifecycleObserver;
  }

  /**
   * The starter is passed in ready-made; DaggerAppComponent builds a fresh
   * FileDownloadWorker.Starter for it on every injection.
   */
  public static void injectFileDownloadWorkerStarter(BeekeeperApplication instance,
      FileDownloadWorker.Starter fileDownloadWorkerStarter) {
    instance.fileDownloadWorkerStarter = fileDownloadWorkerStarter;
  }

  /**
   * DaggerAppComponent wraps the Provider behind this handler in DoubleCheck, so repeated
   * injections through that component receive the same handler.
   */
  public static void injectUncaughtExceptionHandler(BeekeeperApplication instance,
      UncaughtExceptionHandler uncaughtExceptionHandler) {
    instance.uncaughtExceptionHandler = uncaughtExceptionHandler;
  }

  /**
   * Unlike the other values in DaggerAppComponent, this monitor is taken from the ChatComponent
   * rather than the UIComponent.
   */
  public static void injectXmppConnectionMonitor(BeekeeperApplication instance,
      XMPPConnectionMonitor xmppConnectionMonitor) {
    instance.xmppConnectionMonitor = xmppConnectionMonitor;
  }

  public static void injectGlobalUploadObserver(BeekeeperApplication instance,
      GlobalUploadObserver globalUploadObserver) {
    instance.globalUploadObserver = globalUploadObserver;
  }
}
