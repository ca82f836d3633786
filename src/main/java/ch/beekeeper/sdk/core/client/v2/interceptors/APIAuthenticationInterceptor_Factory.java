/*
 * Builds APIAuthenticationInterceptor objects for Dagger from an Android Context and
 * BeekeeperCredentials, each taken from its provider when get() runs. The static newInstance does
 * the same construction from ready objects, so get() and direct callers share one path into the
 * constructor.
 */
package ch.beekeeper.sdk.core.client.v2.interceptors;

import android.content.Context;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class APIAuthenticationInterceptor_Factory implements Factory<APIAuthenticationInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<BeekeeperCredentials> credentialsProvider;

  public APIAuthenticationInterceptor_Factory(Provider<Context> contextProvider,
      Provider<BeekeeperCredentials> credentialsProvider) {
    this.contextProvider = contextProvider;
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public APIAuthenticationInterceptor get() {
    // Context is resolved before credentials, which matches the constructor's parameter order;
    // neither value is kept between calls.
    return newInstance(contextProvider.get(), credentialsProvider.get());
  }

  public static APIAuthenticationInterceptor_Factory create(Provider<Context> contextProvider,
      Provider<BeekeeperCredentials> credentialsProvider) {
    return new APIAuthenticationInterceptor_Factory(contextProvider, credentialsProvider);
  }

  public static APIAuthenticationInterceptor newInstance(Context context,
      BeekeeperCredentials credentials) {
    return new APIAuthenticationInterceptor(context, credentials);
  }
}
