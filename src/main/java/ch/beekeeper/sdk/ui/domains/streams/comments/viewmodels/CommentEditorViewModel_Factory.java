/*
 * Builds CommentEditorViewModel objects from four providers: the Android application, the comment
 * repository, stream analytics and the discard-warning dialog use case. get() resolves all four
 * and hands them to newInstance, which calls the view model constructor in that fixed order.
 * create is the static way to wrap the providers, and the factory keeps no view model between
 * calls.
 */
package ch.beekeeper.sdk.ui.domains.streams.comments.viewmodels;

import android.app.Application;

import ch.beekeeper.sdk.core.analytics.domains.StreamsAnalytics;
import ch.beekeeper.sdk.core.domains.streams.comments.CommentRepository;
import ch.beekeeper.sdk.ui.usecases.dialog.GetDiscardWarningDialogUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentEditorViewModel_Factory implements Factory<CommentEditorViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<StreamsAnalytics> streamsAnalyticsProvider;

  private final Provider<GetDiscardWarningDialogUseCase> getDiscardWarningDialogUseCaseProvider;

  public CommentEditorViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider,
      Provider<GetDiscardWarningDialogUseCase> getDiscardWarningDialogUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.streamsAnalyticsProvider = streamsAnalyticsProvider;
    this.getDiscardWarningDialogUseCaseProvider = getDiscardWarningDialogUseCaseProvider;
  }

  /**
   * Each call resolves every provider again and returns a new view model, so two calls give two
   * distinct view models. Whether they share a repository or analytics object depends on how those
   * providers are scoped.
   */
  @Override
  public CommentEditorViewModel get() {
    return newInstance(applicationProvider.get(), commentRepositoryProvider.get(), streamsAnalyticsProvider.get(), getDiscardWarningDialogUseCaseProvider.get());
  }

  public static CommentEditorViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider,
      Provider<GetDiscardWarningDialogUseCase> getDiscardWarningDialogUseCaseProvider) {
    return new CommentEditorViewModel_Factory(applicationProvider, commentRepositoryProvider, streamsAnalyticsProvider, getDiscardWarningDialogUseCaseProvider);
  }

  /**
   * Lets code that already holds the four dependencies build the view model without providers. The
   * argument order must stay in step with the constructor's.
   */
  public static CommentEditorViewModel newInstance(Application application,
      CommentRepository commentRepository, StreamsAnalytics streamsAnalytics,
      GetDiscardWarningDialogUseCase getDiscardWarningDialogUseCase) {
    return new CommentEditorViewModel(application, commentRepository, streamsAnalytics, getDiscardWarningDialogUseCase);
  }
}
