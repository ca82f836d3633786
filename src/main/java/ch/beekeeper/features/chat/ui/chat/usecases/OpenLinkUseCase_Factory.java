/*
 * Dagger factory for OpenLinkUseCase, which takes no dependencies. create() hands out one shared
 * factory, while each get() still builds a fresh use case.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;


import dagger.internal.Factory;

/**
 * Builds a new OpenLinkUseCase from its providers on every get().
 */
public final class OpenLinkUseCase_Factory implements Factory<OpenLinkUseCase> {
  @Override
  public OpenLinkUseCase get() {
    return newInstance();
  }

  public static OpenLinkUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenLinkUseCase newInstance() {
    return new OpenLinkUseCase();
  }

  /**
   * The holder class delays creating the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final OpenLinkUseCase_Factory INSTANCE = new OpenLinkUseCase_Factory();
  }
}
