/*
 * Builds ReplyingStateManager objects for Dagger from three providers: a RepliedMessageMapper, a
 * MessageLookupUtil and a SimpleProfileLookupUseCase. The constructor and create() only store
 * those providers. Each get() resolves all three in argument order and hands the results to
 * newInstance. Nothing is cached, so every manager receives whatever instances the three bindings
 * yield at that moment.
 */
package ch.beekeeper.features.chat.ui.chat.utils;

import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ReplyingStateManager_Factory implements Factory<ReplyingStateManager> {
  // A Provider rather than a mapper, so building this factory does not yet require the mapper's
  // own dependencies.
  private final Provider<RepliedMessageMapper> repliedMessageMapperProvider;

  private final Provider<MessageLookupUtil> messageLookupUtilProvider;

  private final Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider;

  public ReplyingStateManager_Factory(
      Provider<RepliedMessageMapper> repliedMessageMapperProvider,
      Provider<MessageLookupUtil> messageLookupUtilProvider,
      Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider) {
    this.repliedMessageMapperProvider = repliedMessageMapperProvider;
    this.messageLookupUtilProvider = messageLookupUtilProvider;
    this.simpleProfileLookupUseCaseProvider = simpleProfileLookupUseCaseProvider;
  }

  @Override
  public ReplyingStateManager get() {
    // If resolving any provider throws, no manager is built and the exception reaches the caller
    // of get().
    return newInstance(repliedMessageMapperProvider.get(), messageLookupUtilProvider.get(), simpleProfileLookupUseCaseProvider.get());
  }

  public static ReplyingStateManager_Factory create(
      Provider<RepliedMessageMapper> repliedMessageMapperProvider,
      Provider<MessageLookupUtil> messageLookupUtilProvider,
      Provider<SimpleProfileLookupUseCase> simpleProfileLookupUseCaseProvider) {
    return new ReplyingStateManager_Factory(repliedMessageMapperProvider, messageLookupUtilProvider, simpleProfileLookupUseCaseProvider);
  }

  // The only place that calls the constructor, so a change to its parameter list must be reflected
  // here and in the provider fields above.
  public static ReplyingStateManager newInstance(RepliedMessageMapper repliedMessageMapper,
      MessageLookupUtil messageLookupUtil,
      SimpleProfileLookupUseCase simpleProfileLookupUseCase) {
    return new ReplyingStateManager(repliedMessageMapper, messageLookupUtil, simpleProfileLookupUseCase);
  }
}
