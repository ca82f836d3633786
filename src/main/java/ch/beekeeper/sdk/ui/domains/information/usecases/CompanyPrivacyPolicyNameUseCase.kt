/*
 * Builds the company privacy policy title with the company name passed as a format argument, or
 * returns null when the feature flag is off.
 */
package ch.beekeeper.sdk.ui.domains.information.usecases

import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase
import javax.inject.Inject

class CompanyPrivacyPolicyNameUseCase @Inject constructor(
    private val featureFlags: FeatureFlags,
    private val companyNameUseCase: CompanyNameUseCase
) : UseCase<Localizable?>() {

    override fun buildUseCase(): Localizable? {
        return if (featureFlags.shouldShowCompanyPrivacyPolicy()) {
            // The company name is looked up only on this branch, when the title will actually be
            // shown.
            StringResLocalizable(R.string.title_company_privacy_policy, companyNameUseCase.invoke())
        } else {
            // This checks the same flag as BeekeeperPrivacyPolicyNameUseCase, so the two titles
            // always switch together.
            null
        }
    }
}
