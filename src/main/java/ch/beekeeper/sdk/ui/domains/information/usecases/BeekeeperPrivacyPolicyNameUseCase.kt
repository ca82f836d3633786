/*
 * Picks the title for the platform privacy policy button. When the company privacy policy flag is
 * on, a platform-specific title tells it apart from the company's policy. Otherwise the generic
 * privacy policy title is used.
 */
package ch.beekeeper.sdk.ui.domains.information.usecases

import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase
import javax.inject.Inject

class BeekeeperPrivacyPolicyNameUseCase @Inject constructor(
    private val featureFlags: FeatureFlags
) : UseCase<Localizable>() {

    override fun buildUseCase(): Localizable {
        return if (featureFlags.shouldShowCompanyPrivacyPolicy()) {
            StringResLocalizable(R.string.title_beekeeper_privacy_policy)
        } else {
            StringResLocalizable(R.string.title_privacy_policy)
        }
    }
}
