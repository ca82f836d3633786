/*
 * Sets the xmppServiceManager field on an XMPPInitializer that already exists. injectMembers reads
 * the provider once per call and hands the write to the static helper.
 */
package ch.beekeeper.features.chat.xmpp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XMPPInitializer_MembersInjector implements MembersInjector<XMPPInitializer> {
  private final Provider<XMPPServiceManager> xmppServiceManagerProvider;

  public XMPPInitializer_MembersInjector(
      Provider<XMPPServiceManager> xmppServiceManagerProvider) {
    this.xmppServiceManagerProvider = xmppServiceManagerProvider;
  }

  public static MembersInjector<XMPPInitializer> create(
      Provider<XMPPServiceManager> xmppServiceManagerProvider) {
    return new XMPPInitializer_MembersInjector(xmppServiceManagerProvider);
  }

  @Override
  public void injectMembers(XMPPInitializer instance) {
    injectXmppServiceManager(instance, xmppServiceManagerProvider.get());
  }

  public static void injectXmppServiceManager(XMPPInitializer instance,
      XMPPServiceManager xmppServiceManager) {
    // A plain assignment with no null check that replaces any earlier value; the field must not be
    // private for this class to reach it.
    instance.xmppServiceManager = xmppServiceManager;
  }
}
