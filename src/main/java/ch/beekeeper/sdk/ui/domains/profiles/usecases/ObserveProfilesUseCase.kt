/*
 * Wraps the profile repository's two observable profile streams in a parameterized use case,
 * choosing one of them per build from the Params flag.
 */
package ch.beekeeper.sdk.ui.domains.profiles.usecases

import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase

import io.reactivex.Observable

import javax.inject.Inject

class ObserveProfilesUseCase @Inject constructor(
    private val profileRepository: ProfileRepository,
) : ParamsUseCase<ObserveProfilesUseCase.Params, Observable<List<ProfileRealmModel>>>() {

    data class Params(
        val filtered: Boolean,
    )

    override fun buildUseCase(
        params: Params
    ): Observable<List<ProfileRealmModel>> {
        /**
         * With filtered true the filtered-profiles stream is returned, and with false the full
         * one; each build asks the repository again.
         */
        return if (params.filtered) {
            profileRepository.getObservableFilteredProfiles()
        } else {
            profileRepository.getObservableProfiles()
        }
    }
}
