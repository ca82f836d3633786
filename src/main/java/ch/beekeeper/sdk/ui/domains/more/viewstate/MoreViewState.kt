/*
 * Full screen state, holding the latest partial of each kind.
 */
package ch.beekeeper.sdk.ui.domains.more.viewstate

data class MoreViewState(
    val items: PartialMoreViewState.Items,
    val searchVisible: PartialMoreViewState.SearchVisible,
    val dialog: PartialMoreViewState.Dialog
)
