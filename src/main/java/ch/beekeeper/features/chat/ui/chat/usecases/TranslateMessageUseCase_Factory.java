/*
 * Supplies TranslateMessageUseCase through Dagger's Factory interface from six providers: the
 * translation repository, user preferences, message repository, tracking helper, chat analytics
 * and language utilities. get() reads all six in field order and passes them by position to
 * newInstance, which calls the use case's constructor in that same order. create builds the
 * factory from the providers, and newInstance serves callers that already hold the values.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.data.repositories.MessageRepository;
import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository;
import ch.beekeeper.sdk.core.preferences.UserPreferences;
import ch.beekeeper.sdk.core.utils.LanguageUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new TranslateMessageUseCase from its providers on every get().
 */
public final class TranslateMessageUseCase_Factory implements Factory<TranslateMessageUseCase> {
  /**
   * There is one field per constructor parameter, held as providers so that no dependency is
   * obtained until get() runs.
   */
  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;
  private final Provider<UserPreferences> preferencesProvider;
  private final Provider<MessageRepository> messageRepositoryProvider;
  private final Provider<TrackingHelper> trackingHelperProvider;
  private final Provider<ChatAnalytics> chatAnalyticsProvider;
  private final Provider<LanguageUtils> translationUtilsProvider;

  public TranslateMessageUseCase_Factory(Provider<MessageTranslationRepository> messageTranslationRepositoryProvider, Provider<UserPreferences> preferencesProvider, Provider<MessageRepository> messageRepositoryProvider, Provider<TrackingHelper> trackingHelperProvider, Provider<ChatAnalytics> chatAnalyticsProvider, Provider<LanguageUtils> translationUtilsProvider) {
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
    this.translationUtilsProvider = translationUtilsProvider;
  }

  @Override
  public TranslateMessageUseCase get() {
    // Each call reads every provider again, so trackingHelperProvider gives either a shared
    // TrackingHelper or a new one from its own factory, depending on its binding.
    return newInstance(messageTranslationRepositoryProvider.get(), preferencesProvider.get(), messageRepositoryProvider.get(), trackingHelperProvider.get(), chatAnalyticsProvider.get(), translationUtilsProvider.get());
  }

  public static TranslateMessageUseCase_Factory create(Provider<MessageTranslationRepository> messageTranslationRepositoryProvider, Provider<UserPreferences> preferencesProvider, Provider<MessageRepository> messageRepositoryProvider, Provider<TrackingHelper> trackingHelperProvider, Provider<ChatAnalytics> chatAnalyticsProvider, Provider<LanguageUtils> translationUtilsProvider) {
    return new TranslateMessageUseCase_Factory(messageTranslationRepositoryProvider, preferencesProvider, messageRepositoryProvider, trackingHelperProvider, chatAnalyticsProvider, translationUtilsProvider);
  }

  public static TranslateMessageUseCase newInstance(MessageTranslationRepository messageTranslationRepository, UserPreferences preferences, MessageRepository messageRepository, TrackingHelper trackingHelper, ChatAnalytics chatAnalytics, LanguageUtils translationUtils) {
    // The parameter order mirrors the TranslateMessageUseCase constructor. Changing that
    // constructor means changing this call, get() and create together.
    return new TranslateMessageUseCase(messageTranslationRepository, preferences, messageRepository, trackingHelper, chatAnalytics, translationUtils);
  }
}
