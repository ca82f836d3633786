/*
 * Contract for dialog descriptions that build a Dialog reporting to a WithDialog. dialogId
 * defaults to empty.
 */
package ch.beekeeper.sdk.ui.dialogs.configs

import android.app.Dialog
import android.content.Context

import ch.beekeeper.sdk.ui.viewmodels.WithDialog

interface DialogConfig {
    fun createDialog(context: Context, viewModel: WithDialog): Dialog
    val dialogId: String
        get() = ""
}
