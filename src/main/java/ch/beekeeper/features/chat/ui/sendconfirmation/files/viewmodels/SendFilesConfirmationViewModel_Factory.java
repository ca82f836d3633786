/*
 * Creates SendFilesConfirmationViewModel objects from five providers: the Application, an
 * UpdateFilesListUseCase, a MessageLengthValidator, a ChatMetaLookupUseCase and a
 * ReplyingStateManager. get() resolves each one and passes them to newInstance, which calls the
 * view model constructor, so each get() gives a fresh view model. Nothing is resolved before
 * get(), so the factory can exist before its dependencies can be built.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.files.viewmodels;

import android.app.Application;

import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase;
import ch.beekeeper.features.chat.ui.chat.utils.ReplyingStateManager;
import ch.beekeeper.features.chat.ui.chat.validator.MessageLengthValidator;
import ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases.UpdateFilesListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendFilesConfirmationViewModel_Factory implements Factory<SendFilesConfirmationViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UpdateFilesListUseCase> updateFilesListUseCaseProvider;

  private final Provider<MessageLengthValidator> messageLengthValidatorProvider;

  private final Provider<ChatMetaLookupUseCase> chatMetaLookupUseCaseProvider;

  /**
   * The ReplyingStateManager is obtained on each get(). Whether two view models see the same
   * manager, and so share its state, depends on the provider's scope.
   */
  private final Provider<ReplyingStateManager> replyingStateManagerProvider;

  /**
   * Stores the providers without resolving them or checking them for null, so a bad binding first
   * surfaces as a failure in get().
   */
  public SendFilesConfirmationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UpdateFilesListUseCase> updateFilesListUseCaseProvider,
      Provider<MessageLengthValidator> messageLengthValidatorProvider,
      Provider<ChatMetaLookupUseCase> chatMetaLookupUseCaseProvider,
      Provider<ReplyingStateManager> replyingStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.updateFilesListUseCaseProvider = updateFilesListUseCaseProvider;
    this.messageLengthValidatorProvider = messageLengthValidatorProvider;
    this.chatMetaLookupUseCaseProvider = chatMetaLookupUseCaseProvider;
    this.replyingStateManagerProvider = replyingStateManagerProvider;
  }

  @Override
  public SendFilesConfirmationViewModel get() {
    // Five provider calls run in argument order, followed by one constructor call. An exception
    // from any provider stops the build before the view model exists.
    return newInstance(applicationProvider.get(), updateFilesListUseCaseProvider.get(), messageLengthValidatorProvider.get(), chatMetaLookupUseCaseProvider.get(), replyingStateManagerProvider.get());
  }

  public static SendFilesConfirmationViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<UpdateFilesListUseCase> updateFilesListUseCaseProvider,
      Provider<MessageLengthValidator> messageLengthValidatorProvider,
      Provider<ChatMetaLookupUseCase> chatMetaLookupUseCaseProvider,
      Provider<ReplyingStateManager> replyingStateManagerProvider) {
    return new SendFilesConfirmationViewModel_Factory(applicationProvider, updateFilesListUseCaseProvider, messageLengthValidatorProvider, chatMetaLookupUseCaseProvider, replyingStateManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold the five dependencies. The parameter
   * order mirrors the view model constructor, and all five types differ, so a misordered call does
   * not compile.
   */
  public static SendFilesConfirmationViewModel newInstance(Application application,
      UpdateFilesListUseCase updateFilesListUseCase,
      MessageLengthValidator messageLengthValidator,
      ChatMetaLookupUseCase chatMetaLookupUseCase, ReplyingStateManager replyingStateManager) {
    return new SendFilesConfirmationViewModel(application, updateFilesListUseCase, messageLengthValidator, chatMetaLookupUseCase, replyingStateManager);
  }
}
