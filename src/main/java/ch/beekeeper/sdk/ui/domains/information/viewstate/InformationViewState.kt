/*
 * Holds the screen's version and policy names as partial-state wrappers, so the reducer can swap
 * them in whole.
 */
package ch.beekeeper.sdk.ui.domains.information.viewstate

internal data class InformationViewState(
    val versionName: PartialInformationViewState.VersionName,
    val beekeeperPolicyName: PartialInformationViewState.BeekeeperPolicyName,
    val companyPolicyName: PartialInformationViewState.CompanyPolicyName,
) {

    /**
     * False exactly when CompanyPolicyName.data is null.
     */
    val companyPolicyVisible: Boolean
        get() = companyPolicyName.data != null
}
