/*
 * Supplies FileUploadToAttachmentUseCase, which takes no constructor arguments, so the factory
 * keeps no state and one shared factory instance is reused.
 */
package ch.beekeeper.features.chat.workers.sending.usecases;

import dagger.internal.Factory;

public final class FileUploadToAttachmentUseCase_Factory implements Factory<FileUploadToAttachmentUseCase> {
  @Override
  public FileUploadToAttachmentUseCase get() {
    return newInstance();
  }

  public static FileUploadToAttachmentUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileUploadToAttachmentUseCase newInstance() {
    return new FileUploadToAttachmentUseCase();
  }

  /**
   * The nested holder is initialized only when create first reads INSTANCE, so the shared factory
   * is built lazily and at most once.
   */
  private static final class InstanceHolder {
    private static final FileUploadToAttachmentUseCase_Factory INSTANCE = new FileUploadToAttachmentUseCase_Factory();
  }
}
