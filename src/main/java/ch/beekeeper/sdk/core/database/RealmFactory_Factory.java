/*
 * Creates a new RealmFactory around the Context taken from its provider, building one per get()
 * call.
 */
package ch.beekeeper.sdk.core.database;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealmFactory_Factory implements Factory<RealmFactory> {
  private final Provider<Context> contextProvider;

  public RealmFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RealmFactory get() {
    return newInstance(contextProvider.get());
  }

  public static RealmFactory_Factory create(Provider<Context> contextProvider) {
    return new RealmFactory_Factory(contextProvider);
  }

  public static RealmFactory newInstance(Context context) {
    // newInstance lets callers build a RealmFactory from a Context they already hold, without
    // needing a provider.
    return new RealmFactory(context);
  }
}
