/*
 * Lists the three single-field updates the reducer accepts; only the company policy name may be
 * null, which makes companyPolicyVisible false and its click a no-op.
 */
package ch.beekeeper.sdk.ui.domains.information.viewstate

import ch.beekeeper.sdk.ui.utils.localization.Localizable

internal sealed interface PartialInformationViewState {
    data class VersionName(val data: String) : PartialInformationViewState

    data class BeekeeperPolicyName(val data: Localizable) : PartialInformationViewState

    data class CompanyPolicyName(val data: Localizable?) : PartialInformationViewState
}
