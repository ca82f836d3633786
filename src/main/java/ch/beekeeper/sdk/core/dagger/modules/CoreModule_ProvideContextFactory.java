/*
 * Supplies the Context binding: each get() takes the current Application from its provider and
 * passes it through CoreModule.provideContext, and the static provideContext also serves callers
 * that already hold the Application.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that delegates to CoreModule.provideContext with the Application.
 */
public final class CoreModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public CoreModule_ProvideContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(applicationProvider.get());
  }

  public static CoreModule_ProvideContextFactory create(Provider<Application> applicationProvider) {
    return new CoreModule_ProvideContextFactory(applicationProvider);
  }

  public static Context provideContext(Application application) {
    // Dagger throws a NullPointerException here if CoreModule.provideContext returns null, since
    // this binding is not nullable.
    return Preconditions.checkNotNullFromProvides(CoreModule.provideContext(application));
  }
}
