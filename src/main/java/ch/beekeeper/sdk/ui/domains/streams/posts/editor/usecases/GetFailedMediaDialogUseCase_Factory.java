package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import dagger.internal.Factory;

/**
 * Needs no providers, so one shared factory from the nested holder serves every caller, and get()
 * returns a new GetFailedMediaDialogUseCase each call.
 */
public final class GetFailedMediaDialogUseCase_Factory implements Factory<GetFailedMediaDialogUseCase> {
  @Override
  public GetFailedMediaDialogUseCase get() {
    return newInstance();
  }

  public static GetFailedMediaDialogUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetFailedMediaDialogUseCase newInstance() {
    return new GetFailedMediaDialogUseCase();
  }

  private static final class InstanceHolder {
    private static final GetFailedMediaDialogUseCase_Factory INSTANCE = new GetFailedMediaDialogUseCase_Factory();
  }
}
