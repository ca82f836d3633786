/*
 * Assigns the API client to an already constructed FileUploadManager through direct field access.
 * injectMembers draws one client from the provider per call and hands it to the static
 * injectClient, which overwrites any earlier client and can also be called on its own with a
 * client already in hand.
 */
package ch.beekeeper.sdk.ui.services.upload;

import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileUploadManager_MembersInjector implements MembersInjector<FileUploadManager> {
  private final Provider<BeekeeperClient> clientProvider;

  public FileUploadManager_MembersInjector(Provider<BeekeeperClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<FileUploadManager> create(Provider<BeekeeperClient> clientProvider) {
    return new FileUploadManager_MembersInjector(clientProvider);
  }

  @Override
  public void injectMembers(FileUploadManager instance) {
    injectClient(instance, clientProvider.get());
  }

  public static void injectClient(FileUploadManager instance, BeekeeperClient client) {
    instance.client = client;
  }
}
