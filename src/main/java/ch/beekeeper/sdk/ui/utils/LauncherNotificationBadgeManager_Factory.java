/*
 * Produces LauncherNotificationBadgeManager objects from an Android Context. get resolves a
 * Context from the provider on each call and passes it to newInstance, which calls the
 * constructor, so each call builds a new manager. The provider, not this factory, decides which
 * Context is supplied.
 */
package ch.beekeeper.sdk.ui.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LauncherNotificationBadgeManager_Factory implements Factory<LauncherNotificationBadgeManager> {
  private final Provider<Context> contextProvider;

  public LauncherNotificationBadgeManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LauncherNotificationBadgeManager get() {
    return newInstance(contextProvider.get());
  }

  public static LauncherNotificationBadgeManager_Factory create(
      Provider<Context> contextProvider) {
    return new LauncherNotificationBadgeManager_Factory(contextProvider);
  }

  public static LauncherNotificationBadgeManager newInstance(Context context) {
    return new LauncherNotificationBadgeManager(context);
  }
}
