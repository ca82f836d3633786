/*
 * Builds a GroupConversationDetailsViewModel for Dagger out of three providers: the application,
 * the file upload use case and the use case that observes uploads. create just keeps the
 * providers. get resolves each of them once per call, in constructor order, and passes the values
 * to newInstance, which invokes the constructor. A fresh view model thus comes from every get, and
 * sharing of the dependencies depends only on how the providers are scoped.
 */
package ch.beekeeper.sdk.ui.viewmodels;

import android.app.Application;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileUploadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupConversationDetailsViewModel_Factory implements Factory<GroupConversationDetailsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<FileUploadUseCase> fileUploadUseCaseProvider;

  private final Provider<ObserveFileUploadUseCase> observeFileUploadUseCaseProvider;

  public GroupConversationDetailsViewModel_Factory(Provider<Application> applicationProvider, Provider<FileUploadUseCase> fileUploadUseCaseProvider, Provider<ObserveFileUploadUseCase> observeFileUploadUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.fileUploadUseCaseProvider = fileUploadUseCaseProvider;
    this.observeFileUploadUseCaseProvider = observeFileUploadUseCaseProvider;
  }

  @Override
  public GroupConversationDetailsViewModel get() {
    // No instance is kept, so each call constructs another view model.
    return newInstance(applicationProvider.get(), fileUploadUseCaseProvider.get(), observeFileUploadUseCaseProvider.get());
  }

  public static GroupConversationDetailsViewModel_Factory create(Provider<Application> applicationProvider, Provider<FileUploadUseCase> fileUploadUseCaseProvider, Provider<ObserveFileUploadUseCase> observeFileUploadUseCaseProvider) {
    return new GroupConversationDetailsViewModel_Factory(applicationProvider, fileUploadUseCaseProvider, observeFileUploadUseCaseProvider);
  }

  /**
   * Works on resolved values and needs no provider to build the view model.
   */
  public static GroupConversationDetailsViewModel newInstance(Application application, FileUploadUseCase fileUploadUseCase, ObserveFileUploadUseCase observeFileUploadUseCase) {
    return new GroupConversationDetailsViewModel(application, fileUploadUseCase, observeFileUploadUseCase);
  }
}
