/*
 * Pairs a profile with ProfileSelf flags that deserialization fills.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel

class ProfileWrapper {
    private val user = ProfileRealmModel()

    @Suppress("UnusedPrivateMember")
    private val self = ProfileSelf()

    /**
     * Copies only isManagedByMe onto the held profile and returns that same instance.
     */
    fun extractProfile(): ProfileRealmModel {
        user.isManagedByMe = self.isManagedByMe
        return user
    }
}
