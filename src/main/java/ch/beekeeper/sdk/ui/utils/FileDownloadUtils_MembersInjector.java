/*
 * Fills six fields of a constructed ui-layer FileDownloadUtils: Realm access, credentials, the
 * core-layer download utilities, UI helpers, a download-worker starter and a Realm transaction
 * handler. injectMembers resolves each provider once per call and hands the value to a matching
 * static setter, in field declaration order. Each setter writes one field directly, can be used on
 * its own, and neither reads nor checks the value.
 */
package ch.beekeeper.sdk.ui.utils;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker;
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloadUIUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileDownloadUtils_MembersInjector implements MembersInjector<FileDownloadUtils> {
  private final Provider<RealmFactory> realmFactoryProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  // Core-layer download utilities; same simple name as the class being injected.
  private final Provider<ch.beekeeper.sdk.core.utils.file.FileDownloadUtils> fileDownloadUtilsProvider;

  private final Provider<FileDownloadUIUtils> fileDownloadUIUtilsProvider;

  private final Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider;

  private final Provider<RealmTransactionHandler> realmTransactionHandlerProvider;

  /**
   * Providers must be passed in the order shown. Because the two FileDownloadUtils types differ
   * only by package, the core-layer one is written fully qualified in every place it appears, and
   * the unqualified name always means the ui-layer class being injected.
   */
  public FileDownloadUtils_MembersInjector(Provider<RealmFactory> realmFactoryProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<ch.beekeeper.sdk.core.utils.file.FileDownloadUtils> fileDownloadUtilsProvider,
      Provider<FileDownloadUIUtils> fileDownloadUIUtilsProvider,
      Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.credentialsProvider = credentialsProvider;
    this.fileDownloadUtilsProvider = fileDownloadUtilsProvider;
    this.fileDownloadUIUtilsProvider = fileDownloadUIUtilsProvider;
    this.fileDownloadWorkerStarterProvider = fileDownloadWorkerStarterProvider;
    this.realmTransactionHandlerProvider = realmTransactionHandlerProvider;
  }

  /**
   * Stores the six providers without resolving any of them; nothing is fetched until injectMembers
   * runs.
   */
  public static MembersInjector<FileDownloadUtils> create(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<ch.beekeeper.sdk.core.utils.file.FileDownloadUtils> fileDownloadUtilsProvider,
      Provider<FileDownloadUIUtils> fileDownloadUIUtilsProvider,
      Provider<FileDownloadWorker.Starter> fileDownloadWorkerStarterProvider,
      Provider<RealmTransactionHandler> realmTransactionHandlerProvider) {
    return new FileDownloadUtils_MembersInjector(realmFactoryProvider, credentialsProvider, fileDownloadUtilsProvider, fileDownloadUIUtilsProvider, fileDownloadWorkerStarterProvider, realmTransactionHandlerProvider);
  }

  /**
   * If a provider throws partway through, the fields before it are already assigned and the later
   * ones keep their previous values, leaving the object partly injected.
   */
  @Override
  public void injectMembers(FileDownloadUtils instance) {
    injectRealmFactory(instance, realmFactoryProvider.get());
    injectCredentials(instance, credentialsProvider.get());
    injectFileDownloadUtils(instance, fileDownloadUtilsProvider.get());
    injectFileDownloadUIUtils(instance, fileDownloadUIUtilsProvider.get());
    injectFileDownloadWorkerStarter(instance, fileDownloadWorkerStarterProvider.get());
    injectRealmTransactionHandler(instance, realmTransactionHandlerProvider.get());
  }

  public static void injectRealmFactory(FileDownloadUtils instance, RealmFactory realmFactory) {
    instance.realmFactory = realmFactory;
  }

  public static void injectCredentials(FileDownloadUtils instance,
      BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }

  public static void injectFileDownloadUtils(FileDownloadUtils instance,
      ch.beekeeper.sdk.core.utils.file.FileDownloadUtils fileDownloadUtils) {
    instance.fileDownloadUtils = fileDownloadUtils;
  }

  public static void injectFileDownloadUIUtils(FileDownloadUtils instance,
      FileDownloadUIUtils fileDownloadUIUtils) {
    instance.fileDownloadUIUtils = fileDownloadUIUtils;
  }

  public static void injectFileDownloadWorkerStarter(FileDownloadUtils instance,
      FileDownloadWorker.Starter fileDownloadWorkerStarter) {
    instance.fileDownloadWorkerStarter = fileDownloadWorkerStarter;
  }

  /**
   * This field is set last, so a failure in any earlier provider leaves it unassigned.
   */
  public static void injectRealmTransactionHandler(FileDownloadUtils instance,
      RealmTransactionHandler realmTransactionHandler) {
    instance.realmTransactionHandler = realmTransactionHandler;
  }
}
