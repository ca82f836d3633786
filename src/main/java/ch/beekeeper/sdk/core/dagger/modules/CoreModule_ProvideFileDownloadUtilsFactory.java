/*
 * Exposes CoreModule.provideFileDownloadUtils to Dagger, combining an Android Context,
 * BeekeeperCredentials and a FileUtils, each drawn from its own provider when get() runs. The
 * static provideFileDownloadUtils takes the three objects directly and applies the same null
 * check, so both paths produce the same result.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import android.content.Context;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils;
import ch.beekeeper.sdk.core.utils.file.FileUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideFileDownloadUtilsFactory implements Factory<FileDownloadUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  public CoreModule_ProvideFileDownloadUtilsFactory(Provider<Context> contextProvider,
      Provider<BeekeeperCredentials> credentialsProvider, Provider<FileUtils> fileUtilsProvider) {
    this.contextProvider = contextProvider;
    this.credentialsProvider = credentialsProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public FileDownloadUtils get() {
    // Dependencies are resolved in the order context, credentials, file utils, which matches the
    // module method's parameters.
    return provideFileDownloadUtils(contextProvider.get(), credentialsProvider.get(), fileUtilsProvider.get());
  }

  public static CoreModule_ProvideFileDownloadUtilsFactory create(
      Provider<Context> contextProvider, Provider<BeekeeperCredentials> credentialsProvider,
      Provider<FileUtils> fileUtilsProvider) {
    return new CoreModule_ProvideFileDownloadUtilsFactory(contextProvider, credentialsProvider, fileUtilsProvider);
  }

  public static FileDownloadUtils provideFileDownloadUtils(Context context,
      BeekeeperCredentials credentials, FileUtils fileUtils) {
    // A null result from the module method becomes a NullPointerException rather than being handed
    // to callers.
    return Preconditions.checkNotNullFromProvides(CoreModule.provideFileDownloadUtils(context, credentials, fileUtils));
  }
}
