/*
 * Dagger factory for OpenFileWhenDownloadedUseCase. It keeps one provider per constructor
 * dependency and, on each get(), resolves all three and hands them to newInstance. Nothing is
 * cached here, so each get() yields a new use case; any sharing of the dependencies comes from how
 * their providers are scoped.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileDownloadsUseCase;
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloadUIUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new OpenFileWhenDownloadedUseCase from its providers on every get().
 */
public final class OpenFileWhenDownloadedUseCase_Factory implements Factory<OpenFileWhenDownloadedUseCase> {
  private final Provider<ObserveFileDownloadsUseCase> observeFileDownloadsUseCaseProvider;
  /**
   * FileDownloadTagUseCase lives in this same package, which is why it needs no import.
   */
  private final Provider<FileDownloadTagUseCase> fileDownloadTagUseCaseProvider;
  private final Provider<FileDownloadUIUtils> fileDownloadUIUtilsProvider;

  public OpenFileWhenDownloadedUseCase_Factory(Provider<ObserveFileDownloadsUseCase> observeFileDownloadsUseCaseProvider, Provider<FileDownloadTagUseCase> fileDownloadTagUseCaseProvider, Provider<FileDownloadUIUtils> fileDownloadUIUtilsProvider) {
    this.observeFileDownloadsUseCaseProvider = observeFileDownloadsUseCaseProvider;
    this.fileDownloadTagUseCaseProvider = fileDownloadTagUseCaseProvider;
    this.fileDownloadUIUtilsProvider = fileDownloadUIUtilsProvider;
  }

  @Override
  public OpenFileWhenDownloadedUseCase get() {
    // Providers are resolved in constructor order. If one provider's get() throws, the exception
    // reaches the caller and no use case is built.
    return newInstance(observeFileDownloadsUseCaseProvider.get(), fileDownloadTagUseCaseProvider.get(), fileDownloadUIUtilsProvider.get());
  }

  public static OpenFileWhenDownloadedUseCase_Factory create(Provider<ObserveFileDownloadsUseCase> observeFileDownloadsUseCaseProvider, Provider<FileDownloadTagUseCase> fileDownloadTagUseCaseProvider, Provider<FileDownloadUIUtils> fileDownloadUIUtilsProvider) {
    return new OpenFileWhenDownloadedUseCase_Factory(observeFileDownloadsUseCaseProvider, fileDownloadTagUseCaseProvider, fileDownloadUIUtilsProvider);
  }

  /**
   * The three arguments are passed by position and each has a distinct type, so a reordered
   * constructor in the use case fails to compile here rather than mixing dependencies.
   */
  public static OpenFileWhenDownloadedUseCase newInstance(ObserveFileDownloadsUseCase observeFileDownloadsUseCase, FileDownloadTagUseCase fileDownloadTagUseCase, FileDownloadUIUtils fileDownloadUIUtils) {
    return new OpenFileWhenDownloadedUseCase(observeFileDownloadsUseCase, fileDownloadTagUseCase, fileDownloadUIUtils);
  }
}
