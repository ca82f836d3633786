/*
 * Hands out GetErrorSavingPostDialogUseCase objects, which need no dependencies. Every caller of
 * create shares a single factory object.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import dagger.internal.Factory;

public final class GetErrorSavingPostDialogUseCase_Factory implements Factory<GetErrorSavingPostDialogUseCase> {
  @Override
  public GetErrorSavingPostDialogUseCase get() {
    return newInstance();
  }

  /**
   * Returns the holder's shared factory. The JVM builds it the first time InstanceHolder is
   * touched, which is safe across threads.
   */
  public static GetErrorSavingPostDialogUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetErrorSavingPostDialogUseCase newInstance() {
    return new GetErrorSavingPostDialogUseCase();
  }

  private static final class InstanceHolder {
    private static final GetErrorSavingPostDialogUseCase_Factory INSTANCE = new GetErrorSavingPostDialogUseCase_Factory();
  }
}
