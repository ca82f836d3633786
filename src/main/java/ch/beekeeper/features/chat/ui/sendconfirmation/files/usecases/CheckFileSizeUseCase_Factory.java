/*
 * Creates CheckFileSizeUseCase objects from three providers: a SchedulerProvider, FileUtils and
 * UserPreferences. get() resolves them in that order and passes them to newInstance, which calls
 * the constructor. Each get() therefore returns a new use case, while whether the dependencies are
 * shared is up to their providers.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases;

import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckFileSizeUseCase_Factory implements Factory<CheckFileSizeUseCase> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  public CheckFileSizeUseCase_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<UserPreferences> preferencesProvider) {
    this.schedulerProvider = schedulerProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CheckFileSizeUseCase get() {
    // Providers are resolved at call time rather than at construction, so a dependency that cannot
    // be built fails here and not when the factory is created.
    return newInstance(schedulerProvider.get(), fileUtilsProvider.get(), preferencesProvider.get());
  }

  public static CheckFileSizeUseCase_Factory create(
      Provider<SchedulerProvider> schedulerProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new CheckFileSizeUseCase_Factory(schedulerProvider, fileUtilsProvider, preferencesProvider);
  }

  public static CheckFileSizeUseCase newInstance(SchedulerProvider schedulerProvider,
      FileUtils fileUtils, UserPreferences preferences) {
    return new CheckFileSizeUseCase(schedulerProvider, fileUtils, preferences);
  }
}
