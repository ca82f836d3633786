/*
 * Supplies the androidx ViewModelProvider.Factory binding to Dagger. Each get() reads the map from
 * ViewModel class to creating provider and passes it to UIModule.provideViewModelProviderFactory.
 * That module method decides which concrete factory type is returned, unlike
 * UIViewModelProviderFactory_Factory, which calls a constructor directly.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class UIModule_ProvideViewModelProviderFactoryFactory implements Factory<ViewModelProvider.Factory> {
  /**
   * The map's values are providers rather than ViewModel instances, so a view model is only
   * created when the resulting factory asks for that class.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public UIModule_ProvideViewModelProviderFactoryFactory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideViewModelProviderFactory(creatorsProvider.get());
  }

  public static UIModule_ProvideViewModelProviderFactoryFactory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new UIModule_ProvideViewModelProviderFactoryFactory(creatorsProvider);
  }

  public static ViewModelProvider.Factory provideViewModelProviderFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    // The module's result is checked for null here, and a null factory ends in an exception at
    // injection time.
    return Preconditions.checkNotNullFromProvides(UIModule.provideViewModelProviderFactory(creators));
  }
}
