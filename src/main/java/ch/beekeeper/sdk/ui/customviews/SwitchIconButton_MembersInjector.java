/*
 * Injects credentials and colors into a SwitchIconButton. Both providers are kept from
 * construction, and each injectMembers call reads each one once, setting credentials first and
 * colors second.
 */
package ch.beekeeper.sdk.ui.customviews;

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchIconButton_MembersInjector implements MembersInjector<SwitchIconButton> {
  private final Provider<BeekeeperCredentials> credentialsProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  public SwitchIconButton_MembersInjector(Provider<BeekeeperCredentials> credentialsProvider,
      Provider<BeekeeperColors> colorsProvider) {
    this.credentialsProvider = credentialsProvider;
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<SwitchIconButton> create(
      Provider<BeekeeperCredentials> credentialsProvider,
      Provider<BeekeeperColors> colorsProvider) {
    return new SwitchIconButton_MembersInjector(credentialsProvider, colorsProvider);
  }

  @Override
  public void injectMembers(SwitchIconButton instance) {
    // Credentials are written through IconButton_MembersInjector's static method rather than one
    // in this class, so that method's parameter type must accept a SwitchIconButton; this class
    // itself only declares injectColors.
    IconButton_MembersInjector.injectCredentials(instance, credentialsProvider.get());
    injectColors(instance, colorsProvider.get());
  }

  public static void injectColors(SwitchIconButton instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
