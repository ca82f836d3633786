/*
 * Supplies ResourceUtils to Dagger. Each get() resolves a Context from its provider and passes it
 * to UIModule.provideResourceUtils, without caching the result.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import android.content.Context;

import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UIModule_ProvideResourceUtilsFactory implements Factory<ResourceUtils> {
  private final Provider<Context> contextProvider;

  public UIModule_ProvideResourceUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceUtils get() {
    return provideResourceUtils(contextProvider.get());
  }

  public static UIModule_ProvideResourceUtilsFactory create(Provider<Context> contextProvider) {
    return new UIModule_ProvideResourceUtilsFactory(contextProvider);
  }

  public static ResourceUtils provideResourceUtils(Context context) {
    // A null ResourceUtils from the module method makes this call throw rather than return null.
    return Preconditions.checkNotNullFromProvides(UIModule.provideResourceUtils(context));
  }
}
