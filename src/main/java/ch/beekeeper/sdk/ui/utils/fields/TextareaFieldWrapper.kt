/*
 * Lets read-only values wrap across several lines; editing uses the base view.
 */
package ch.beekeeper.sdk.ui.utils.fields

import android.content.Context
import android.view.ViewGroup
import ch.beekeeper.sdk.ui.config.BeekeeperColors

class TextareaFieldWrapper(context: Context, colors: BeekeeperColors) :
    FieldWrapper(context, colors) {

    override fun setupViewForViewing(parent: ViewGroup) {
        super.setupViewForViewing(parent)
        // This needs the view that super has just inflated.
        valueView!!.isSingleLine = false
    }
}
