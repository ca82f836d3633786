package ch.beekeeper.sdk.ui.domains.profiles.utils

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.domains.profiles.models.ProfileListItem
import javax.inject.Inject

/**
 * Turns profiles, in list order, into list rows. A row shows the alphabet letter of its name when
 * the letter differs from the row above.
 */
class ProfileListItemsMapper @Inject constructor() {

    operator fun invoke(
        profiles: List<ProfileRealmModel>,
        selectedUserIds: Set<String> = emptySet()
    ): List<ProfileListItem> {
        var previousLetter: Char? = null
        return profiles.map { profile ->
            val letter = profile.displayName.firstOrNull()?.uppercaseChar()
            ProfileListItem(
                userId = profile.userId,
                displayName = profile.displayName,
                displayNameExtension = profile.displayNameExtension.orEmpty(),
                avatarUrl = profile.avatar.orEmpty().toUri(),
                alphabetLetter = letter.takeIf { it != previousLetter },
                isSelected = profile.userId in selectedUserIds
            ).also { previousLetter = letter }
        }
    }
}
