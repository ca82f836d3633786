/*
 * Builds the PromptService Retrofit interface through BaseServiceProvider and turns each of its
 * Call objects into an RxJava Single with the inherited call helper. PromptRepository consumes
 * these Singles and reshapes them; this class does no mapping of its own.
 */
package ch.beekeeper.sdk.core.domains.streams

import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.model.prompts.dto.PromptEvent
import ch.beekeeper.sdk.core.model.prompts.dto.PromptResponse
import io.reactivex.Single
import javax.inject.Inject

/**
 * CoreScope lets Dagger share one instance within that scope.
 */
@CoreScope
class PromptServiceProvider @Inject constructor(
    apiManager: APIManager,
    client: BeekeeperClient,
) : BaseServiceProvider<PromptService>(apiManager, client, PromptService::class.java) {

    fun fetchPrompts(
    ): Single<PromptResponse> = call(service.getAll())

    fun addPromptEvent(
        promptEvent: PromptEvent,
    ): Single<Unit> = call(service.addPromptEvent(promptEvent))
}
