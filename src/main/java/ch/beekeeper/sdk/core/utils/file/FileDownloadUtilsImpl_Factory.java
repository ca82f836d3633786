/*
 * Supplies FileDownloadUtilsImpl instances to Dagger from three providers: an Android Context,
 * BeekeeperCredentials and a FileUtils. get() resolves them in that order and hands them to
 * newInstance, which calls the constructor. create() just stores the providers, so nothing is
 * resolved until get().
 */
package ch.beekeeper.sdk.core.utils.file;

import android.content.Context;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDownloadUtilsImpl_Factory implements Factory<FileDownloadUtilsImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  public FileDownloadUtilsImpl_Factory(Provider<Context> contextProvider,
      Provider<BeekeeperCredentials> credentialsProvider, Provider<FileUtils> fileUtilsProvider) {
    this.contextProvider = contextProvider;
    this.credentialsProvider = credentialsProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public FileDownloadUtilsImpl get() {
    // Credentials are read from their provider on every get(), so each new instance receives
    // whatever credentials object the provider returns at that moment.
    return newInstance(contextProvider.get(), credentialsProvider.get(), fileUtilsProvider.get());
  }

  public static FileDownloadUtilsImpl_Factory create(Provider<Context> contextProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<FileUtils> fileUtilsProvider) {
    return new FileDownloadUtilsImpl_Factory(contextProvider, credentialsProvider, fileUtilsProvider);
  }

  /**
   * The parameter order must match the constructor's (context, credentials, fileUtils), and the
   * values are passed through unchanged.
   */
  public static FileDownloadUtilsImpl newInstance(Context context,
      BeekeeperCredentials credentials, FileUtils fileUtils) {
    return new FileDownloadUtilsImpl(context, credentials, fileUtils);
  }
}
