/*
 * Gives a MediumCardView its user preferences: the provider kept from construction is read on
 * every injectMembers call, and injectPreferences writes the result straight into the view's
 * preferences field.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediumCardView_MembersInjector implements MembersInjector<MediumCardView> {
  private final Provider<UserPreferences> preferencesProvider;

  public MediumCardView_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MediumCardView> create(
      Provider<UserPreferences> preferencesProvider) {
    return new MediumCardView_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(MediumCardView instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * No null check, so a null from the provider becomes the field's value; a direct call can set
   * preferences without any provider.
   */
  public static void injectPreferences(MediumCardView instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }
}
