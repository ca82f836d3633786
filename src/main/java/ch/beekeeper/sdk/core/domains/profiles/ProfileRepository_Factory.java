/*
 * Supplies ProfileRepository objects to Dagger. get pulls a ProfileDAO and a
 * ProfileServiceProvider from the stored providers and passes them, in that order, to newInstance,
 * which calls the repository constructor.
 */
package ch.beekeeper.sdk.core.domains.profiles;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider<ProfileDAO> profileDAOProvider;

  private final Provider<ProfileServiceProvider> profileServiceProvider;

  public ProfileRepository_Factory(Provider<ProfileDAO> profileDAOProvider,
      Provider<ProfileServiceProvider> profileServiceProvider) {
    this.profileDAOProvider = profileDAOProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public ProfileRepository get() {
    return newInstance(profileDAOProvider.get(), profileServiceProvider.get());
  }

  public static ProfileRepository_Factory create(Provider<ProfileDAO> profileDAOProvider,
      Provider<ProfileServiceProvider> profileServiceProvider) {
    return new ProfileRepository_Factory(profileDAOProvider, profileServiceProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the repository without going through
   * providers.
   */
  public static ProfileRepository newInstance(ProfileDAO profileDAO,
      ProfileServiceProvider profileServiceProvider) {
    return new ProfileRepository(profileDAO, profileServiceProvider);
  }
}
