/*
 * Builds PostEditorViewModel objects for a Dagger graph. It holds one javax.inject Provider for
 * each of the 25 constructor dependencies and resolves them only when an instance is asked for.
 * The constructor and the static create method just store those providers and never call them.
 * Each call to get pulls one value from every provider in a fixed order and hands them to
 * newInstance, which passes them to the view model constructor in the same positional order.
 * newInstance can also be called on its own with ready-made dependencies, which skips the
 * providers altogether.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels;

import android.app.Application;

import ch.beekeeper.sdk.core.analytics.domains.StreamsAnalytics;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.AddMediaToPostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.CreateOrUpdatePostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.DeletePostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetErrorSavingPostDialogUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetFailedMediaDialogUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetMediumTooBigDialogUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetOrCreatePostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetPostUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetRemoveMediumDialogUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveFileUploadFromPostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveMediumFromPostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveTooBigMediaFromPostDraftUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RetryUploadingFileUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.SavePostUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.GetStreamUseCase;
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.IsStreamAdminUseCase;
import ch.beekeeper.sdk.ui.services.upload.FileUploadService;
import ch.beekeeper.sdk.ui.usecases.dialog.GetDiscardWarningDialogUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory makes this class usable wherever a Provider of PostEditorViewModel
 * is expected. It keeps no cache of its own, so code that wants one shared view model must hold or
 * scope the result itself.
 */
public final class PostEditorViewModel_Factory implements Factory<PostEditorViewModel> {
  /**
   * Supplies the Application that becomes the first constructor argument. Like every field here,
   * it is final, assigned once in the constructor and read only inside get.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  /**
   * This provider and the ones that follow, through getStreamUseCaseProvider, feed the post,
   * draft, media, dialog and stream use cases. Their declaration order mirrors the constructor,
   * but only the argument order in get and newInstance decides which value reaches which
   * parameter.
   */
  private final Provider<GetDiscardWarningDialogUseCase> getDiscardWarningDialogUseCaseProvider;

  private final Provider<GetPostUseCase> getPostUseCaseProvider;

  private final Provider<GetOrCreatePostDraftUseCase> getOrCreatePostDraftUseCaseProvider;

  private final Provider<CreateOrUpdatePostDraftUseCase> createOrUpdatePostDraftUseCaseProvider;

  private final Provider<AddMediaToPostDraftUseCase> addMediaToPostDraftUseCaseProvider;

  private final Provider<RemoveMediumFromPostDraftUseCase> removeMediumFromPostDraftUseCaseProvider;

  private final Provider<RemoveFileUploadFromPostDraftUseCase> removeFileUploadFromPostDraftUseCaseProvider;

  /**
   * Each media-related use case gets its own provider, so get can resolve a new or shared instance
   * for every one of them independently, as that provider decides.
   */
  private final Provider<RemoveTooBigMediaFromPostDraftUseCase> removeTooBigMediaFromPostDraftUseCaseProvider;

  private final Provider<RetryUploadingFileUseCase> retryUploadingFileUseCaseProvider;

  private final Provider<GetRemoveMediumDialogUseCase> getRemoveMediumDialogUseCaseProvider;

  private final Provider<GetFailedMediaDialogUseCase> getFailedMediaDialogUseCaseProvider;

  private final Provider<GetErrorSavingPostDialogUseCase> getErrorSavingPostDialogUseCaseProvider;

  private final Provider<GetMediumTooBigDialogUseCase> getMediumTooBigDialogUseCaseProvider;

  private final Provider<DeletePostDraftUseCase> deletePostDraftUseCaseProvider;

  private final Provider<SavePostUseCase> savePostUseCaseProvider;

  private final Provider<IsStreamAdminUseCase> isStreamAdminUseCaseProvider;

  private final Provider<GetStreamUseCase> getStreamUseCaseProvider;

  /**
   * The field holds a Provider of SchedulerProvider, so schedulerProvider.get() yields the
   * SchedulerProvider instance itself. In newInstance, the parameter with this same name is
   * already that resolved instance, not a javax.inject Provider.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Resolves the nested FileUploadService.Starter type rather than FileUploadService, so the view
   * model receives only the starter object.
   */
  private final Provider<FileUploadService.Starter> uploadServiceStarterProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  /**
   * The two analytics providers come last and are resolved last in get, after every use case and
   * utility before them has been obtained.
   */
  private final Provider<SharingAnalytics> sharingAnalyticsProvider;

