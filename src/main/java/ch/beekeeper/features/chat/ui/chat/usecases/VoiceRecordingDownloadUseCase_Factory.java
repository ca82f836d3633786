/*
 * Supplies VoiceRecordingDownloadUseCase through Dagger's Factory interface from providers of the
 * file download use case and the file download utilities. get() reads both in that order and
 * passes them to newInstance. create wraps the providers in a new factory, and newInstance builds
 * the use case from ready values.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileDownloadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new VoiceRecordingDownloadUseCase from its providers on every get().
 */
public final class VoiceRecordingDownloadUseCase_Factory implements Factory<VoiceRecordingDownloadUseCase> {
  private final Provider<FileDownloadUseCase> fileDownloadUseCaseProvider;
  private final Provider<FileDownloadUtils> fileDownloadUtilsProvider;

  public VoiceRecordingDownloadUseCase_Factory(Provider<FileDownloadUseCase> fileDownloadUseCaseProvider, Provider<FileDownloadUtils> fileDownloadUtilsProvider) {
    this.fileDownloadUseCaseProvider = fileDownloadUseCaseProvider;
    this.fileDownloadUtilsProvider = fileDownloadUtilsProvider;
  }

  @Override
  public VoiceRecordingDownloadUseCase get() {
    // Both providers are read on every call, so a FileDownloadUseCase is shared between voice
    // recording use cases only if its binding is scoped.
    return newInstance(fileDownloadUseCaseProvider.get(), fileDownloadUtilsProvider.get());
  }

  public static VoiceRecordingDownloadUseCase_Factory create(Provider<FileDownloadUseCase> fileDownloadUseCaseProvider, Provider<FileDownloadUtils> fileDownloadUtilsProvider) {
    return new VoiceRecordingDownloadUseCase_Factory(fileDownloadUseCaseProvider, fileDownloadUtilsProvider);
  }

  public static VoiceRecordingDownloadUseCase newInstance(FileDownloadUseCase fileDownloadUseCase, FileDownloadUtils fileDownloadUtils) {
    return new VoiceRecordingDownloadUseCase(fileDownloadUseCase, fileDownloadUtils);
  }
}
