/*
 * Sends one prompt event through the repository. The request runs on the IO scheduler, and its
 * completion or error is delivered on the main thread, so callers can update the UI directly.
 */
package ch.beekeeper.sdk.ui.domains.prompts.usecases

import ch.beekeeper.sdk.core.domains.streams.PromptRepository
import ch.beekeeper.sdk.core.model.prompts.dto.PromptEvent
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Tells the server what the user did with a prompt (POST prompts/events).
 */
class AddPromptEventUseCase @Inject constructor(
    private val promptRepository: PromptRepository
) : CompletableParamsUseCase<PromptEvent>() {

    override fun buildUseCase(params: PromptEvent): Completable =
        promptRepository.addPromptEvent(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
