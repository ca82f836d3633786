/*
 * Produces ResourceUtilsImpl objects from an Android Context for Dagger. The Context provider is
 * kept from create, and each get fetches a Context and passes it to newInstance, which constructs
 * a new ResourceUtilsImpl per call.
 */
package ch.beekeeper.sdk.ui.utils.resources;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceUtilsImpl_Factory implements Factory<ResourceUtilsImpl> {
  private final Provider<Context> contextProvider;

  public ResourceUtilsImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceUtilsImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ResourceUtilsImpl_Factory create(Provider<Context> contextProvider) {
    return new ResourceUtilsImpl_Factory(contextProvider);
  }

  public static ResourceUtilsImpl newInstance(Context context) {
    return new ResourceUtilsImpl(context);
  }
}
