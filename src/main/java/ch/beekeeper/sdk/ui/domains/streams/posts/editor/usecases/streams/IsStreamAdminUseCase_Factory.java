/*
 * Builds IsStreamAdminUseCase objects from two other use cases, GetStreamUseCase and
 * GetCurrentUserUseCase, each supplied through a Provider. get reads both Providers when called
 * and passes them to newInstance, while create only stores them.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams;

import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsStreamAdminUseCase_Factory implements Factory<IsStreamAdminUseCase> {
  private final Provider<GetStreamUseCase> getStreamUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  public IsStreamAdminUseCase_Factory(Provider<GetStreamUseCase> getStreamUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    this.getStreamUseCaseProvider = getStreamUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
  }

  @Override
  public IsStreamAdminUseCase get() {
    // The stream use case goes first and the current user use case second, matching the
    // constructor. Swapping them would not compile, since the types differ. Each call creates a
    // new IsStreamAdminUseCase.
    return newInstance(getStreamUseCaseProvider.get(), getCurrentUserUseCaseProvider.get());
  }

  public static IsStreamAdminUseCase_Factory create(
      Provider<GetStreamUseCase> getStreamUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    return new IsStreamAdminUseCase_Factory(getStreamUseCaseProvider, getCurrentUserUseCaseProvider);
  }

  public static IsStreamAdminUseCase newInstance(GetStreamUseCase getStreamUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase) {
    return new IsStreamAdminUseCase(getStreamUseCase, getCurrentUserUseCase);
  }
}
