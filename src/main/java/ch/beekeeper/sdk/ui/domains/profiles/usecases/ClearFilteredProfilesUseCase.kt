/*
 * Exposes the repository's clearFilteredProfiles Completable as a use case, so callers run it
 * through the CompletableUseCase base instead of calling ProfileRepository.
 */
package ch.beekeeper.sdk.ui.domains.profiles.usecases

import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

class ClearFilteredProfilesUseCase @Inject constructor(
    private val profileRepository: ProfileRepository,
) : CompletableUseCase() {

    override fun buildUseCase(): Completable =
        profileRepository.clearFilteredProfiles()
}
