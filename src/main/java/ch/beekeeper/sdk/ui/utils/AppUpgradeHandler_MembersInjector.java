/*
 * Sets the preferences, config and permission-checker fields of an existing AppUpgradeHandler by
 * direct assignment. injectMembers resolves each provider once per call and assigns the three
 * fields in declaration order. Each static setter writes a single field without reading or
 * checking the value, and can be used on its own.
 */
package ch.beekeeper.sdk.ui.utils;

import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppUpgradeHandler_MembersInjector implements MembersInjector<AppUpgradeHandler> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<BeekeeperConfig> configProvider;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  public AppUpgradeHandler_MembersInjector(Provider<UserPreferences> preferencesProvider,
      Provider<BeekeeperConfig> configProvider,
      Provider<PermissionChecker> permissionCheckerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.configProvider = configProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
  }

  public static MembersInjector<AppUpgradeHandler> create(
      Provider<UserPreferences> preferencesProvider, Provider<BeekeeperConfig> configProvider,
      Provider<PermissionChecker> permissionCheckerProvider) {
    return new AppUpgradeHandler_MembersInjector(preferencesProvider, configProvider, permissionCheckerProvider);
  }

  /**
   * Until this runs, the handler's fields hold whatever they held at construction. If the config
   * provider throws, preferences is already set while config and the permission checker stay as
   * they were.
   */
  @Override
  public void injectMembers(AppUpgradeHandler instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectConfig(instance, configProvider.get());
    injectPermissionChecker(instance, permissionCheckerProvider.get());
  }

  public static void injectPreferences(AppUpgradeHandler instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectConfig(AppUpgradeHandler instance, BeekeeperConfig config) {
    instance.config = config;
  }

  public static void injectPermissionChecker(AppUpgradeHandler instance,
      PermissionChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }
}
