package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GetMediumTooBigDialogUseCase objects from an Android Context. get() resolves the context
 * provider on every call and passes the result to newInstance.
 */
public final class GetMediumTooBigDialogUseCase_Factory implements Factory<GetMediumTooBigDialogUseCase> {
  private final Provider<Context> contextProvider;

  public GetMediumTooBigDialogUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The context is fetched per call, so each use case holds whichever Context the provider returns
   * at that moment.
   */
  @Override
  public GetMediumTooBigDialogUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static GetMediumTooBigDialogUseCase_Factory create(Provider<Context> contextProvider) {
    return new GetMediumTooBigDialogUseCase_Factory(contextProvider);
  }

  public static GetMediumTooBigDialogUseCase newInstance(Context context) {
    return new GetMediumTooBigDialogUseCase(context);
  }
}
