/*
 * Creates GetDiscardWarningDialogUseCase objects, which take no dependencies. create hands out one
 * shared factory, while get still builds a new use case on every call.
 */
package ch.beekeeper.sdk.ui.usecases.dialog;

import dagger.internal.Factory;

public final class GetDiscardWarningDialogUseCase_Factory implements Factory<GetDiscardWarningDialogUseCase> {
  @Override
  public GetDiscardWarningDialogUseCase get() {
    return newInstance();
  }

  public static GetDiscardWarningDialogUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetDiscardWarningDialogUseCase newInstance() {
    return new GetDiscardWarningDialogUseCase();
  }

  /**
   * The holder's static field is initialized the first time create reads it, and the JVM's
   * class-initialization rules make that lazy creation of the single factory thread-safe.
   */
  private static final class InstanceHolder {
    private static final GetDiscardWarningDialogUseCase_Factory INSTANCE = new GetDiscardWarningDialogUseCase_Factory();
  }
}
