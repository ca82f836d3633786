/*
 * Sets a FileAttachmentView's colors field from a provider held since construction; each
 * injectMembers call fetches a value and passes it to injectColors, which overwrites the field.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileAttachmentView_MembersInjector implements MembersInjector<FileAttachmentView> {
  private final Provider<BeekeeperColors> colorsProvider;

  public FileAttachmentView_MembersInjector(Provider<BeekeeperColors> colorsProvider) {
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<FileAttachmentView> create(
      Provider<BeekeeperColors> colorsProvider) {
    return new FileAttachmentView_MembersInjector(colorsProvider);
  }

  @Override
  public void injectMembers(FileAttachmentView instance) {
    injectColors(instance, colorsProvider.get());
  }

  /**
   * Can be called on its own with a ready colors value, skipping the provider, and stores null
   * without a check.
   */
  public static void injectColors(FileAttachmentView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
