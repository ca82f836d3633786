/*
 * Exposes members injection for the push-dismiss receiver only; its @UIBroadcastReceiverScope
 * bindings live once per instance of this subcomponent.
 */
package ch.beekeeper.sdk.ui.dagger.components.subcomponents

import ch.beekeeper.sdk.ui.dagger.scopes.UIBroadcastReceiverScope
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDismissReceiver

import dagger.Subcomponent

@UIBroadcastReceiverScope
@Subcomponent
interface UIBroadcastReceiverSubcomponent {
    fun inject(pushNotificationDismissReceiver: PushNotificationDismissReceiver)
}
