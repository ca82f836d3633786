/*
 * Creates RealmTransactionHandler objects from a Context: get() takes the Context from its
 * provider and delegates to newInstance, which calls the constructor.
 */
package ch.beekeeper.sdk.core.database;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealmTransactionHandler_Factory implements Factory<RealmTransactionHandler> {
  private final Provider<Context> contextProvider;

  public RealmTransactionHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RealmTransactionHandler get() {
    // No handler is cached here, so repeated calls yield separate handlers, and any sharing has to
    // come from outside this factory.
    return newInstance(contextProvider.get());
  }

  public static RealmTransactionHandler_Factory create(Provider<Context> contextProvider) {
    return new RealmTransactionHandler_Factory(contextProvider);
  }

  public static RealmTransactionHandler newInstance(Context context) {
    return new RealmTransactionHandler(context);
  }
}
