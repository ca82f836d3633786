/*
 * Supplies XMPPConnectionMonitor objects, each built from the Clock that the provider returns when
 * get() is called.
 */
package ch.beekeeper.features.chat.xmpp;

import ch.beekeeper.sdk.core.utils.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XMPPConnectionMonitor_Factory implements Factory<XMPPConnectionMonitor> {
  private final Provider<Clock> clockProvider;

  public XMPPConnectionMonitor_Factory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public XMPPConnectionMonitor get() {
    return newInstance(clockProvider.get());
  }

  public static XMPPConnectionMonitor_Factory create(Provider<Clock> clockProvider) {
    return new XMPPConnectionMonitor_Factory(clockProvider);
  }

  /**
   * Builds a monitor straight from a given Clock, with no provider involved.
   */
  public static XMPPConnectionMonitor newInstance(Clock clock) {
    return new XMPPConnectionMonitor(clock);
  }
}
