/*
 * Wraps one sticky flag, which Gson writes under the key sticky.
 */
package ch.beekeeper.sdk.core.client.v2.dto

@Suppress("UnusedPrivateMember")
class PinPost(private val sticky: Boolean)
