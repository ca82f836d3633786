package ch.beekeeper.features.chat.usecases.settings

import ch.beekeeper.features.chat.data.repositories.ChatSettingsRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase
import javax.inject.Inject

/**
 * Whether the user left the rich-text formatting bar of the chat composer open.
 */
class IsRtfComposerVisibleUseCase @Inject constructor(
    private val chatSettingsRepository: ChatSettingsRepository
) : UseCase<Boolean>() {

    override fun buildUseCase(): Boolean = chatSettingsRepository.isRtfComposerVisible()
}
