/*
 * Fills the sharingTargetProvider field of an existing ChatSharingTargetRegistrator, rather than
 * constructing one, using a value taken from the held provider when injectMembers runs.
 */
package ch.beekeeper.features.chat.initialization;

import ch.beekeeper.sdk.ui.sharing.SharingTargetProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatSharingTargetRegistrator_MembersInjector implements MembersInjector<ChatSharingTargetRegistrator> {
  private final Provider<SharingTargetProvider> sharingTargetProvider;

  public ChatSharingTargetRegistrator_MembersInjector(
      Provider<SharingTargetProvider> sharingTargetProvider) {
    this.sharingTargetProvider = sharingTargetProvider;
  }

  public static MembersInjector<ChatSharingTargetRegistrator> create(
      Provider<SharingTargetProvider> sharingTargetProvider) {
    return new ChatSharingTargetRegistrator_MembersInjector(sharingTargetProvider);
  }

  @Override
  public void injectMembers(ChatSharingTargetRegistrator instance) {
    injectSharingTargetProvider(instance, sharingTargetProvider.get());
  }

  public static void injectSharingTargetProvider(ChatSharingTargetRegistrator instance,
      SharingTargetProvider sharingTargetProvider) {
    // Writes the field directly, so the field must be visible from this package. The value is not
    // checked, and a null from the provider would be stored as is.
    instance.sharingTargetProvider = sharingTargetProvider;
  }
}
