/*
 * Creates AppLockStorageImpl objects in two stages. First the constructor receives only the
 * Context. Then the feature flags, credentials and app preferences fields are filled by
 * AppLockStorageImpl_MembersInjector's static setters. Each get() builds a new instance from fresh
 * provider values.
 */
package ch.beekeeper.sdk.ui.pincode;

import android.content.Context;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLockStorageImpl_Factory implements Factory<AppLockStorageImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public AppLockStorageImpl_Factory(Provider<Context> contextProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<BeekeeperCredentials> credentialsProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.credentialsProvider = credentialsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public AppLockStorageImpl get() {
    // The object exists before these fields are set, so the AppLockStorageImpl constructor sees
    // the three fields still at their default null and must not rely on them.
    AppLockStorageImpl instance = newInstance(contextProvider.get());
    AppLockStorageImpl_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    AppLockStorageImpl_MembersInjector.injectCredentials(instance, credentialsProvider.get());
    AppLockStorageImpl_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    return instance;
  }

  public static AppLockStorageImpl_Factory create(Provider<Context> contextProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<BeekeeperCredentials> credentialsProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new AppLockStorageImpl_Factory(contextProvider, featureFlagsProvider, credentialsProvider, appPreferencesProvider);
  }

  /**
   * Returns an object with only the Context applied, so any caller using this directly must set
   * the three injected fields itself.
   */
  public static AppLockStorageImpl newInstance(Context context) {
    return new AppLockStorageImpl(context);
  }
}
