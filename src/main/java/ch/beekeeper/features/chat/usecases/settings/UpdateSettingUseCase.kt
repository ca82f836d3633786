package ch.beekeeper.features.chat.usecases.settings

import ch.beekeeper.features.chat.data.repositories.ChatSettingsRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import javax.inject.Inject

/**
 * Saves one of the user's chat settings on this device.
 */
class UpdateSettingUseCase @Inject constructor(
    private val chatSettingsRepository: ChatSettingsRepository
) : ParamsUseCase<UpdateSettingUseCase.Params, Unit>() {

    data class Params(val updateType: UpdateType) {
        sealed class UpdateType {
            data class RtfComposer(val isVisible: Boolean) : UpdateType()
        }
    }

    override fun buildUseCase(params: Params) = when (val updateType = params.updateType) {
        is Params.UpdateType.RtfComposer -> chatSettingsRepository.setRtfComposerVisible(updateType.isVisible)
    }
}
