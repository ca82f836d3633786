/*
 * Defines the two partial updates for video view state: a loading flag and an optional dialog
 * config.
 */
package ch.beekeeper.sdk.ui.domains.videos.viewstate

import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig

internal sealed interface PartialVideoViewState {
    data class Loading(val data: Boolean) : PartialVideoViewState
    data class Dialog(val data: AlertDialogConfig?) : PartialVideoViewState
}
