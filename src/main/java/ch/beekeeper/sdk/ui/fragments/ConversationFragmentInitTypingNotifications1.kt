/*
 * When invoked, asks the fragment to refresh its typing notifications connection.
 */
package ch.beekeeper.sdk.ui.fragments

internal class ConversationFragmentInitTypingNotifications1(private val fragment: ConversationFragment) : Function0<Unit> by { fragment.updateTypingNotificationsConnection() }
