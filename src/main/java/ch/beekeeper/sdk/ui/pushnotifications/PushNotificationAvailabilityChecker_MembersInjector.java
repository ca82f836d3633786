/*
 * Supplies an existing PushNotificationAvailabilityChecker with its UserPreferences. injectMembers
 * takes one value from the stored provider and assigns it through injectPreferences.
 */
package ch.beekeeper.sdk.ui.pushnotifications;

import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationAvailabilityChecker_MembersInjector implements MembersInjector<PushNotificationAvailabilityChecker> {
  private final Provider<UserPreferences> preferencesProvider;

  public PushNotificationAvailabilityChecker_MembersInjector(
      Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PushNotificationAvailabilityChecker> create(
      Provider<UserPreferences> preferencesProvider) {
    return new PushNotificationAvailabilityChecker_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(PushNotificationAvailabilityChecker instance) {
    // The provider is read on each call, and only the preferences field is changed.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(PushNotificationAvailabilityChecker instance,
      UserPreferences preferences) {
    // Needs a field visible to this package; any null the caller passes is stored unchecked.
    instance.preferences = preferences;
  }
}
