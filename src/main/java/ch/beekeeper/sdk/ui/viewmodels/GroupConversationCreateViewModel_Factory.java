/*
 * Builds a GroupConversationCreateViewModel for Dagger from three providers: the application, the
 * file upload use case and the upload-observing use case. create only stores the providers. Each
 * get resolves all three in constructor order and hands the values to newInstance, which calls the
 * constructor. Every get therefore yields a new view model, while whether the resolved
 * dependencies are shared is up to the providers.
 */
package ch.beekeeper.sdk.ui.viewmodels;

import android.app.Application;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileUploadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupConversationCreateViewModel_Factory implements Factory<GroupConversationCreateViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<FileUploadUseCase> fileUploadUseCaseProvider;

  private final Provider<ObserveFileUploadUseCase> observeFileUploadUseCaseProvider;

  public GroupConversationCreateViewModel_Factory(Provider<Application> applicationProvider, Provider<FileUploadUseCase> fileUploadUseCaseProvider, Provider<ObserveFileUploadUseCase> observeFileUploadUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.fileUploadUseCaseProvider = fileUploadUseCaseProvider;
    this.observeFileUploadUseCaseProvider = observeFileUploadUseCaseProvider;
  }

  @Override
  public GroupConversationCreateViewModel get() {
    // Nothing is cached here, so two get calls give two separate view models.
    return newInstance(applicationProvider.get(), fileUploadUseCaseProvider.get(), observeFileUploadUseCaseProvider.get());
  }

  public static GroupConversationCreateViewModel_Factory create(Provider<Application> applicationProvider, Provider<FileUploadUseCase> fileUploadUseCaseProvider, Provider<ObserveFileUploadUseCase> observeFileUploadUseCaseProvider) {
    return new GroupConversationCreateViewModel_Factory(applicationProvider, fileUploadUseCaseProvider, observeFileUploadUseCaseProvider);
  }

  /**
   * Takes already resolved values, so the view model can be built without any provider.
   */
  public static GroupConversationCreateViewModel newInstance(Application application, FileUploadUseCase fileUploadUseCase, ObserveFileUploadUseCase observeFileUploadUseCase) {
    return new GroupConversationCreateViewModel(application, fileUploadUseCase, observeFileUploadUseCase);
  }
}
