/*
 * Fills the realmPreferences field of a RealmFileManager that already exists, taking the value
 * from a RealmPreferences provider. The object must be constructed before injectMembers is called,
 * since nothing here creates it.
 */
package ch.beekeeper.sdk.core.database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealmFileManager_MembersInjector implements MembersInjector<RealmFileManager> {
  private final Provider<RealmPreferences> realmPreferencesProvider;

  public RealmFileManager_MembersInjector(Provider<RealmPreferences> realmPreferencesProvider) {
    this.realmPreferencesProvider = realmPreferencesProvider;
  }

  public static MembersInjector<RealmFileManager> create(
      Provider<RealmPreferences> realmPreferencesProvider) {
    return new RealmFileManager_MembersInjector(realmPreferencesProvider);
  }

  @Override
  public void injectMembers(RealmFileManager instance) {
    injectRealmPreferences(instance, realmPreferencesProvider.get());
  }

  public static void injectRealmPreferences(RealmFileManager instance,
      RealmPreferences realmPreferences) {
    // The direct field assignment only compiles while RealmFileManager.realmPreferences is visible
    // within this package, so making that field private would break this line.
    instance.realmPreferences = realmPreferences;
  }
}
