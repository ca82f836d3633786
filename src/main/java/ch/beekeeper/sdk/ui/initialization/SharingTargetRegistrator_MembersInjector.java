/*
 * Sets the single injectable field of a SharingTargetRegistrator from one SharingTargetProvider
 * provider. injectMembers asks the provider once per call and writes the result through the static
 * setter.
 */
package ch.beekeeper.sdk.ui.initialization;

import ch.beekeeper.sdk.ui.sharing.SharingTargetProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharingTargetRegistrator_MembersInjector implements MembersInjector<SharingTargetRegistrator> {
  private final Provider<SharingTargetProvider> sharingTargetProvider;

  public SharingTargetRegistrator_MembersInjector(
      Provider<SharingTargetProvider> sharingTargetProvider) {
    this.sharingTargetProvider = sharingTargetProvider;
  }

  public static MembersInjector<SharingTargetRegistrator> create(
      Provider<SharingTargetProvider> sharingTargetProvider) {
    return new SharingTargetRegistrator_MembersInjector(sharingTargetProvider);
  }

  @Override
  public void injectMembers(SharingTargetRegistrator instance) {
    injectSharingTargetProvider(instance, sharingTargetProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay reachable from this package. A null value
   * is stored as given.
   */
  public static void injectSharingTargetProvider(SharingTargetRegistrator instance,
      SharingTargetProvider sharingTargetProvider) {
    instance.sharingTargetProvider = sharingTargetProvider;
  }
}
