/*
 * Hands every event, of any type, to the fragment's handleMessageEvent.
 */
package ch.beekeeper.sdk.ui.fragments

internal class ConversationFragmentOnViewCreated1(private val fragment: ConversationFragment) : Function1<Any, Unit> by { event -> fragment.handleMessageEvent(event) }
