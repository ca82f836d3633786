/*
 * Produces the TokenManager by taking a Retrofit from its provider and passing it to
 * CoreModule.provideTokenManager, then rejecting a null result.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.sdk.core.client.v2.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CoreModule_ProvideTokenManagerFactory implements Factory<TokenManager> {
  private final Provider<Retrofit> retrofitProvider;

  public CoreModule_ProvideTokenManagerFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TokenManager get() {
    // The Retrofit is requested before the module method runs, and no result is kept between
    // calls.
    return provideTokenManager(retrofitProvider.get());
  }

  public static CoreModule_ProvideTokenManagerFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CoreModule_ProvideTokenManagerFactory(retrofitProvider);
  }

  public static TokenManager provideTokenManager(Retrofit retrofit) {
    // A null from the module method ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CoreModule.provideTokenManager(retrofit));
  }
}
