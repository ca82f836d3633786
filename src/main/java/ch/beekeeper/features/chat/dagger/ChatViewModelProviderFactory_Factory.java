/*
 * Builds a ChatViewModelProviderFactory from a map that links each ViewModel class to its
 * provider. The constructor stores only the provider of that map. Each get() asks that provider
 * for the map again and wraps the result in a new ChatViewModelProviderFactory, so nothing is
 * cached here. newInstance skips the provider step for callers that already hold the map.
 */
package ch.beekeeper.features.chat.dagger;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ChatViewModelProviderFactory_Factory implements Factory<ChatViewModelProviderFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ChatViewModelProviderFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ChatViewModelProviderFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static ChatViewModelProviderFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ChatViewModelProviderFactory_Factory(creatorsProvider);
  }

  public static ChatViewModelProviderFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new ChatViewModelProviderFactory(creators);
  }
}
