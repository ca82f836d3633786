/*
 * Injects the colors field of a MaterialInputView by querying the stored provider each time
 * injectMembers runs and handing the value to injectColors, which assigns it directly.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaterialInputView_MembersInjector implements MembersInjector<MaterialInputView> {
  private final Provider<BeekeeperColors> colorsProvider;

  public MaterialInputView_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<MaterialInputView> create(Provider<BeekeeperColors> colorsProvider) {
    return new MaterialInputView_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(MaterialInputView instance) {
    injectColors(instance, colorsProvider.get());
  }

  /**
   * Overwrites any previous value, null included, and can be called alone with a ready colors
   * value.
   */
  public static void injectColors(MaterialInputView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
