/*
 * Each variant carries one piece of screen state in data, which the reducer puts into the matching
 * field.
 */
package ch.beekeeper.sdk.ui.domains.more.viewstate

import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.domains.more.models.MoreItem

sealed interface PartialMoreViewState {
    data class Items(val data: List<MoreItem>) : PartialMoreViewState
    data class SearchVisible(val data: Boolean) : PartialMoreViewState
    data class Dialog(val data: AlertDialogConfig?) : PartialMoreViewState
}
