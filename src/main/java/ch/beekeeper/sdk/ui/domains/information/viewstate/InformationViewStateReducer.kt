/*
 * Merges a partial state into the screen state by copying the old state with the single matching
 * field replaced; the other fields are kept.
 */
package ch.beekeeper.sdk.ui.domains.information.viewstate

import ch.beekeeper.sdk.ui.viewmodels.ViewStateReducer

internal object InformationViewStateReducer :
    ViewStateReducer<InformationViewState, PartialInformationViewState> {

    override fun reduce(
        state: InformationViewState,
        partialState: PartialInformationViewState
    ): InformationViewState {
        // The when is exhaustive over the sealed interface, so adding a subtype fails to compile
        // until a branch is added here.
        return when (partialState) {
            is PartialInformationViewState.VersionName ->
                state.copy(versionName = partialState)

            is PartialInformationViewState.BeekeeperPolicyName ->
                state.copy(beekeeperPolicyName = partialState)

            is PartialInformationViewState.CompanyPolicyName ->
                state.copy(companyPolicyName = partialState)
        }
    }
}
