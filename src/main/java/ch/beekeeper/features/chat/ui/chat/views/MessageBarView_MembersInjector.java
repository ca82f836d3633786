/*
 * Performs Dagger field injection on an already constructed MessageBarView, setting its scheduler
 * provider and its colors. injectMembers resolves each Provider and passes the value to a static
 * setter, one per field. The setters are public and static, so a component that already holds the
 * values can call them without this class's providers.
 */
package ch.beekeeper.features.chat.ui.chat.views;

import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MessageBarView_MembersInjector implements MembersInjector<MessageBarView> {
  // Holds a Provider of SchedulerProvider, which is a different thing from the SchedulerProvider
  // value it yields.
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<BeekeeperColors> colorsProvider;

  public MessageBarView_MembersInjector(Provider<SchedulerProvider> schedulerProvider,
      Provider<BeekeeperColors> colorsProvider) {
    this.schedulerProvider = schedulerProvider;
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector<MessageBarView> create(
      Provider<SchedulerProvider> schedulerProvider, Provider<BeekeeperColors> colorsProvider) {
    return new MessageBarView_MembersInjector(schedulerProvider, colorsProvider);
  }

  @Override
  public void injectMembers(MessageBarView instance) {
    // The scheduler is set first and colors second. Each call resolves both providers again, so
    // injecting the same view twice replaces both fields.
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectColors(instance, colorsProvider.get());
  }

  public static void injectSchedulerProvider(MessageBarView instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectColors(MessageBarView instance, BeekeeperColors colors) {
    instance.colors = colors;
  }
}
