/*
 * Turns a user id into a navigation event by looking up its simple profile. It emits a HandleLink
 * event for that user's profile URL only when the profile exists and is enabled.
 */
package ch.beekeeper.sdk.ui.domains.profiles.usecases

import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase

import io.reactivex.Maybe

import javax.inject.Inject

class ShowProfileUseCase @Inject constructor(
    private val profileRepository: ProfileRepository,
) : ParamsUseCase<ShowProfileUseCase.Params, Maybe<BaseActivityEvent>>() {

    data class Params(
        val userId: String
    )

    override fun buildUseCase(params: Params): Maybe<BaseActivityEvent> {
        return profileRepository.getSimpleProfiles(setOf(params.userId))
            .flatMapMaybe {
                // The lookup is by a single id, so only the first result matters.
                val profile = it.firstOrNull()
                // A missing or a disabled profile ends in Maybe.empty, so callers get no event
                // rather than an error.
                if (profile != null && !profile.isDisabled) {
                    Maybe.just<BaseActivityEvent>(BaseActivityEvent.HandleLink(UrlRepository.profileUrl(params.userId)))
                } else {
                    Maybe.empty<BaseActivityEvent>()
                }
            }
    }
}
