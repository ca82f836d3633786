/*
 * Builds SendPhotoConfirmationViewModel objects for Dagger by pulling one value from each of six
 * injected providers and passing them to the view model's constructor. The public constructor or
 * the static create method stores the providers. Later, get resolves them and delegates to
 * newInstance, the only place that calls the view model constructor. Nothing is cached, so each
 * get call yields a separate view model.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.photos.viewmodels;

import android.app.Application;

import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase;
import ch.beekeeper.features.chat.ui.chat.utils.ReplyingStateManager;
import ch.beekeeper.features.chat.ui.chat.validator.MessageLengthValidator;
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.usecases.UpdateActivePreviewUseCase;
import ch.beekeeper.features.chat.ui.sendconfirmation.photos.usecases.UpdatePhotosListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendPhotoConfirmationViewModel_Factory implements Factory<SendPhotoConfirmationViewModel> {
  /**
   * Held unresolved and called again on every get, so whether the Application is shared depends on
   * the binding behind this provider, not on this class.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UpdatePhotosListUseCase> updatePhotosListUseCaseProvider;

  private final Provider<UpdateActivePreviewUseCase> updateActivePreviewUseCaseProvider;

  private final Provider<MessageLengthValidator> messageLengthValidatorProvider;

  private final Provider<ChatMetaLookupUseCase> chatMetaLookupUseCaseProvider;

  private final Provider<ReplyingStateManager> replyingStateManagerProvider;

  public SendPhotoConfirmationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UpdatePhotosListUseCase> updatePhotosListUseCaseProvider,
      Provider<UpdateActivePreviewUseCase> updateActivePreviewUseCaseProvider,
      Provider<MessageLengthValidator> messageLengthValidatorProvider,
      Provider<ChatMetaLookupUseCase> chatMetaLookupUseCaseProvider,
      Provider<ReplyingStateManager> replyingStateManagerProvider) {
    // These assignments only store the providers; none is called or null-checked here, so a null
    // provider shows up as a NullPointerException on the first get, not at construction.
    this.applicationProvider = applicationProvider;
    this.updatePhotosListUseCaseProvider = updatePhotosListUseCaseProvider;
    this.updateActivePreviewUseCaseProvider = updateActivePreviewUseCaseProvider;
    this.messageLengthValidatorProvider = messageLengthValidatorProvider;
    this.chatMetaLookupUseCaseProvider = chatMetaLookupUseCaseProvider;
    this.replyingStateManagerProvider = replyingStateManagerProvider;
  }

  @Override
  public SendPhotoConfirmationViewModel get() {
    // Java evaluates arguments left to right, so the six providers are resolved in constructor
    // order, from application to replying-state manager. A provider that throws stops the later
    // ones from being called.
    return newInstance(applicationProvider.get(), updatePhotosListUseCaseProvider.get(), updateActivePreviewUseCaseProvider.get(), messageLengthValidatorProvider.get(), chatMetaLookupUseCaseProvider.get(), replyingStateManagerProvider.get());
  }

  public static SendPhotoConfirmationViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<UpdatePhotosListUseCase> updatePhotosListUseCaseProvider,
      Provider<UpdateActivePreviewUseCase> updateActivePreviewUseCaseProvider,
      Provider<MessageLengthValidator> messageLengthValidatorProvider,
      Provider<ChatMetaLookupUseCase> chatMetaLookupUseCaseProvider,
      Provider<ReplyingStateManager> replyingStateManagerProvider) {
    // Gives the same result as the public constructor, as a static entry point with an identical
    // parameter order.
    return new SendPhotoConfirmationViewModel_Factory(applicationProvider, updatePhotosListUseCaseProvider, updateActivePreviewUseCaseProvider, messageLengthValidatorProvider, chatMetaLookupUseCaseProvider, replyingStateManagerProvider);
  }

  public static SendPhotoConfirmationViewModel newInstance(Application application,
      UpdatePhotosListUseCase updatePhotosListUseCase,
      UpdateActivePreviewUseCase updateActivePreviewUseCase,
      MessageLengthValidator messageLengthValidator, ChatMetaLookupUseCase chatMetaLookupUseCase,
      ReplyingStateManager replyingStateManager) {
    // The argument order must match the view model constructor; all six types differ, so swapping
    // two arguments fails to compile rather than wiring the wrong dependency.
    return new SendPhotoConfirmationViewModel(application, updatePhotosListUseCase, updateActivePreviewUseCase, messageLengthValidator, chatMetaLookupUseCase, replyingStateManager);
  }
}
