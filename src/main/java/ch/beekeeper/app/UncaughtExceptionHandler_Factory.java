/*
 * Builds UncaughtExceptionHandler instances from four Providers: get() pulls a context, app
 * preferences, user preferences and a SchedulerProvider, and passes them to newInstance, which
 * calls the constructor in that argument order.
 */
package ch.beekeeper.app;

import android.content.Context;

import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UncaughtExceptionHandler_Factory implements Factory<UncaughtExceptionHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The Providers are stored unchecked and are not called until get().
   */
  public UncaughtExceptionHandler_Factory(Provider<Context> contextProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Creates a new handler on every call with no caching; DaggerAppComponent wraps this factory in
   * DoubleCheck.provider to keep a single handler.
   */
  @Override
  public UncaughtExceptionHandler get() {
    return newInstance(contextProvider.get(), appPreferencesProvider.get(), userPreferencesProvider.get(), schedulerProvider.get());
  }

  public static UncaughtExceptionHandler_Factory create(Provider<Context> contextProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new UncaughtExceptionHandler_Factory(contextProvider, appPreferencesProvider, userPreferencesProvider, schedulerProvider);
  }

  /**
   * Direct construction path for callers that already hold the four values. The argument order
   * must match the UncaughtExceptionHandler constructor, context first and schedulerProvider last.
   */
  public static UncaughtExceptionHandler newInstance(Context context, AppPreferences appPreferences,
      UserPreferences userPreferences, SchedulerProvider schedulerProvider) {
    return new UncaughtExceptionHandler(context, appPreferences, userPreferences, schedulerProvider);
  }
}
