/*
 * One-field body whose locked flag Gson writes under the key locked.
 */
package ch.beekeeper.sdk.core.client.v2.dto

@Suppress("UnusedPrivateMember")
class LockPost(private val locked: Boolean)
