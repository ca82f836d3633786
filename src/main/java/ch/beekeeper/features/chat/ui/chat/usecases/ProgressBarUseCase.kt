/*
 * Turns the chat's stream of state addons into progress-bar view states. Each repository emission
 * is mapped on the computation scheduler to a percentage read from the "progress" addon.
 * Consecutive equal states are then dropped, and the result is delivered on the main thread.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.dbmodels.ChatStateAddonsRealmModel
import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository
import ch.beekeeper.features.chat.extensions.getAddon
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Observable
import javax.inject.Inject

internal class ProgressBarUseCase @Inject constructor(
    private val chatStateAddonRepository: ChatStateAddonRepository,
    private val schedulerProvider: SchedulerProvider,
) : ParamsUseCase<ProgressBarUseCase.Params, Observable<PartialChatViewState.ChatProgressBar>>() {

    data class Params(
        val chatId: ChatId,
    )

    override fun buildUseCase(params: Params): Observable<PartialChatViewState.ChatProgressBar> {
        /**
         * Because of distinctUntilChanged, addon updates that leave the percentage unchanged
         * (including staying null) do not reach the UI.
         */
        return chatStateAddonRepository.getObservableChatStateAddons(params.chatId)
            .observeOn(schedulerProvider.computation())
            .map { chatStateAddons ->
                PartialChatViewState.ChatProgressBar(
                    getProgressPercentage(chatStateAddons)
                )
            }
            .distinctUntilChanged()
            .observeOn(schedulerProvider.mainThread())
    }

    /**
     * Returns null when there is no progress addon, no data, or no percentage field. Any exception
     * is logged and turned into null rather than ending the stream, for example data
     * {"percentage": {}} fails the primitive cast.
     */
    private fun getProgressPercentage(chatStateAddons: ChatStateAddonsRealmModel): Float? =
        runCatching {
            val data = chatStateAddons.addons.getAddon("progress")?.data
            // A value of 42 becomes 42.0f; the number is passed through without range checks.
            data?.getAsJsonPrimitive(DATA_PARAM_PERCENTAGE)?.asNumber?.toFloat()
        }.onFailure { throwable ->
            Logging.exception(this::class.java.name, throwable)
        }.getOrNull()

    companion object {
        private const val DATA_PARAM_PERCENTAGE = "percentage"
    }
}
