package ch.beekeeper.features.chat.usecases.settings;

import ch.beekeeper.features.chat.data.repositories.ChatSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateSettingUseCase_Factory implements Factory<UpdateSettingUseCase> {
  private final Provider<ChatSettingsRepository> chatSettingsRepositoryProvider;

  public UpdateSettingUseCase_Factory(
      Provider<ChatSettingsRepository> chatSettingsRepositoryProvider) {
    this.chatSettingsRepositoryProvider = chatSettingsRepositoryProvider;
  }

  @Override
  public UpdateSettingUseCase get() {
    return newInstance(chatSettingsRepositoryProvider.get());
  }

  public static UpdateSettingUseCase_Factory create(
      Provider<ChatSettingsRepository> chatSettingsRepositoryProvider) {
    return new UpdateSettingUseCase_Factory(chatSettingsRepositoryProvider);
  }

  public static UpdateSettingUseCase newInstance(ChatSettingsRepository chatSettingsRepository) {
    return new UpdateSettingUseCase(chatSettingsRepository);
  }
}
