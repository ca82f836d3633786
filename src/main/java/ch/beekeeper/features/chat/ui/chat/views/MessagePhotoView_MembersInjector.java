/*
 * Injects BeekeeperCredentials into an already constructed MessagePhotoView for Dagger. The
 * injector stores a credentials provider. injectMembers resolves it on each call and passes the
 * result to injectCredentials, which writes the view's credentials field.
 */
package ch.beekeeper.features.chat.ui.chat.views;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MessagePhotoView_MembersInjector implements MembersInjector<MessagePhotoView> {
  private final Provider<BeekeeperCredentials> credentialsProvider;

  public MessagePhotoView_MembersInjector(Provider<BeekeeperCredentials> credentialsProvider) {
    this.credentialsProvider = credentialsProvider;
  }

  public static MembersInjector<MessagePhotoView> create(
      Provider<BeekeeperCredentials> credentialsProvider) {
    return new MessagePhotoView_MembersInjector(credentialsProvider);
  }

  @Override
  public void injectMembers(MessagePhotoView instance) {
    // Credentials are looked up at injection time, not when the injector is created, so the view
    // gets whatever the binding yields at that moment.
    injectCredentials(instance, credentialsProvider.get());
  }

  public static void injectCredentials(MessagePhotoView instance,
      BeekeeperCredentials credentials) {
    instance.credentials = credentials;
  }
}
