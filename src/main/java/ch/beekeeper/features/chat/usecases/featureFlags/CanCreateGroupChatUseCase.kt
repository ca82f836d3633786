/*
 * Answers the group chat permission from a feature flag.
 */
package ch.beekeeper.features.chat.usecases.featureFlags

import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase
import javax.inject.Inject

/**
 * Whether the tenant lets users create group chats.
 */
class CanCreateGroupChatUseCase @Inject constructor(
    private val featureFlags: FeatureFlags
) : UseCase<Boolean>() {

    /**
     * Reads the flag on each call without caching, so a changed flag shows up on the next call.
     */
    override fun buildUseCase(): Boolean = featureFlags.canCreateGroupChat()
}
