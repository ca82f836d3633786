/*
 * Supplies GroupChatCreationViewModel objects through Dagger's Factory interface. Eight providers
 * are kept from construction and read only when get() runs. get() then forwards their values, in
 * constructor order, to newInstance. One of them yields the CreateGroupChatUseCase. Because a
 * Dagger Factory is itself a Provider, CreateGroupChatUseCase_Factory above is one type that can
 * fill that role.
 */
package ch.beekeeper.features.chat.ui.groupcreation.viewmodels;

import android.app.Application;

import ch.beekeeper.features.chat.ui.groupcreation.usecases.CreateGroupChatUseCase;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfileListItemsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupChatCreationViewModel_Factory implements Factory<GroupChatCreationViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * The use case this provider yields is resolved afresh at each get() call, so its own
   * dependencies are looked up again at that point too, following their bindings.
   */
  private final Provider<CreateGroupChatUseCase> createGroupChatUseCaseProvider;

  private final Provider<FileUploadUseCase> fileUploadUseCaseProvider;

  private final Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider;

  private final Provider<ProfileListItemsMapper> profileListItemsMapperProvider;

  /**
   * The name reads like the provider itself, but it holds a Provider of SchedulerProvider. Its
   * get() call therefore yields a SchedulerProvider object that the view model receives, not a
   * scheduler.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public GroupChatCreationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CreateGroupChatUseCase> createGroupChatUseCaseProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider,
      Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider,
      Provider<ProfileListItemsMapper> profileListItemsMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.createGroupChatUseCaseProvider = createGroupChatUseCaseProvider;
    this.fileUploadUseCaseProvider = fileUploadUseCaseProvider;
    this.simpleProfileLookupUseCaseProvider = simpleProfileLookupUseCaseProvider;
    this.profileListItemsMapperProvider = profileListItemsMapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GroupChatCreationViewModel get() {
    // Every call builds a new view model and reads all eight providers in argument order. Whether
    // objects are shared between view models depends on each provider's binding.
    return newInstance(applicationProvider.get(), preferencesProvider.get(), profileRepositoryProvider.get(), createGroupChatUseCaseProvider.get(), fileUploadUseCaseProvider.get(), simpleProfileLookupUseCaseProvider.get(), profileListItemsMapperProvider.get(), schedulerProvider.get());
  }

  public static GroupChatCreationViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<UserPreferences> preferencesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CreateGroupChatUseCase> createGroupChatUseCaseProvider,
      Provider<FileUploadUseCase> fileUploadUseCaseProvider,
      Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider,
      Provider<ProfileListItemsMapper> profileListItemsMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Equivalent to calling the constructor. The eight providers must be passed in the same order
    // as the constructor parameters, which the distinct generic types enforce.
    return new GroupChatCreationViewModel_Factory(applicationProvider, preferencesProvider, profileRepositoryProvider, createGroupChatUseCaseProvider, fileUploadUseCaseProvider, simpleProfileLookupUseCaseProvider, profileListItemsMapperProvider, schedulerProvider);
  }

  public static GroupChatCreationViewModel newInstance(Application application,
      UserPreferences preferences, ProfileRepository profileRepository,
      CreateGroupChatUseCase createGroupChatUseCase, FileUploadUseCase fileUploadUseCase,
      SimpleProfileLookupUseCase simpleProfileLookupUseCase,
      ProfileListItemsMapper profileListItemsMapper, SchedulerProvider schedulerProvider) {
    // Lets a caller that already holds all eight objects build the view model without any
    // provider.
    return new GroupChatCreationViewModel(application, preferences, profileRepository, createGroupChatUseCase, fileUploadUseCase, simpleProfileLookupUseCase, profileListItemsMapper, schedulerProvider);
  }
}
