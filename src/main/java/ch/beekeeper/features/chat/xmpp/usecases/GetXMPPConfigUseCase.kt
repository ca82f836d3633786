package ch.beekeeper.features.chat.xmpp.usecases

import ch.beekeeper.sdk.core.domains.config.ConfigRepository
import ch.beekeeper.sdk.core.domains.config.dbmodels.XMPPConfigRealmModel
import ch.beekeeper.sdk.ui.viewmodels.usecases.SingleParamsUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * The stored chat server config. After the server rejected previousXMPPConfig's credentials, it
 * waits for a config with other credentials instead of returning the rejected one again.
 */
class GetXMPPConfigUseCase @Inject constructor(
    private val configRepository: ConfigRepository
) : SingleParamsUseCase<GetXMPPConfigUseCase.Params, XMPPConfigRealmModel>() {

    data class Params(val previousXMPPConfig: XMPPConfigRealmModel?)

    override fun buildUseCase(params: Params): Single<XMPPConfigRealmModel> {
        val previousUsername = params.previousXMPPConfig?.username
        val previousSecret = params.previousXMPPConfig?.secret
        return configRepository.getXMPPConfig()
            .filter { previousSecret == null || it.username != previousUsername || it.secret != previousSecret }
            .firstOrError()
    }
}
