/*
 * Exposes the active prompts and prompt event posting as RxJava types by delegating to
 * PromptServiceProvider, then trims each response to the prompt list or to plain completion.
 */
package ch.beekeeper.sdk.core.domains.streams

import ch.beekeeper.sdk.core.model.prompts.dto.Prompt
import ch.beekeeper.sdk.core.model.prompts.dto.PromptEvent
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class PromptRepository @Inject constructor(private val promptServiceProvider: PromptServiceProvider) {
    fun fetchPrompts(): Single<List<Prompt>> = promptServiceProvider.fetchPrompts().map { it.prompts }

    /**
     * ignoreElement drops the Unit result, so callers see only completion or the error.
     */
    fun addPromptEvent(event: PromptEvent): Completable =
        promptServiceProvider.addPromptEvent(event).ignoreElement()
}
