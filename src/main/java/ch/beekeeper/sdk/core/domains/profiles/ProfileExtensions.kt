/*
 * Maps full directory profiles to the simple profiles that ProfileDAO stores; a null firstname or
 * displayNameExtension becomes an empty string, other fields are copied as they are, and the list
 * form keeps order.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel

fun ProfileRealmModel.toSimpleProfile(): SimpleProfileRealmModel =
    SimpleProfileRealmModel(
        userId = userId,
        firstname = firstname.orEmpty(),
        displayName = displayName,
        displayNameExtension = displayNameExtension.orEmpty(),
        displayNameShort = displayNameShort,
        avatar = avatar,
        isSuspended = isSuspended
    )

fun List<ProfileRealmModel>.toSimpleProfiles(): List<SimpleProfileRealmModel> = map { it.toSimpleProfile() }
