/*
 * Produces MessageSendingSchedulerUseCase from a WorkUtil Provider. get resolves the WorkUtil and
 * forwards it to newInstance, which calls the constructor.
 */
package ch.beekeeper.features.chat.workers.sending.usecases;

import ch.beekeeper.sdk.core.utils.workers.WorkUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageSendingSchedulerUseCase_Factory implements Factory<MessageSendingSchedulerUseCase> {
  private final Provider<WorkUtil> workUtilProvider;

  public MessageSendingSchedulerUseCase_Factory(Provider<WorkUtil> workUtilProvider) {
    this.workUtilProvider = workUtilProvider;
  }

  @Override
  public MessageSendingSchedulerUseCase get() {
    return newInstance(workUtilProvider.get());
  }

  /**
   * create is a plain wrapper around the constructor and adds no caching, so each call returns a
   * separate factory.
   */
  public static MessageSendingSchedulerUseCase_Factory create(Provider<WorkUtil> workUtilProvider) {
    return new MessageSendingSchedulerUseCase_Factory(workUtilProvider);
  }

  public static MessageSendingSchedulerUseCase newInstance(WorkUtil workUtil) {
    return new MessageSendingSchedulerUseCase(workUtil);
  }
}
