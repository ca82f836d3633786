/*
 * Decides whether the invite button shows: only when the feature flag is on and the current user
 * is a global admin.
 */
package ch.beekeeper.sdk.ui.domains.profiles.usecases

import ch.beekeeper.sdk.core.domains.config.ConfigRepository
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase

import io.reactivex.Single

import javax.inject.Inject

class ShowInviteButtonUseCase @Inject constructor(
    private val configRepository: ConfigRepository,
    private val featureFlags: FeatureFlags,
) : UseCase<Single<Boolean>>() {

    override fun buildUseCase(): Single<Boolean> {
        // fromCallable defers the flag read to subscription time, so each subscriber sees the
        // flag's current value.
        return Single.fromCallable {
            featureFlags.shouldShowInviteUserInUserDirectory()
        }.flatMap { isFeatureFlagOn ->
            if (isFeatureFlagOn) {
                configRepository.getCurrentUser().map { it.isGlobalAdmin }
            } else {
                // With the flag off, the result is false and the current user is never loaded.
                Single.just(false)
            }
        }
    }
}
