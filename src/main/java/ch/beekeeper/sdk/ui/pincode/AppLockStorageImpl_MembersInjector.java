/*
 * Fills the feature flags, credentials and app preferences fields of an existing
 * AppLockStorageImpl from providers kept for the injector's lifetime. injectMembers reads each
 * provider once per call and writes the values in that order. The static setters are also called
 * by AppLockStorageImpl_Factory right after construction, without going through an instance of
 * this class.
 */
package ch.beekeeper.sdk.ui.pincode;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppLockStorageImpl_MembersInjector implements MembersInjector<AppLockStorageImpl> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Stores the providers without checking them; a null one fails only when injectMembers calls its
   * get().
   */
  public AppLockStorageImpl_MembersInjector(Provider<FeatureFlags> featureFlagsProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.credentialsProvider = credentialsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<AppLockStorageImpl> create(
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new AppLockStorageImpl_MembersInjector(featureFlagsProvider, credentialsProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(AppLockStorageImpl instance) {
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectCredentials(instance, credentialsProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  /**
   * Each setter is a plain field assignment with no validation, so calling it again replaces the
   * earlier value.
   */
  public static void injectFeatureFlags(AppLockStorageImpl instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectCredentials(AppLockStorageImpl instance,
      BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }

  public static void injectAppPreferences(AppLockStorageImpl instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
