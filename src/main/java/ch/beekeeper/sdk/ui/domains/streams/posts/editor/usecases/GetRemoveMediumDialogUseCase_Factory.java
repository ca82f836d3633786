package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import dagger.internal.Factory;

/**
 * Dependency-free factory for GetRemoveMediumDialogUseCase. create returns one shared factory, and
 * get() returns a new use case each time.
 */
public final class GetRemoveMediumDialogUseCase_Factory implements Factory<GetRemoveMediumDialogUseCase> {
  @Override
  public GetRemoveMediumDialogUseCase get() {
    return newInstance();
  }

  public static GetRemoveMediumDialogUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetRemoveMediumDialogUseCase newInstance() {
    return new GetRemoveMediumDialogUseCase();
  }

  private static final class InstanceHolder {
    private static final GetRemoveMediumDialogUseCase_Factory INSTANCE = new GetRemoveMediumDialogUseCase_Factory();
  }
}
