/*
 * Builds JumpToBottomScrollHelper objects for Dagger. The factory stores providers for a Context
 * and a SchedulerProvider. Each get() pulls one value from each provider and passes both to the
 * constructor through newInstance.
 */
package ch.beekeeper.features.chat.ui.chat.views.helpers;

import android.content.Context;

import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JumpToBottomScrollHelper_Factory implements Factory<JumpToBottomScrollHelper> {
  /**
   * Stored unresolved; the Context is looked up only when get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public JumpToBottomScrollHelper_Factory(Provider<Context> contextProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public JumpToBottomScrollHelper get() {
    // The Context is resolved first and the SchedulerProvider second, because Java evaluates
    // arguments left to right. Every call constructs a new helper.
    return newInstance(contextProvider.get(), schedulerProvider.get());
  }

  public static JumpToBottomScrollHelper_Factory create(Provider<Context> contextProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new JumpToBottomScrollHelper_Factory(contextProvider, schedulerProvider);
  }

  public static JumpToBottomScrollHelper newInstance(Context context,
      SchedulerProvider schedulerProvider) {
    return new JumpToBottomScrollHelper(context, schedulerProvider);
  }
}
