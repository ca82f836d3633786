/*
 * Supplies CreateGroupChatUseCase objects through Dagger's Factory interface. The four providers
 * for the group chat repository, profile repository, config repository and analytics are kept from
 * construction and read only when get() runs. get() then hands their values, in constructor order,
 * to newInstance. create is a static shortcut to the same constructor.
 */
package ch.beekeeper.features.chat.ui.groupcreation.usecases;

import ch.beekeeper.features.chat.analytics.ChatAnalytics;
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository;
import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGroupChatUseCase_Factory implements Factory<CreateGroupChatUseCase> {
  /**
   * These providers are stored and left unread here, so building the factory has no effect on the
   * dependencies.
   */
  private final Provider<GroupChatRepository> groupChatRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<ChatAnalytics> chatAnalyticsProvider;

  public CreateGroupChatUseCase_Factory(Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider) {
    this.groupChatRepositoryProvider = groupChatRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
  }

  @Override
  public CreateGroupChatUseCase get() {
    // Returns a new use case on every call. Its four collaborators are whatever each provider
    // yields at that moment, shared or new according to that provider's binding.
    return newInstance(groupChatRepositoryProvider.get(), profileRepositoryProvider.get(), configRepositoryProvider.get(), chatAnalyticsProvider.get());
  }

  public static CreateGroupChatUseCase_Factory create(
      Provider<GroupChatRepository> groupChatRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ChatAnalytics> chatAnalyticsProvider) {
    return new CreateGroupChatUseCase_Factory(groupChatRepositoryProvider, profileRepositoryProvider, configRepositoryProvider, chatAnalyticsProvider);
  }

  public static CreateGroupChatUseCase newInstance(GroupChatRepository groupChatRepository,
      ProfileRepository profileRepository, ConfigRepository configRepository,
      ChatAnalytics chatAnalytics) {
    // A caller that holds the four objects can build the use case here directly, with no provider
    // involved.
    return new CreateGroupChatUseCase(groupChatRepository, profileRepository, configRepository, chatAnalytics);
  }
}
