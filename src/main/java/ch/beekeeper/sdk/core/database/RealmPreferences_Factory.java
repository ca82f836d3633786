/*
 * Builds a RealmPreferences from the Context supplied by its provider, creating a new object on
 * every get() call.
 */
package ch.beekeeper.sdk.core.database;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealmPreferences_Factory implements Factory<RealmPreferences> {
  private final Provider<Context> contextProvider;

  public RealmPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RealmPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static RealmPreferences_Factory create(Provider<Context> contextProvider) {
    return new RealmPreferences_Factory(contextProvider);
  }

  public static RealmPreferences newInstance(Context context) {
    // No null check is applied, because a constructor cannot return null.
    return new RealmPreferences(context);
  }
}
