/*
 * Supplies the Retrofit instance for injection: get() takes an APIAuthenticationInterceptor from
 * its provider, passes it to CoreModule.provideRetrofit, and checks the result for null before
 * returning it.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.sdk.core.client.v2.interceptors.APIAuthenticationInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CoreModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<APIAuthenticationInterceptor> apiAuthenticationInterceptorProvider;

  public CoreModule_ProvideRetrofitFactory(
      Provider<APIAuthenticationInterceptor> apiAuthenticationInterceptorProvider) {
    this.apiAuthenticationInterceptorProvider = apiAuthenticationInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached here, so every get() asks the provider for an interceptor again and calls
    // the module method again.
    return provideRetrofit(apiAuthenticationInterceptorProvider.get());
  }

  public static CoreModule_ProvideRetrofitFactory create(
      Provider<APIAuthenticationInterceptor> apiAuthenticationInterceptorProvider) {
    return new CoreModule_ProvideRetrofitFactory(apiAuthenticationInterceptorProvider);
  }

  public static Retrofit provideRetrofit(APIAuthenticationInterceptor apiAuthenticationInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returned null,
    // so callers never receive a null Retrofit.
    return Preconditions.checkNotNullFromProvides(CoreModule.provideRetrofit(apiAuthenticationInterceptor));
  }
}
