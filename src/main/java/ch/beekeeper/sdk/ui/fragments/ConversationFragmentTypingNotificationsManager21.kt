/*
 * Sends the uuid and data as a typing state update over the fragment's connection; nothing is sent
 * while that connection is null.
 */
package ch.beekeeper.sdk.ui.fragments

internal class ConversationFragmentTypingNotificationsManager21(private val fragment: ConversationFragment) : Function2<String, Any, Unit> by { uuid, data ->
                val typingNotificationsConnection = fragment.typingNotificationsConnection

                typingNotificationsConnection?.sendStateUpdate(uuid, data)
            }
