/*
 * Invoking it calls the fragment's onConversationUpdated, taking no arguments.
 */
package ch.beekeeper.sdk.ui.fragments

internal class ConversationFragmentOnCreate2(private val fragment: ConversationFragment) : Function0<Unit> by { fragment.onConversationUpdated() }
