/*
 * Builds a Single for the current user straight from the config repository, without applying any
 * scheduler here.
 */
package ch.beekeeper.sdk.ui.domains.user.usecases

import ch.beekeeper.sdk.core.domains.config.ConfigRepository
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * The logged-in user, as stored with the client config.
 */
class GetCurrentUserUseCase @Inject constructor(
    private val configRepository: ConfigRepository
) : UseCase<Single<UserRealmModel>>() {

    override fun buildUseCase(): Single<UserRealmModel> = configRepository.getCurrentUser()
}
