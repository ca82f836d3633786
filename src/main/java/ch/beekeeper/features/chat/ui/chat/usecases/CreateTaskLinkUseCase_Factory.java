/*
 * Supplies CreateTaskLinkUseCase instances, which need no dependencies. One shared factory is kept
 * in a lazily initialised holder class, while each get() still builds a new use case.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import dagger.internal.Factory;

public final class CreateTaskLinkUseCase_Factory implements Factory<CreateTaskLinkUseCase> {
  @Override
  public CreateTaskLinkUseCase get() {
    return newInstance();
  }

  public static CreateTaskLinkUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateTaskLinkUseCase newInstance() {
    return new CreateTaskLinkUseCase();
  }

  private static final class InstanceHolder {
    private static final CreateTaskLinkUseCase_Factory INSTANCE = new CreateTaskLinkUseCase_Factory();
  }
}
