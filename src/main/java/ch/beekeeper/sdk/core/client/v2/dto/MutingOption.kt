/*
 * Wraps one mutable hours value of type Long for Gson.
 */
package ch.beekeeper.sdk.core.client.v2.dto

@Suppress("UnusedPrivateMember")
class MutingOption(
    var hours: Long,
)
