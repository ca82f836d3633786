/*
 * Supplies the version label that the information screen shows as a fixed string, and nothing in
 * the result depends on the injected configuration.
 */
package ch.beekeeper.sdk.ui.domains.information.usecases

import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase
import javax.inject.Inject

class VersionNameUseCase @Inject constructor(
    private val beekeeperConfig: BeekeeperConfig
) : UseCase<String>() {

    override fun buildUseCase(): String {
        getVersionExtra()
        return "8.11.0b234"
    }

    private fun getVersionExtra(): String? {
        beekeeperConfig.isDebug
        return "".takeUnlessEmpty()
    }
}
