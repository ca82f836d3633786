/*
 * Sends typing-state notifications for one chat as the user edits a message. Each buildUseCase
 * call pushes a change event. The subscriptions made in start send COMPOSING on the first change
 * and PAUSED once changes stop for PAUSED_TIMEOUT. They send COMPOSING again whenever nothing has
 * been sent for RESEND_COMPOSING_TIMEOUT while still composing. All three paths share the
 * isComposing flag. The chat id must be set through initializeAndStart before the first change,
 * and stop disposes the subscriptions.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.models.TypingNotification
import ch.beekeeper.features.chat.data.repositories.TypingNotificationRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.debounce
import ch.beekeeper.sdk.core.utils.extensions.emptySubscribe
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class UserTypingUseCase @Inject constructor(
    private val typingNotificationRepository: TypingNotificationRepository,
    private val preferences: UserPreferences,
    private val schedulerProvider: SchedulerProvider,
) : UseCase<Unit>(), Destroyable {

    /**
     * Reading this before initializeAndStart assigns it throws, so a message change must not
     * follow a bare call to start.
     */
    private lateinit var chatId: ChatId

    // Determines if user is currently typing
    private var isComposing = false

    private val destroyer: Destroyer = Destroyer()

    // Used to receive information about message body changes
    private val messageChangeSubject: PublishSubject<Unit> = PublishSubject.create()

    // Used to receive information about sent typing notification
    private val sentTypingNotificationSubject: PublishSubject<Unit> = PublishSubject.create()

    override fun buildUseCase() {
        messageChangeSubject.onNext(Unit)
    }

    // region Helpers

    private fun getCurrentUserId(): String {
        return preferences.getUserId()
    }

    // endregion

    // region Internal functions

    fun initializeAndStart(chatId: ChatId) {
        this.chatId = chatId
        start()
    }

    fun start() {
        subscribeObservers()
    }

    fun stop() {
        destroy()
    }

    /**
     * Deferred so the flag is read at subscription time, on the main thread. The flag is cleared
     * before sending and restored if the send fails, so a later timeout or caller can try again.
     * Errors are swallowed.
     */
    fun sendPausedStateIfNeeded(): Completable =
        Completable.defer {
            if (isComposing) {
                isComposing = false
                send(chatId, TypingNotification.State.PAUSED)
                    .doOnError { isComposing = true }
                    .onErrorComplete()
            } else {
                Completable.complete()
            }
        }
            .subscribeOn(schedulerProvider.mainThread())
            .observeOn(schedulerProvider.mainThread())

    // endregion

    private fun subscribeObservers() {
        sendComposingStateImmediatelyIfNeeded().emptySubscribe().ownedBy(destroyer)
        sendPausedStateAfterTimeout().emptySubscribe().ownedBy(destroyer)
        resendComposingStateAfterTimeout().emptySubscribe().ownedBy(destroyer)
    }

    private fun sendComposingStateImmediatelyIfNeeded(): Completable =
        messageChangeSubject
            .flatMapCompletable {
                // Only the first change after a pause sends COMPOSING. If that send fails, the
                // flag is reset so the next change retries.
                if (isComposing) {
                    Completable.complete()
                } else {
                    isComposing = true
                    send(chatId, TypingNotification.State.COMPOSING)
                        .doOnError { isComposing = false }
                        .onErrorComplete()
                }
            }

    /**
     * With changes at t=0 and t=1s, a single PAUSED is attempted PAUSED_TIMEOUT after t=1s.
     */
    private fun sendPausedStateAfterTimeout(): Completable =
        messageChangeSubject
            .debounce(TypingNotification.PAUSED_TIMEOUT, schedulerProvider.computation())
            .flatMapCompletable { sendPausedStateIfNeeded() }

    /**
     * Every successful send emits here, including this resend, so COMPOSING repeats every
     * RESEND_COMPOSING_TIMEOUT while composing. Once PAUSED is sent the flag is false and the
     * chain stops.
     */
    private fun resendComposingStateAfterTimeout(): Completable =
        sentTypingNotificationSubject
            .debounce(TypingNotification.RESEND_COMPOSING_TIMEOUT, schedulerProvider.computation())
            .observeOn(schedulerProvider.mainThread())
            .flatMapCompletable {
                if (isComposing) {
                    send(chatId, TypingNotification.State.COMPOSING).onErrorComplete()
                } else {
                    Completable.complete()
                }
            }

    /**
     * The request runs on the io scheduler, but completion is observed on the main thread. The
     * flag updates that callers attach with doOnError therefore also run there.
     */
    private fun send(chatId: ChatId, state: TypingNotification.State): Completable =
        typingNotificationRepository.sendTypingNotificationState(getCurrentUserId(), chatId, state)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .doOnComplete { sentTypingNotificationSubject.onNext(Unit) }

    /**
     * Clears the flag without sending PAUSED, so a later sendPausedStateIfNeeded call does
     * nothing.
     */
    override fun destroy() {
        isComposing = false
        destroyer.destroy()
    }
}
