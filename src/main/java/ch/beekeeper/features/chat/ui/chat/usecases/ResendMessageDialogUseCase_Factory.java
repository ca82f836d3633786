/*
 * Dagger factory for ResendMessageDialogUseCase, which has no dependencies. create() therefore
 * returns one shared factory, while get() still builds a new use case each time.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;


import dagger.internal.Factory;

/**
 * Builds a new ResendMessageDialogUseCase from its providers on every get().
 */
public final class ResendMessageDialogUseCase_Factory implements Factory<ResendMessageDialogUseCase> {
  @Override
  public ResendMessageDialogUseCase get() {
    return newInstance();
  }

  public static ResendMessageDialogUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResendMessageDialogUseCase newInstance() {
    return new ResendMessageDialogUseCase();
  }

  /**
   * Lazy holder: the shared factory is created the first time create() reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ResendMessageDialogUseCase_Factory INSTANCE = new ResendMessageDialogUseCase_Factory();
  }
}
