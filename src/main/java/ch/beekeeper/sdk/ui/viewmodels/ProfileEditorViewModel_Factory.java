/*
 * Creates a ProfileEditorViewModel for Dagger using three providers: the application, the file
 * upload use case and the upload-observing use case. The providers are only stored by create. On
 * each get all three are resolved in constructor order and given to newInstance, which runs the
 * constructor. So every get hands out a new view model, while any sharing of the dependencies
 * rests with the providers.
 */
package ch.beekeeper.sdk.ui.viewmodels;

import android.app.Application;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileUploadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileEditorViewModel_Factory implements Factory<ProfileEditorViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<FileUploadUseCase> fileUploadUseCaseProvider;

  private final Provider<ObserveFileUploadUseCase> observeFileUploadUseCaseProvider;

  public ProfileEditorViewModel_Factory(Provider<Application> applicationProvider, Provider<FileUploadUseCase> fileUploadUseCaseProvider, Provider<ObserveFileUploadUseCase> observeFileUploadUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.fileUploadUseCaseProvider = fileUploadUseCaseProvider;
    this.observeFileUploadUseCaseProvider = observeFileUploadUseCaseProvider;
  }

  @Override
  public ProfileEditorViewModel get() {
    // The factory holds no instance, so repeated calls build separate view models.
    return newInstance(applicationProvider.get(), fileUploadUseCaseProvider.get(), observeFileUploadUseCaseProvider.get());
  }

  public static ProfileEditorViewModel_Factory create(Provider<Application> applicationProvider, Provider<FileUploadUseCase> fileUploadUseCaseProvider, Provider<ObserveFileUploadUseCase> observeFileUploadUseCaseProvider) {
    return new ProfileEditorViewModel_Factory(applicationProvider, fileUploadUseCaseProvider, observeFileUploadUseCaseProvider);
  }

  /**
   * Builds the view model from values already at hand, without touching a provider.
   */
  public static ProfileEditorViewModel newInstance(Application application, FileUploadUseCase fileUploadUseCase, ObserveFileUploadUseCase observeFileUploadUseCase) {
    return new ProfileEditorViewModel(application, fileUploadUseCase, observeFileUploadUseCase);
  }
}
