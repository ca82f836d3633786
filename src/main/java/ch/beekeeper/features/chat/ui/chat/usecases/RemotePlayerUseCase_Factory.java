/*
 * Dagger factory for RemotePlayerUseCase. On each get() it resolves the download use case, the
 * local player use case and the SchedulerProvider, then builds a new instance through newInstance.
 * RemotePlayerUseCase keeps its downloaded-file map and pending-action queue per instance, so each
 * instance from get() starts with an empty map and shares no downloads with another.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new RemotePlayerUseCase from its providers on every get().
 */
public final class RemotePlayerUseCase_Factory implements Factory<RemotePlayerUseCase> {
  private final Provider<VoiceRecordingDownloadUseCase> voiceRecordingDownloadUseCaseProvider;
  /**
   * Each RemotePlayerUseCase forwards its playback actions to the LocalPlayerUseCase it receives
   * here.
   */
  private final Provider<LocalPlayerUseCase> localPlayerUseCaseProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public RemotePlayerUseCase_Factory(Provider<VoiceRecordingDownloadUseCase> voiceRecordingDownloadUseCaseProvider, Provider<LocalPlayerUseCase> localPlayerUseCaseProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    this.voiceRecordingDownloadUseCaseProvider = voiceRecordingDownloadUseCaseProvider;
    this.localPlayerUseCaseProvider = localPlayerUseCaseProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public RemotePlayerUseCase get() {
    return newInstance(voiceRecordingDownloadUseCaseProvider.get(), localPlayerUseCaseProvider.get(), schedulerProviderProvider.get());
  }

  public static RemotePlayerUseCase_Factory create(Provider<VoiceRecordingDownloadUseCase> voiceRecordingDownloadUseCaseProvider, Provider<LocalPlayerUseCase> localPlayerUseCaseProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new RemotePlayerUseCase_Factory(voiceRecordingDownloadUseCaseProvider, localPlayerUseCaseProvider, schedulerProviderProvider);
  }

  /**
   * Argument order matches the constructor: downloader, local player, scheduler source.
   */
  public static RemotePlayerUseCase newInstance(VoiceRecordingDownloadUseCase voiceRecordingDownloadUseCase, LocalPlayerUseCase localPlayerUseCase, SchedulerProvider schedulerProvider) {
    return new RemotePlayerUseCase(voiceRecordingDownloadUseCase, localPlayerUseCase, schedulerProvider);
  }
}
