/*
 * Builds a BeekeeperColors for Dagger by taking a Context and a UserPreferences from the two
 * stored providers and passing both to the constructor. create only wraps the providers, and
 * newInstance lets a caller build one directly from values it already has.
 */
package ch.beekeeper.sdk.ui.config;

import android.content.Context;

import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeekeeperColors_Factory implements Factory<BeekeeperColors> {
  private final Provider<Context> contextProvider;

  private final Provider<UserPreferences> preferencesProvider;

  public BeekeeperColors_Factory(Provider<Context> contextProvider,
      Provider<UserPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BeekeeperColors get() {
    // Every call constructs a new BeekeeperColors and asks both providers again, context first.
    // Whether those inputs are shared between calls depends on how the providers are bound, not on
    // this factory.
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static BeekeeperColors_Factory create(Provider<Context> contextProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new BeekeeperColors_Factory(contextProvider, preferencesProvider);
  }

  public static BeekeeperColors newInstance(Context context, UserPreferences preferences) {
    return new BeekeeperColors(context, preferences);
  }
}
