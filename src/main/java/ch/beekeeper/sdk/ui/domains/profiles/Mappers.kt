/*
 * Turns possibly-null profile records into Localizable display text and badge models. Both name
 * getters go through one private resolver. The resolver handles a missing profile and deleted
 * users before it applies the name rule passed in by the caller.
 */
package ch.beekeeper.sdk.ui.domains.profiles

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.profiles.models.ProfileBadge
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.ListLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

private const val DISPLAY_NAME_SEPARATOR = ", "

/**
 * Checks run in order. A null receiver yields a dash and a deleted profile yields the placeholder
 * string. Only otherwise does the lambda run with the profile as receiver, so the lambdas never
 * see null or deleted profiles.
 */
private fun SimpleProfileRealmModel?.getLocalizableName(
    getDisplayName: SimpleProfileRealmModel.() -> Localizable
) : Localizable {
    return when {
        this == null -> "-".toLocalizable()
        isDeleted -> StringResLocalizable(R.string.deleted_user_placeholder)
        else -> getDisplayName()
    }
}

internal fun SimpleProfileRealmModel?.getLocalizableName() : Localizable {
    return getLocalizableName { displayName.toLocalizable() }
}

internal fun SimpleProfileRealmModel?.getLocalizableShortName() : Localizable {
    // The fallback chain is short name, then first name, then full display name. For example, an
    // empty short name and a first name X give X.
    return getLocalizableName {
        when {
            displayNameShort.isNotEmpty() -> displayNameShort.toLocalizable()
            firstname.isNotEmpty() -> firstname.toLocalizable()
            else -> displayName.toLocalizable()
        }
    }
}

/**
 * Suspension replaces the stored extension with a fixed subtitle. Deletion is not checked here.
 */
internal fun SimpleProfileRealmModel.getLocalizableDisplayNameExtension(): Localizable{
    return when {
        isSuspended -> StringResLocalizable(R.string.suspended_user_subtitle)
        else -> displayNameExtension.toLocalizable()
    }
}

/**
 * Each element is resolved on its own, so deleted profiles show as the placeholder. An empty list
 * gives a ListLocalizable with no items.
 */
internal fun List<SimpleProfileRealmModel>.getLocalizableNames(): Localizable {
    val list = map { it.getLocalizableName() }
    return ListLocalizable(list, DISPLAY_NAME_SEPARATOR)
}

internal fun List<SimpleProfileRealmModel>.toProfileBadgeList(): List<ProfileBadge> {
    return map { it.toProfileBadge() }
}

private fun SimpleProfileRealmModel.toProfileBadge(): ProfileBadge {
    return ProfileBadge(
        userId = userId,
        displayName = displayName,
        avatarUrl = avatarUrl!!
    )
}
