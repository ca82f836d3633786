/*
 * Creates a group chat and emits the String that the repository returns. When no title is given,
 * it loads the members' names and puts the current user's short display name first, then the other
 * names in sorted order. From these it builds a comma-separated title that fits within the maximum
 * length. The title, avatar and user ids then go to the repository, and each successful creation
 * is tracked in analytics.
 */
package ch.beekeeper.features.chat.ui.groupcreation.usecases

import android.net.Uri

import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.sdk.core.domains.config.ConfigRepository
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.ui.viewmodels.usecases.SingleParamsUseCase

import io.reactivex.Single

import javax.inject.Inject

class CreateGroupChatUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository,
    private val profileRepository: ProfileRepository,
    private val configRepository: ConfigRepository,
    private val chatAnalytics: ChatAnalytics
) : SingleParamsUseCase<CreateGroupChatUseCase.Params, String>() {

    /**
     * maxTitleLength is only applied to generated titles; a non-null title, even an empty one, is
     * passed on unchanged.
     */
    data class Params(val title: String?, val avatar: Uri?, val userIds: Set<String>, val maxTitleLength: Int)

    companion object {
        private const val NAME_LIMIT = 3
        private const val SEPARATOR = ", "
    }

    override fun buildUseCase(params: Params): Single<String> {
        return generateTitle(params.title, params.userIds, params.maxTitleLength)
            .flatMap {
                groupChatRepository.createGroupChat(it, params.avatar, params.userIds)
            }
            .doOnSuccess {
                chatAnalytics.trackChatCreated(true)
            }
    }

    private fun generateTitle(title: String?, userIds: Set<String>, maxLength: Int) = if (title != null) {
        Single.just(title)
    } else {
        fetchNames(userIds)
            .map { names ->
                var i = NAME_LIMIT
                var generatedTitle: String

                // List fewer names until the title fits, then cut it if it is still too long
                do {
                    generatedTitle = generateTitleFromNames(names, i--)
                } while (generatedTitle.length > maxLength && i > 0)

                // Covers titles where even one name plus the overflow count, or a short list with
                // no count, is longer than maxLength.
                if (generatedTitle.length > maxLength) {
                    generatedTitle = generatedTitle.substring(0, maxLength)
                }

                generatedTitle
            }
    }

    private fun fetchNames(userIds: Set<String>): Single<List<String>> {
        return profileRepository.getSimpleProfiles(userIds)
            .map { profiles -> profiles.map { getName(it) }.sorted() }
            .flatMap { names ->
                configRepository.getCurrentUser()
                    .map { currentUser -> listOf(currentUser.displayNameShort) + names }
            }
    }

    private fun getName(profile: SimpleProfileRealmModel): String {
        return profile.firstname.takeUnlessEmpty() ?: profile.displayName
    }

    private fun generateTitleFromNames(names: List<String>, limit: Int): String {
        // Five names with limit 3 give "Me, Ann, Bob, +2"; with three or fewer names, all are
        // joined and no count is added.
        return if (names.size > limit) {
            val visibleNames = names.subList(0, limit).joinToString(SEPARATOR)
            val overflowNumber = names.size - limit
            visibleNames + SEPARATOR + "+" + overflowNumber
        } else {
            names.joinToString(SEPARATOR)
        }
    }
}
