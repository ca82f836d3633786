/*
 * Builds UIViewModelProviderFactory instances for Dagger from a map that links each ViewModel
 * class to the provider creating it. Each get() call reads the map from the stored provider and
 * passes it to newInstance, so every call yields a fresh factory and nothing is cached here.
 */
package ch.beekeeper.sdk.ui.dagger;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class UIViewModelProviderFactory_Factory implements Factory<UIViewModelProviderFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public UIViewModelProviderFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public UIViewModelProviderFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static UIViewModelProviderFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new UIViewModelProviderFactory_Factory(creatorsProvider);
  }

  /**
   * Skips the provider entirely, so a caller that already holds the creators map can build the
   * factory directly.
   */
  public static UIViewModelProviderFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new UIViewModelProviderFactory(creators);
  }
}
