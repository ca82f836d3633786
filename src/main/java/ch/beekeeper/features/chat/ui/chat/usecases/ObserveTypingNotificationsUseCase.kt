/*
 * Turns a chat's typing notifications into an optional typing-indicator stream by joining them
 * with looked-up user profiles. The typing stream keeps only COMPOSING user ids, asks the profile
 * lookup for those users and stores the ids. The profile stream stores the latest profile list.
 * Either update recomputes the message from the typing users' profiles and emits it only when it
 * differs from the last one. Both subscriptions and the worker thread are owned by the destroyer
 * tied to the returned observable.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.models.TypingNotification
import ch.beekeeper.features.chat.data.repositories.TypingNotificationRepository
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem.TypingMessage
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.observableWithDestroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.subscribeWithExceptionLogging
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.domains.profiles.getLocalizableName
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.ListLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject

class ObserveTypingNotificationsUseCase @Inject constructor(
    private val typingNotificationRepository: TypingNotificationRepository,
    private val simpleProfileLookupUseCase: SimpleProfileLookupUseCase,
    private val schedulerProvider: SchedulerProvider
) : ParamsUseCase<ObserveTypingNotificationsUseCase.Params, Observable<Optional<TypingMessage>>>() {

    override fun buildUseCase(params: Params): Observable<Optional<TypingMessage>> = observableWithDestroyer { emitter, destroyer ->
        var typingUserIds: List<String> = emptyList()
        // Null until the profile stream first delivers, and emitTypingMessages returns early until
        // then, so typing ids that arrive first are held rather than emitted.
        var profiles: List<SimpleProfileRealmModel>? = null
        // Last emitted value, which starts as null: if nobody is typing when profiles first
        // arrive, the new value is also null and nothing is emitted.
        var typingMessage: TypingMessage? = null
        // Both streams are observed on this one thread, so the locals and the emissions never overlap.
        val scheduler = schedulerProvider.createSingleThreadWorker(destroyer)

        fun emitTypingMessages() {
            val profiles = profiles ?: return

            // Typing ids with no loaded profile are skipped until the lookup delivers that
            // profile. Sorting by display name keeps avatars and names in a stable order.
            val typingProfiles = profiles
                .filter { it.userId in typingUserIds }
                .sortedBy { it.displayName }

            val newTypingMessage = getTypingMessage(params.chatId, typingProfiles)
            // Suppresses repeat emissions when an update, such as an unrelated profile change,
            // leaves the result unchanged under TypingMessage's equals.
            if (newTypingMessage != typingMessage) {
                typingMessage = newTypingMessage
                emitter.onNext(Optional(newTypingMessage))
            }
        }

        observeTypingNotifications(chatId = params.chatId, destroyer, scheduler) {
            typingUserIds = it
            emitTypingMessages()
        }

        observeProfiles(destroyer, scheduler) {
            profiles = it
            emitTypingMessages()
        }
    }

    private fun getTypingMessage(chatId: ChatId, profiles: List<SimpleProfileRealmModel>): TypingMessage? {
        // An empty list gives null, which the caller wraps as an empty Optional to hide the
        // indicator.
        if (profiles.isEmpty()) return null

        val avatarUrls = profiles.map { it.avatarUrl }
        val label = getLabel(chatId, profiles)
        // One typer puts the avatar beside the label; two or more set this flag.
        val canShowAvatarAtTheEnd = profiles.size > 1

        return TypingMessage(avatarUrls, label, canShowAvatarAtTheEnd)
    }

    @Suppress("MagicNumber")
    private fun getLabel(chatId: ChatId, profiles: List<SimpleProfileRealmModel>): Localizable? {
        // One-to-one chats get no label. Other chats show one name, exactly two names joined by ",
        // " (2..MAX_NAMES_TO_DISPLAY is 2..2), or a generic string for three or more.
        return when (chatId) {
            is ChatId.UserChatId -> null
            else -> {
                when (profiles.size) {
                    1 -> profiles.first().displayName.toLocalizable()
                    in 2..MAX_NAMES_TO_DISPLAY -> {
                        ListLocalizable(profiles.map { it.getLocalizableName() }, DISPLAY_NAME_SEPARATOR)
                    }
                    else -> StringResLocalizable(R.string.message_multiple_users_typing)
                }
            }
        }
    }

    private fun observeProfiles(
        destroyer: Destroyer,
        scheduler: Scheduler,
        onProfilesChanged: (List<SimpleProfileRealmModel>) -> Unit
    ) {
        simpleProfileLookupUseCase()
            .observeOn(scheduler)
            .subscribeWithExceptionLogging { onProfilesChanged(it) }
            .ownedBy(destroyer)
    }

    private fun observeTypingNotifications(
        chatId: ChatId,
        destroyer: Destroyer,
        scheduler: Scheduler,
        onTypingUsersChanged: (List<String>) -> Unit
    ) {
        typingNotificationRepository.getTypingNotifications(chatId)
            .observeOn(scheduler)
            .subscribeWithExceptionLogging { notifications ->
                val userIds = notifications
                    .filter { it.state == TypingNotification.State.COMPOSING }
                    .mapNotNull { it.userId }

                // Starts a lookup for the typing users so their profiles can arrive later through
                // observeProfiles. The result is not read here, and each notification batch starts
                // a new request.
                simpleProfileLookupUseCase
                    .requestProfiles(userIds)
                    .subscribe()
                    .ownedBy(destroyer)

                // Runs after the request starts, so the ids are stored even when their profiles
                // are not yet available.
                onTypingUsersChanged(userIds)
            }
            .ownedBy(destroyer)
    }

    data class Params(
        val chatId: ChatId
    )

    companion object {
        private const val MAX_NAMES_TO_DISPLAY = 2
        private const val DISPLAY_NAME_SEPARATOR = ", "
    }
}
