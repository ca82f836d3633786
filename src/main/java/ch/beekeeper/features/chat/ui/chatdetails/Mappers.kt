/*
 * Turns stored chat and profile models into items for the chat details member list and the
 * add-member picker. Members are joined to profiles through a caller-given lookup and sorted into
 * a stable order. Profiles already in the group come out disabled, with an explanatory label.
 */
package ch.beekeeper.features.chat.ui.chatdetails

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import ch.beekeeper.features.chat.ui.chatdetails.models.AddMemberProfileItem
import ch.beekeeper.features.chat.ui.chatdetails.models.ChatMember
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.domains.profiles.getLocalizableDisplayNameExtension
import ch.beekeeper.sdk.ui.domains.profiles.getLocalizableName
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.StaticLocalizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

fun List<GroupChatMemberRealmModel>.toMemberListItem(profileLookup: (String) -> SimpleProfileRealmModel?): List<ChatMember> {
    val sortedMembers = map { member ->
        val profile = profileLookup(member.userId) ?: return@map null
        member to profile
    }.filterNotNull()
        .sortedWith(compareBy<Pair<GroupChatMemberRealmModel, SimpleProfileRealmModel>> { pair ->
            when {
                pair.second.isDeleted -> 2
                pair.second.isSuspended -> 1
                else -> 0
            }
        }.thenComparing { first, second ->
            first.second.displayName.compareTo(second.second.displayName, ignoreCase = true)
        }
            .thenBy { pair -> pair.first.userId })
    // The last flag uses the filtered, sorted size: with three resolved members, only index 2 gets
    // true.
    return sortedMembers.mapIndexed { index, pair ->
        ChatMember(
            pair.first.userId,
            pair.second.getLocalizableName(),
            pair.second.getLocalizableDisplayNameExtension(),
            pair.second.avatarUrl,
            pair.first.role == GroupChatMemberDTO.Role.ADMIN,
            index == sortedMembers.size - 1,
            pair.second.isSuspended,
            pair.second.isDeleted,
        )
    }
}

fun List<ProfileRealmModel>.toAddMemberProfileItem(disabledUserIds: Set<String>): List<AddMemberProfileItem> {
    return map { profile ->
        val enabled = !disabledUserIds.contains(profile.userId)
        profile.displayName.toLocalizable().let { name ->
            AddMemberProfileItem(
                profile.userId,
                name,
                (if (enabled) StaticLocalizable(profile.displayNameExtension.orEmpty())
                else StringResLocalizable(R.string.label_already_added_to_group_chat)),
                profile.avatar?.toUri(),
                enabled,
            )
        }
    }
}
