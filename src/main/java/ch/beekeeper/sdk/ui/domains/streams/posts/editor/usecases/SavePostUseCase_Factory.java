/*
 * Builds SavePostUseCase objects from three Providers: the post repository, the scheduler source
 * and the streams analytics. get resolves all three when it is called and hands them to
 * newInstance, which calls the constructor in that same order. create only wraps the Providers
 * without reading them.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.sdk.core.analytics.domains.StreamsAnalytics;
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavePostUseCase_Factory implements Factory<SavePostUseCase> {
  private final Provider<PostRepository> postRepositoryProvider;

  /**
   * The name is schedulerProvider because the field holds a Provider of SchedulerProvider. Calling
   * get on it returns the SchedulerProvider itself, not a scheduler.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<StreamsAnalytics> streamsAnalyticsProvider;

  public SavePostUseCase_Factory(Provider<PostRepository> postRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.streamsAnalyticsProvider = streamsAnalyticsProvider;
  }

  @Override
  public SavePostUseCase get() {
    // Each call yields a new SavePostUseCase, and the three dependencies are read left to right.
    return newInstance(postRepositoryProvider.get(), schedulerProvider.get(), streamsAnalyticsProvider.get());
  }

  public static SavePostUseCase_Factory create(Provider<PostRepository> postRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider) {
    return new SavePostUseCase_Factory(postRepositoryProvider, schedulerProvider, streamsAnalyticsProvider);
  }

  public static SavePostUseCase newInstance(PostRepository postRepository,
      SchedulerProvider schedulerProvider, StreamsAnalytics streamsAnalytics) {
    return new SavePostUseCase(postRepository, schedulerProvider, streamsAnalytics);
  }
}
