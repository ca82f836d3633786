/*
 * Exposes ChatModule.provideViewModelProviderFactory as a Dagger Factory for the androidx
 * ViewModelProvider.Factory type. The constructor keeps the provider of the map from ViewModel
 * class to ViewModel provider. Each get() fetches the map from it and hands the map to the module,
 * which picks the concrete factory returned.
 */
package ch.beekeeper.features.chat.dagger.modules;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ChatModule_ProvideViewModelProviderFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ChatModule_ProvideViewModelProviderFactoryFactory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The map is fetched again on each get(), so no ViewModelProvider.Factory is kept by this
    // class.
    return provideViewModelProviderFactory(creatorsProvider.get());
  }

  public static ChatModule_ProvideViewModelProviderFactoryFactory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ChatModule_ProvideViewModelProviderFactoryFactory(creatorsProvider);
  }

  public static ViewModelProvider.Factory provideViewModelProviderFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    // A null from the module raises NullPointerException here instead of reaching a
    // ViewModelProvider.
    return Preconditions.checkNotNullFromProvides(ChatModule.provideViewModelProviderFactory(creators));
  }
}
