/*
 * A Dagger factory that builds an AppPreferences. The constructor and create() only store the
 * Context provider. Each get() takes a Context from that provider and passes it to newInstance,
 * which constructs a new AppPreferences.
 */
package ch.beekeeper.sdk.core.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new AppPreferences around the supplied Context on each get().
 */
public final class AppPreferences_Factory implements Factory<AppPreferences> {
  private final Provider<Context> contextProvider;

  public AppPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static AppPreferences_Factory create(Provider<Context> contextProvider) {
    return new AppPreferences_Factory(contextProvider);
  }

  public static AppPreferences newInstance(Context context) {
    return new AppPreferences(context);
  }
}
