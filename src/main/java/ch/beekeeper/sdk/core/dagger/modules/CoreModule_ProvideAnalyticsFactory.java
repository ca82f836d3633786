/*
 * Exposes CoreModule.provideAnalytics to Dagger: get() fetches the Application from its provider
 * and hands it to the module method.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import android.app.Application;

import ch.beekeeper.sdk.core.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final Provider<Application> applicationProvider;

  public CoreModule_ProvideAnalyticsFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Analytics get() {
    return provideAnalytics(applicationProvider.get());
  }

  public static CoreModule_ProvideAnalyticsFactory create(
      Provider<Application> applicationProvider) {
    return new CoreModule_ProvideAnalyticsFactory(applicationProvider);
  }

  public static Analytics provideAnalytics(Application application) {
    // Dagger's checkNotNullFromProvides throws NullPointerException if the module method returns
    // null, so a missing Analytics fails here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(CoreModule.provideAnalytics(application));
  }
}
