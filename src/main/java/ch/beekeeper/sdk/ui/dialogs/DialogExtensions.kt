/*
 * Extension helpers that show a dialog only while a live activity backs its context, and that
 * recolor alert dialog buttons.
 */
package ch.beekeeper.sdk.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.widget.Button

import androidx.appcompat.app.AlertDialog

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors

// True if this context, or a context up to two wrapper levels below it, is an activity that is not finishing.
val Context.canDisplayDialog: Boolean
    get() {
        val activity = this as? Activity
        return when {
            // Checks the context itself, then its base context, then that context's base, so an
            // activity wrapped once or twice, as by a theme wrapper, still counts.
            activity != null && !activity.isFinishing -> true
            (this as? ContextWrapper)?.baseContext.let { it as? Activity }?.let { !it.isFinishing } == true -> true
            (this as? ContextWrapper)?.baseContext
                .let { it as? ContextWrapper }
                ?.baseContext
                .let { it as? Activity }
                ?.let { !it.isFinishing } == true -> true

            else -> false
        }
    }

/**
 * Returns null instead of showing, so callers can chain an elvis fallback, as the Maybe helpers do
 * with onComplete.
 */
fun AlertDialog.Builder.showIfPossible(): AlertDialog? {
    if (!context.canDisplayDialog) return null
    return show()
}

/**
 * Unlike the builder variant, this returns nothing and skips showing without telling the caller.
 */
fun Dialog.showIfPossible() {
    if (!context.canDisplayDialog) return
    show()
}

/**
 * Needs a dialog that has been shown and has a positive button, whose text then takes the warning
 * color.
 */
fun AlertDialog.setButtonToDestructive() {
    this.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getColor(R.color.action_warning))
}

/**
 * Safe calls skip any of the three buttons the dialog lacks, so a dialog with only an OK button
 * still works.
 */
fun AlertDialog.applyThemeColorsToButtons(colors: BeekeeperColors) {
    this.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(colors.link)
    this.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(colors.link)
    this.getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(colors.link)
}
