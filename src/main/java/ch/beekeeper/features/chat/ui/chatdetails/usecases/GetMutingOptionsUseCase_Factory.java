/*
 * Supplies dependency-free GetMutingOptionsUseCase instances. Every factory obtained through
 * create is the same shared object.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases;

import dagger.internal.Factory;

public final class GetMutingOptionsUseCase_Factory implements Factory<GetMutingOptionsUseCase> {
  @Override
  public GetMutingOptionsUseCase get() {
    // Needs no providers, but still returns a new use case on each call.
    return newInstance();
  }

  public static GetMutingOptionsUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetMutingOptionsUseCase newInstance() {
    return new GetMutingOptionsUseCase();
  }

  /**
   * The JVM initialises this holder once, on first access to INSTANCE, so the shared factory is
   * created lazily.
   */
  private static final class InstanceHolder {
    private static final GetMutingOptionsUseCase_Factory INSTANCE = new GetMutingOptionsUseCase_Factory();
  }
}
