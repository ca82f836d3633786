/*
 * Decides whether navigation extensions need updating by asking the repository alone, while the
 * connectivity service is simply handed to the base use case.
 */
package ch.beekeeper.sdk.ui.domains.more.usecases

import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.ui.viewmodels.usecases.UpdateIfNeededNoParamsUseCase

import io.reactivex.Single

import javax.inject.Inject

class UpdateNavigationExtensionsIfNeededUseCase @Inject constructor(
    private val navigationExtensionRepository: NavigationExtensionRepository,
    network: ConnectivityService,
) : UpdateIfNeededNoParamsUseCase(network) {

    override fun shouldUpdate(): Single<Boolean> = navigationExtensionRepository.shouldUpdateNavigationExtensions()
}
