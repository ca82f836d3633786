/*
 * Exposes the repository's navigation extension fetch as a parameterless Completable use case.
 */
package ch.beekeeper.sdk.ui.domains.more.usecases

import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

class FetchNavigationExtensionsUseCase @Inject constructor(
    private val navigationExtensionRepository: NavigationExtensionRepository
) : CompletableUseCase() {

    /**
     * Returns the repository Completable unchanged, so its completion and errors pass straight to
     * the caller.
     */
    override fun buildUseCase(): Completable = navigationExtensionRepository.fetchNavigationExtensions()
}
