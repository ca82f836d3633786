/*
 * Supplies ChatMetaLookupUseCase instances to the Dagger graph from three providers: a group chat
 * lookup, a profile lookup and a scheduler source. The providers are stored at construction and
 * only queried inside get(), which resolves them in that order and passes the results to
 * newInstance.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.ui.inbox.usecases.GroupChatLookupUseCase;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMetaLookupUseCase_Factory implements Factory<ChatMetaLookupUseCase> {
  private final Provider<GroupChatLookupUseCase> groupChatLookupUseCaseProvider;

  private final Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider;

  /**
   * Holds a Provider<SchedulerProvider>; its get() returns the SchedulerProvider instance that the
   * use case receives.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatMetaLookupUseCase_Factory(
      Provider<GroupChatLookupUseCase> groupChatLookupUseCaseProvider,
      Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.groupChatLookupUseCaseProvider = groupChatLookupUseCaseProvider;
    this.simpleProfileLookupUseCaseProvider = simpleProfileLookupUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChatMetaLookupUseCase get() {
    // Each call resolves all three providers afresh and returns a new use case.
    return newInstance(groupChatLookupUseCaseProvider.get(), simpleProfileLookupUseCaseProvider.get(), schedulerProvider.get());
  }

  public static ChatMetaLookupUseCase_Factory create(
      Provider<GroupChatLookupUseCase> groupChatLookupUseCaseProvider,
      Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatMetaLookupUseCase_Factory(groupChatLookupUseCaseProvider, simpleProfileLookupUseCaseProvider, schedulerProvider);
  }

  /**
   * The arguments go positionally to the ChatMetaLookupUseCase constructor, so their order must
   * mirror it.
   */
  public static ChatMetaLookupUseCase newInstance(
      GroupChatLookupUseCase groupChatLookupUseCase,
      SimpleProfileLookupUseCase simpleProfileLookupUseCase, SchedulerProvider schedulerProvider) {
    return new ChatMetaLookupUseCase(groupChatLookupUseCase, simpleProfileLookupUseCase, schedulerProvider);
  }
}
