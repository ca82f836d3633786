/*
 * Builds ChatMessagesUseCase instances for the Dagger graph from ten dependency providers. The
 * constructor and create only store the providers; nothing is resolved until get() runs. get()
 * pulls one value from each provider in a fixed order and hands them to newInstance, which calls
 * the use case constructor. Because resolution is deferred, the factory can be wired before any of
 * its dependencies can be built. newInstance can also be called directly with ready values,
 * skipping the providers.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.ui.chat.utils.MessageLookupUtil;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the graph calls get() whenever it needs a ChatMessagesUseCase.
 * This class keeps no cache, so any scoping is applied outside it.
 */
public final class ChatMessagesUseCase_Factory implements Factory<ChatMessagesUseCase> {
  /**
   * Each field keeps a provider rather than a value, and the value is fetched anew on every get()
   * call. Whether two use cases share a dependency therefore depends only on how that provider is
   * bound.
   */
  private final Provider<ConvertToMessageListItemsUseCase> convertToMessageListItemsUseCaseProvider;

  private final Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider;

  private final Provider<MessageLookupUtil> messageLookupUtilProvider;

  private final Provider<ObserveTypingNotificationsUseCase> observeTypingNotificationsUseCaseProvider;

  private final Provider<MessageSourceUseCase> messageSourceUseCaseProvider;

  private final Provider<ObserveOutgoingChatMessagesUseCase> observeOutgoingChatMessagesUseCaseProvider;

  private final Provider<ObserveMessageFileDownloadsUseCase> observeMessageFileDownloadsUseCaseProvider;

  private final Provider<ObserveMessageTranslationsUseCase> observeMessageTranslationsUseCaseProvider;

  private final Provider<UserPreferences> preferencesProvider;

  /**
   * Mind the naming: this schedulerProvider is a Provider<SchedulerProvider>, and its get() yields
   * the SchedulerProvider that is passed to the use case.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Stores the ten providers as given, without calling them and without null checks. The parameter
   * order matches create and must stay aligned with it.
   */
  public ChatMessagesUseCase_Factory(
      Provider<ConvertToMessageListItemsUseCase> convertToMessageListItemsUseCaseProvider,
      Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider,
      Provider<MessageLookupUtil> messageLookupUtilProvider,
      Provider<ObserveTypingNotificationsUseCase> observeTypingNotificationsUseCaseProvider,
      Provider<MessageSourceUseCase> messageSourceUseCaseProvider,
      Provider<ObserveOutgoingChatMessagesUseCase> observeOutgoingChatMessagesUseCaseProvider,
      Provider<ObserveMessageFileDownloadsUseCase> observeMessageFileDownloadsUseCaseProvider,
      Provider<ObserveMessageTranslationsUseCase> observeMessageTranslationsUseCaseProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.convertToMessageListItemsUseCaseProvider = convertToMessageListItemsUseCaseProvider;
    this.simpleProfileLookupUseCaseProvider = simpleProfileLookupUseCaseProvider;
    this.messageLookupUtilProvider = messageLookupUtilProvider;
    this.observeTypingNotificationsUseCaseProvider = observeTypingNotificationsUseCaseProvider;
    this.messageSourceUseCaseProvider = messageSourceUseCaseProvider;
    this.observeOutgoingChatMessagesUseCaseProvider = observeOutgoingChatMessagesUseCaseProvider;
    this.observeMessageFileDownloadsUseCaseProvider = observeMessageFileDownloadsUseCaseProvider;
    this.observeMessageTranslationsUseCaseProvider = observeMessageTranslationsUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChatMessagesUseCase get() {
    // Resolves the providers left to right, from convertToMessageListItemsUseCaseProvider to
    // schedulerProvider, then builds the use case. Each call returns a distinct instance because
    // newInstance always uses new. A provider that throws aborts the call before the use case is
    // constructed.
    return newInstance(convertToMessageListItemsUseCaseProvider.get(), simpleProfileLookupUseCaseProvider.get(), messageLookupUtilProvider.get(), observeTypingNotificationsUseCaseProvider.get(), messageSourceUseCaseProvider.get(), observeOutgoingChatMessagesUseCaseProvider.get(), observeMessageFileDownloadsUseCaseProvider.get(), observeMessageTranslationsUseCaseProvider.get(), preferencesProvider.get(), schedulerProvider.get());
  }

  /**
   * Static entry point for wiring code. It is equivalent to the constructor and returns a new
   * factory on each call.
   */
  public static ChatMessagesUseCase_Factory create(
      Provider<ConvertToMessageListItemsUseCase> convertToMessageListItemsUseCaseProvider,
      Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider,
      Provider<MessageLookupUtil> messageLookupUtilProvider,
      Provider<ObserveTypingNotificationsUseCase> observeTypingNotificationsUseCaseProvider,
      Provider<MessageSourceUseCase> messageSourceUseCaseProvider,
      Provider<ObserveOutgoingChatMessagesUseCase> observeOutgoingChatMessagesUseCaseProvider,
      Provider<ObserveMessageFileDownloadsUseCase> observeMessageFileDownloadsUseCaseProvider,
      Provider<ObserveMessageTranslationsUseCase> observeMessageTranslationsUseCaseProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatMessagesUseCase_Factory(convertToMessageListItemsUseCaseProvider, simpleProfileLookupUseCaseProvider, messageLookupUtilProvider, observeTypingNotificationsUseCaseProvider, messageSourceUseCaseProvider, observeOutgoingChatMessagesUseCaseProvider, observeMessageFileDownloadsUseCaseProvider, observeMessageTranslationsUseCaseProvider, preferencesProvider, schedulerProvider);
  }

  /**
   * Builds the use case from already-resolved values, with no provider involved. The arguments go
   * positionally to the ChatMessagesUseCase constructor, so their order must follow that
   * constructor's parameter order.
   */
  public static ChatMessagesUseCase newInstance(
      ConvertToMessageListItemsUseCase convertToMessageListItemsUseCase,
      SimpleProfileLookupUseCase simpleProfileLookupUseCase,
      MessageLookupUtil messageLookupUtil,
      ObserveTypingNotificationsUseCase observeTypingNotificationsUseCase,
      MessageSourceUseCase messageSourceUseCase,
      ObserveOutgoingChatMessagesUseCase observeOutgoingChatMessagesUseCase,
      ObserveMessageFileDownloadsUseCase observeMessageFileDownloadsUseCase,
      ObserveMessageTranslationsUseCase observeMessageTranslationsUseCase,
      UserPreferences preferences, SchedulerProvider schedulerProvider) {
    return new ChatMessagesUseCase(convertToMessageListItemsUseCase, simpleProfileLookupUseCase, messageLookupUtil, observeTypingNotificationsUseCase, messageSourceUseCase, observeOutgoingChatMessagesUseCase, observeMessageFileDownloadsUseCase, observeMessageTranslationsUseCase, preferences, schedulerProvider);
  }
}
