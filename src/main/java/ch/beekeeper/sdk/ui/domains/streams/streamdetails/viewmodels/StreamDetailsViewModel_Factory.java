/*
 * Assembles StreamDetailsViewModel instances from four Providers: the Android Application, the
 * stream repository, and the two stream-details use cases. Each get() pulls one value from every
 * provider and forwards them, in constructor order, to newInstance, which calls the view model
 * constructor. Factory extends Provider, so the use case providers can themselves be factories
 * such as ChangeStreamSubscriptionUseCase_Factory and UpdateStreamIfNeededUseCase_Factory, and one
 * get() here may then build a small tree of objects.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewmodels;

import android.app.Application;

import ch.beekeeper.sdk.core.domains.streams.StreamRepository;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.ChangeStreamSubscriptionUseCase;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.UpdateStreamIfNeededUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamDetailsViewModel_Factory implements Factory<StreamDetailsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<StreamRepository> streamRepositoryProvider;

  private final Provider<ChangeStreamSubscriptionUseCase> changeStreamSubscriptionUseCaseProvider;

  private final Provider<UpdateStreamIfNeededUseCase> updateStreamIfNeededUseCaseProvider;

  /**
   * Only stores the providers; no dependency is requested until get() runs.
   */
  public StreamDetailsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<StreamRepository> streamRepositoryProvider,
      Provider<ChangeStreamSubscriptionUseCase> changeStreamSubscriptionUseCaseProvider,
      Provider<UpdateStreamIfNeededUseCase> updateStreamIfNeededUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.streamRepositoryProvider = streamRepositoryProvider;
    this.changeStreamSubscriptionUseCaseProvider = changeStreamSubscriptionUseCaseProvider;
    this.updateStreamIfNeededUseCaseProvider = updateStreamIfNeededUseCaseProvider;
  }

  @Override
  public StreamDetailsViewModel get() {
    // The argument order must match the StreamDetailsViewModel constructor: application,
    // repository, subscription use case, update use case. Each call creates a new view model, so
    // keeping one per screen is left to whatever holds the result.
    return newInstance(applicationProvider.get(), streamRepositoryProvider.get(), changeStreamSubscriptionUseCaseProvider.get(), updateStreamIfNeededUseCaseProvider.get());
  }

  public static StreamDetailsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<StreamRepository> streamRepositoryProvider,
      Provider<ChangeStreamSubscriptionUseCase> changeStreamSubscriptionUseCaseProvider,
      Provider<UpdateStreamIfNeededUseCase> updateStreamIfNeededUseCaseProvider) {
    return new StreamDetailsViewModel_Factory(applicationProvider, streamRepositoryProvider, changeStreamSubscriptionUseCaseProvider, updateStreamIfNeededUseCaseProvider);
  }

  /**
   * Skips the providers entirely, so a caller that already holds the four dependencies can build
   * the view model directly.
   */
  public static StreamDetailsViewModel newInstance(Application application,
      StreamRepository streamRepository,
      ChangeStreamSubscriptionUseCase changeStreamSubscriptionUseCase,
      UpdateStreamIfNeededUseCase updateStreamIfNeededUseCase) {
    return new StreamDetailsViewModel(application, streamRepository, changeStreamSubscriptionUseCase, updateStreamIfNeededUseCase);
  }
}
