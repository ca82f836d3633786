/*
 * Fills the dependency fields of a ConversationFragment from eleven Providers that are handed in
 * at construction and kept in final fields. Each injectMembers call takes one value from each
 * Provider and writes it into the fragment. The six fields shared with other fragments are set
 * first, through BaseFragment_MembersInjector. The five fields belonging to this fragment are set
 * afterwards, through the public static setters at the bottom. The providers are the only state
 * and are never reassigned, so one injector can be reused for any number of fragment instances.
 */
package ch.beekeeper.sdk.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.domains.LegacyChatAnalytics;
import ch.beekeeper.sdk.core.database.DraftsDatabase;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.file.FileUtils;
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversationFragment_MembersInjector implements MembersInjector<ConversationFragment> {
  // This and the next five providers feed fields that BaseFragment_MembersInjector writes, not
  // this class.
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // This and the next four providers feed the fields that only this class's static setters write.
  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  private final Provider<DraftsDatabase> draftsProvider;

  private final Provider<LegacyChatAnalytics> chatAnalyticsProvider;

  private final Provider<SharingAnalytics> sharingAnalyticsProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  // Stores the providers as given, with no null check. A null provider fails only later, as a
  // NullPointerException on get() inside injectMembers.
  public ConversationFragment_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<DraftsDatabase> draftsProvider,
      Provider<LegacyChatAnalytics> chatAnalyticsProvider,
      Provider<SharingAnalytics> sharingAnalyticsProvider,
      Provider<FileUtils> fileUtilsProvider) {
    this.colorsProvider = colorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.networkProvider = networkProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
    this.draftsProvider = draftsProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
    this.sharingAnalyticsProvider = sharingAnalyticsProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  // Static factory with the same argument order as the constructor; it returns a new injector on
  // every call.
  public static MembersInjector<ConversationFragment> create(
      Provider<BeekeeperColors> colorsProvider,
      Provider<UserPreferences> preferencesProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> networkProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<DraftsDatabase> draftsProvider, Provider<LegacyChatAnalytics> chatAnalyticsProvider,
      Provider<SharingAnalytics> sharingAnalyticsProvider, Provider<FileUtils> fileUtilsProvider) {
    return new ConversationFragment_MembersInjector(colorsProvider, preferencesProvider, featureFlagsProvider, networkProvider, errorHandlerProvider, viewModelFactoryProvider, pushNotificationHandlerProvider, draftsProvider, chatAnalyticsProvider, sharingAnalyticsProvider, fileUtilsProvider);
  }

  // Calls get() once per provider on every injection, so whether two fragments share a value
  // depends on each Provider's binding. If a get() throws partway, the fields already written stay
  // set and the later ones are left unassigned.
  @Override
  public void injectMembers(ConversationFragment instance) {
    BaseFragment_MembersInjector.injectColors(instance, colorsProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseFragment_MembersInjector.injectNetwork(instance, networkProvider.get());
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Base-class fields are all set by this point; the remaining calls use this class's own
    // setters.
    injectPushNotificationHandler(instance, pushNotificationHandlerProvider.get());
    injectDrafts(instance, draftsProvider.get());
    injectChatAnalytics(instance, chatAnalyticsProvider.get());
    injectSharingAnalytics(instance, sharingAnalyticsProvider.get());
    injectFileUtils(instance, fileUtilsProvider.get());
  }

  // Assigns the field directly, so the field must be visible from this package; the value is not
  // checked, and null is stored as is.
  public static void injectPushNotificationHandler(ConversationFragment instance,
      PushNotificationHandler pushNotificationHandler) {
    instance.pushNotificationHandler = pushNotificationHandler;
  }

  // Plain assignment; any earlier value of drafts is overwritten.
  public static void injectDrafts(ConversationFragment instance, DraftsDatabase drafts) {
    instance.drafts = drafts;
  }

  // Also used indirectly by injectMembers; it takes a ready value, so callers can set the field
  // without a Provider.
  public static void injectChatAnalytics(ConversationFragment instance,
      LegacyChatAnalytics chatAnalytics) {
    instance.chatAnalytics = chatAnalytics;
  }

  public static void injectSharingAnalytics(ConversationFragment instance,
      SharingAnalytics sharingAnalytics) {
    instance.sharingAnalytics = sharingAnalytics;
  }

  // Last setter in the injection order; it runs only if every earlier get() succeeded.
  public static void injectFileUtils(ConversationFragment instance, FileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }
}
