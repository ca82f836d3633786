/*
 * Creates MessageLongPressedUseCase objects for Dagger from three providers: feature flags, a
 * context-menu tracking use case and the message translation repository. Each get() resolves all
 * three in that order and passes them straight to the use case constructor through newInstance, so
 * every call yields a separate use case.
 */
package ch.beekeeper.features.chat.ui.chat.usecases;

import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository;
import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageLongPressedUseCase_Factory implements Factory<MessageLongPressedUseCase> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  /**
   * TrackMessageContextMenuUseCase lives in this same package, so it needs no import.
   */
  private final Provider<TrackMessageContextMenuUseCase> trackMessageContextMenuUseCaseProvider;

  private final Provider<MessageTranslationRepository> messageTranslationsRepositoryProvider;

  public MessageLongPressedUseCase_Factory(Provider<FeatureFlags> featureFlagsProvider,
      Provider<TrackMessageContextMenuUseCase> trackMessageContextMenuUseCaseProvider,
      Provider<MessageTranslationRepository> messageTranslationsRepositoryProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.trackMessageContextMenuUseCaseProvider = trackMessageContextMenuUseCaseProvider;
    this.messageTranslationsRepositoryProvider = messageTranslationsRepositoryProvider;
  }

  /**
   * FeatureFlags is read through its provider on each call, so a newly built use case receives
   * whatever instance the provider returns at that moment.
   */
  @Override
  public MessageLongPressedUseCase get() {
    return newInstance(featureFlagsProvider.get(), trackMessageContextMenuUseCaseProvider.get(), messageTranslationsRepositoryProvider.get());
  }

  public static MessageLongPressedUseCase_Factory create(
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<TrackMessageContextMenuUseCase> trackMessageContextMenuUseCaseProvider,
      Provider<MessageTranslationRepository> messageTranslationsRepositoryProvider) {
    return new MessageLongPressedUseCase_Factory(featureFlagsProvider, trackMessageContextMenuUseCaseProvider, messageTranslationsRepositoryProvider);
  }

  /**
   * Direct construction path with no providers involved.
   */
  public static MessageLongPressedUseCase newInstance(FeatureFlags featureFlags,
      TrackMessageContextMenuUseCase trackMessageContextMenuUseCase,
      MessageTranslationRepository messageTranslationsRepository) {
    return new MessageLongPressedUseCase(featureFlags, trackMessageContextMenuUseCase, messageTranslationsRepository);
  }
}
