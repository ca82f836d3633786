/*
 * Creates AudioRecorderUseCase objects for Dagger from seven dependencies: an
 * AudioRecorderFactory, a CacheFileManager, FileUtils, VibrationUtils, a SchedulerProvider,
 * UserPreferences and a Clock. The constructor stores one provider per dependency, and get reads
 * all seven at call time. newInstance then passes them to the use case constructor unchanged and
 * in that order.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.CacheFileManager;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.utils.VibrationUtils;
import ch.beekeeper.sdk.ui.utils.audio.AudioRecorderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioRecorderUseCase_Factory implements Factory<AudioRecorderUseCase> {
  private final Provider<AudioRecorderFactory> audioRecorderFactoryProvider;

  private final Provider<CacheFileManager> cacheFileManagerProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<VibrationUtils> vibrationUtilsProvider;

  /**
   * This field holds a Provider of SchedulerProvider. Its name drops the usual suffix, so it reads
   * like the dependency itself but is the wrapping provider.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<Clock> clockProvider;

  public AudioRecorderUseCase_Factory(Provider<AudioRecorderFactory> audioRecorderFactoryProvider,
      Provider<CacheFileManager> cacheFileManagerProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<VibrationUtils> vibrationUtilsProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<UserPreferences> preferencesProvider,
      Provider<Clock> clockProvider) {
    this.audioRecorderFactoryProvider = audioRecorderFactoryProvider;
    this.cacheFileManagerProvider = cacheFileManagerProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.vibrationUtilsProvider = vibrationUtilsProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferencesProvider = preferencesProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public AudioRecorderUseCase get() {
    // Seven provider reads happen on every call, left to right, and no result is cached, so each
    // call returns a new use case. If any provider throws, no use case is built.
    return newInstance(audioRecorderFactoryProvider.get(), cacheFileManagerProvider.get(), fileUtilsProvider.get(), vibrationUtilsProvider.get(), schedulerProvider.get(), preferencesProvider.get(), clockProvider.get());
  }

  public static AudioRecorderUseCase_Factory create(
      Provider<AudioRecorderFactory> audioRecorderFactoryProvider,
      Provider<CacheFileManager> cacheFileManagerProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<VibrationUtils> vibrationUtilsProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<UserPreferences> preferencesProvider,
      Provider<Clock> clockProvider) {
    return new AudioRecorderUseCase_Factory(audioRecorderFactoryProvider, cacheFileManagerProvider, fileUtilsProvider, vibrationUtilsProvider, schedulerProvider, preferencesProvider, clockProvider);
  }

  /**
   * Arguments keep the same order as the fields and the create parameters. A new dependency must
   * be added at the same position in the constructor, create, get and this method.
   */
  public static AudioRecorderUseCase newInstance(AudioRecorderFactory audioRecorderFactory,
      CacheFileManager cacheFileManager, FileUtils fileUtils, VibrationUtils vibrationUtils,
      SchedulerProvider schedulerProvider, UserPreferences preferences, Clock clock) {
    return new AudioRecorderUseCase(audioRecorderFactory, cacheFileManager, fileUtils, vibrationUtils, schedulerProvider, preferences, clock);
  }
}
