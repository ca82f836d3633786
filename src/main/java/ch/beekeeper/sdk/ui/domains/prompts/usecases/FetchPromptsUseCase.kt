/*
 * Fetches the prompt list from the repository with the request running on the IO scheduler. It
 * emits once, either with the whole list or with the error.
 */
package ch.beekeeper.sdk.ui.domains.prompts.usecases

import ch.beekeeper.sdk.core.domains.streams.PromptRepository
import ch.beekeeper.sdk.core.model.prompts.dto.Prompt
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The prompts the server wants shown now (GET prompts?active=true), delivered on the main thread.
 */
class FetchPromptsUseCase @Inject constructor(
    private val promptRepository: PromptRepository
) : UseCase<Single<List<Prompt>>>() {

    override fun buildUseCase(): Single<List<Prompt>> =
        promptRepository.fetchPrompts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