  private final Provider<StreamsAnalytics> streamsAnalyticsProvider;

  /**
   * Only references are stored here, with no null checks and no provider calls, so constructing
   * the factory has no effect on the graph. A null provider goes unnoticed until get dereferences
   * it and throws a NullPointerException.
   */
  public PostEditorViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<GetDiscardWarningDialogUseCase> getDiscardWarningDialogUseCaseProvider,
      Provider<GetPostUseCase> getPostUseCaseProvider,
      Provider<GetOrCreatePostDraftUseCase> getOrCreatePostDraftUseCaseProvider,
      Provider<CreateOrUpdatePostDraftUseCase> createOrUpdatePostDraftUseCaseProvider,
      Provider<AddMediaToPostDraftUseCase> addMediaToPostDraftUseCaseProvider,
      Provider<RemoveMediumFromPostDraftUseCase> removeMediumFromPostDraftUseCaseProvider,
      Provider<RemoveFileUploadFromPostDraftUseCase> removeFileUploadFromPostDraftUseCaseProvider,
      Provider<RemoveTooBigMediaFromPostDraftUseCase> removeTooBigMediaFromPostDraftUseCaseProvider,
      Provider<RetryUploadingFileUseCase> retryUploadingFileUseCaseProvider,
      Provider<GetRemoveMediumDialogUseCase> getRemoveMediumDialogUseCaseProvider,
      Provider<GetFailedMediaDialogUseCase> getFailedMediaDialogUseCaseProvider,
      Provider<GetErrorSavingPostDialogUseCase> getErrorSavingPostDialogUseCaseProvider,
      Provider<GetMediumTooBigDialogUseCase> getMediumTooBigDialogUseCaseProvider,
      Provider<DeletePostDraftUseCase> deletePostDraftUseCaseProvider,
      Provider<SavePostUseCase> savePostUseCaseProvider,
      Provider<IsStreamAdminUseCase> isStreamAdminUseCaseProvider,
      Provider<GetStreamUseCase> getStreamUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FileUploadService.Starter> uploadServiceStarterProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<SharingAnalytics> sharingAnalyticsProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider) {
    // The assignment order carries no meaning. Each field is read only through its name in get, so
    // reordering these lines changes nothing.
    this.applicationProvider = applicationProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.getDiscardWarningDialogUseCaseProvider = getDiscardWarningDialogUseCaseProvider;
    this.getPostUseCaseProvider = getPostUseCaseProvider;
    this.getOrCreatePostDraftUseCaseProvider = getOrCreatePostDraftUseCaseProvider;
    this.createOrUpdatePostDraftUseCaseProvider = createOrUpdatePostDraftUseCaseProvider;
    this.addMediaToPostDraftUseCaseProvider = addMediaToPostDraftUseCaseProvider;
    this.removeMediumFromPostDraftUseCaseProvider = removeMediumFromPostDraftUseCaseProvider;
    this.removeFileUploadFromPostDraftUseCaseProvider = removeFileUploadFromPostDraftUseCaseProvider;
    this.removeTooBigMediaFromPostDraftUseCaseProvider = removeTooBigMediaFromPostDraftUseCaseProvider;
    this.retryUploadingFileUseCaseProvider = retryUploadingFileUseCaseProvider;
    this.getRemoveMediumDialogUseCaseProvider = getRemoveMediumDialogUseCaseProvider;
    this.getFailedMediaDialogUseCaseProvider = getFailedMediaDialogUseCaseProvider;
    this.getErrorSavingPostDialogUseCaseProvider = getErrorSavingPostDialogUseCaseProvider;
    this.getMediumTooBigDialogUseCaseProvider = getMediumTooBigDialogUseCaseProvider;
    this.deletePostDraftUseCaseProvider = deletePostDraftUseCaseProvider;
    this.savePostUseCaseProvider = savePostUseCaseProvider;
    this.isStreamAdminUseCaseProvider = isStreamAdminUseCaseProvider;
    this.getStreamUseCaseProvider = getStreamUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
    this.uploadServiceStarterProvider = uploadServiceStarterProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.sharingAnalyticsProvider = sharingAnalyticsProvider;
    this.streamsAnalyticsProvider = streamsAnalyticsProvider;
  }

  /**
   * Every call creates a separate view model, because newInstance always uses new. For example,
   * two calls to get return two distinct PostEditorViewModel objects, which may still share one
   * FeatureFlags if its provider returns the same object each time.
   */
  @Override
  public PostEditorViewModel get() {
    // Java evaluates these arguments left to right, so the providers are called from
    // applicationProvider through streamsAnalyticsProvider. If any provider throws, the later
    // providers are not called and no view model is built.
    return newInstance(applicationProvider.get(), featureFlagsProvider.get(), getDiscardWarningDialogUseCaseProvider.get(), getPostUseCaseProvider.get(), getOrCreatePostDraftUseCaseProvider.get(), createOrUpdatePostDraftUseCaseProvider.get(), addMediaToPostDraftUseCaseProvider.get(), removeMediumFromPostDraftUseCaseProvider.get(), removeFileUploadFromPostDraftUseCaseProvider.get(), removeTooBigMediaFromPostDraftUseCaseProvider.get(), retryUploadingFileUseCaseProvider.get(), getRemoveMediumDialogUseCaseProvider.get(), getFailedMediaDialogUseCaseProvider.get(), getErrorSavingPostDialogUseCaseProvider.get(), getMediumTooBigDialogUseCaseProvider.get(), deletePostDraftUseCaseProvider.get(), savePostUseCaseProvider.get(), isStreamAdminUseCaseProvider.get(), getStreamUseCaseProvider.get(), schedulerProvider.get(), uploadServiceStarterProvider.get(), userPreferencesProvider.get(), fileUtilsProvider.get(), sharingAnalyticsProvider.get(), streamsAnalyticsProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same 25 providers in the same order. It
   * returns a new factory on every call, so two create calls with identical providers give two
   * independent factories that still share those providers.
   */
  public static PostEditorViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<GetDiscardWarningDialogUseCase> getDiscardWarningDialogUseCaseProvider,
      Provider<GetPostUseCase> getPostUseCaseProvider,
      Provider<GetOrCreatePostDraftUseCase> getOrCreatePostDraftUseCaseProvider,
      Provider<CreateOrUpdatePostDraftUseCase> createOrUpdatePostDraftUseCaseProvider,
      Provider<AddMediaToPostDraftUseCase> addMediaToPostDraftUseCaseProvider,
      Provider<RemoveMediumFromPostDraftUseCase> removeMediumFromPostDraftUseCaseProvider,
      Provider<RemoveFileUploadFromPostDraftUseCase> removeFileUploadFromPostDraftUseCaseProvider,
      Provider<RemoveTooBigMediaFromPostDraftUseCase> removeTooBigMediaFromPostDraftUseCaseProvider,
      Provider<RetryUploadingFileUseCase> retryUploadingFileUseCaseProvider,
      Provider<GetRemoveMediumDialogUseCase> getRemoveMediumDialogUseCaseProvider,
      Provider<GetFailedMediaDialogUseCase> getFailedMediaDialogUseCaseProvider,
      Provider<GetErrorSavingPostDialogUseCase> getErrorSavingPostDialogUseCaseProvider,
      Provider<GetMediumTooBigDialogUseCase> getMediumTooBigDialogUseCaseProvider,
      Provider<DeletePostDraftUseCase> deletePostDraftUseCaseProvider,
      Provider<SavePostUseCase> savePostUseCaseProvider,
      Provider<IsStreamAdminUseCase> isStreamAdminUseCaseProvider,
      Provider<GetStreamUseCase> getStreamUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FileUploadService.Starter> uploadServiceStarterProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<SharingAnalytics> sharingAnalyticsProvider,
      Provider<StreamsAnalytics> streamsAnalyticsProvider) {
    // Forwards the arguments unchanged. Keeping this list in step with the constructor's parameter
    // order is what lets create and the constructor be used interchangeably.
    return new PostEditorViewModel_Factory(applicationProvider, featureFlagsProvider, getDiscardWarningDialogUseCaseProvider, getPostUseCaseProvider, getOrCreatePostDraftUseCaseProvider, createOrUpdatePostDraftUseCaseProvider, addMediaToPostDraftUseCaseProvider, removeMediumFromPostDraftUseCaseProvider, removeFileUploadFromPostDraftUseCaseProvider, removeTooBigMediaFromPostDraftUseCaseProvider, retryUploadingFileUseCaseProvider, getRemoveMediumDialogUseCaseProvider, getFailedMediaDialogUseCaseProvider, getErrorSavingPostDialogUseCaseProvider, getMediumTooBigDialogUseCaseProvider, deletePostDraftUseCaseProvider, savePostUseCaseProvider, isStreamAdminUseCaseProvider, getStreamUseCaseProvider, schedulerProvider, uploadServiceStarterProvider, userPreferencesProvider, fileUtilsProvider, sharingAnalyticsProvider, streamsAnalyticsProvider);
  }

  /**
   * Builds a view model directly from resolved dependencies and calls no provider. Code that
   * already holds the objects, such as other wiring or tests, can use it without wrapping each
   * value in a Provider.
   */
  public static PostEditorViewModel newInstance(Application application, FeatureFlags featureFlags,
      GetDiscardWarningDialogUseCase getDiscardWarningDialogUseCase, GetPostUseCase getPostUseCase,
      GetOrCreatePostDraftUseCase getOrCreatePostDraftUseCase,
      CreateOrUpdatePostDraftUseCase createOrUpdatePostDraftUseCase,
      AddMediaToPostDraftUseCase addMediaToPostDraftUseCase,
      RemoveMediumFromPostDraftUseCase removeMediumFromPostDraftUseCase,
      RemoveFileUploadFromPostDraftUseCase removeFileUploadFromPostDraftUseCase,
      RemoveTooBigMediaFromPostDraftUseCase removeTooBigMediaFromPostDraftUseCase,
      RetryUploadingFileUseCase retryUploadingFileUseCase,
      GetRemoveMediumDialogUseCase getRemoveMediumDialogUseCase,
      GetFailedMediaDialogUseCase getFailedMediaDialogUseCase,
      GetErrorSavingPostDialogUseCase getErrorSavingPostDialogUseCase,
      GetMediumTooBigDialogUseCase getMediumTooBigDialogUseCase,
      DeletePostDraftUseCase deletePostDraftUseCase, SavePostUseCase savePostUseCase,
      IsStreamAdminUseCase isStreamAdminUseCase, GetStreamUseCase getStreamUseCase,
      SchedulerProvider schedulerProvider, FileUploadService.Starter uploadServiceStarter,
      UserPreferences userPreferences, FileUtils fileUtils,
      SharingAnalytics sharingAnalytics, StreamsAnalytics streamsAnalytics) {
    // Passes the arguments in exactly the order declared above. Adding a dependency to
    // PostEditorViewModel therefore needs a new field, a matching constructor and create
    // parameter, a provider call in get and a parameter here, each in the same position. Otherwise
    // the call below either fails to compile or, if two declared types are assignable to each
    // other, silently hands a value to the wrong parameter.
    return new PostEditorViewModel(application, featureFlags, getDiscardWarningDialogUseCase, getPostUseCase, getOrCreatePostDraftUseCase, createOrUpdatePostDraftUseCase, addMediaToPostDraftUseCase, removeMediumFromPostDraftUseCase, removeFileUploadFromPostDraftUseCase, removeTooBigMediaFromPostDraftUseCase, retryUploadingFileUseCase, getRemoveMediumDialogUseCase, getFailedMediaDialogUseCase, getErrorSavingPostDialogUseCase, getMediumTooBigDialogUseCase, deletePostDraftUseCase, savePostUseCase, isStreamAdminUseCase, getStreamUseCase, schedulerProvider, uploadServiceStarter, userPreferences, fileUtils, sharingAnalytics, streamsAnalytics);
  }
}
