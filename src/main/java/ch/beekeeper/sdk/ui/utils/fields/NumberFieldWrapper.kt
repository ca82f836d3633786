/*
 * Limits the editable value view to a numeric keyboard; viewing mode is inherited.
 */
package ch.beekeeper.sdk.ui.utils.fields

import android.content.Context
import android.text.InputType
import android.view.ViewGroup
import ch.beekeeper.sdk.ui.config.BeekeeperColors

class NumberFieldWrapper(context: Context, colors: BeekeeperColors) :
    FieldWrapper(context, colors) {

    override fun setupViewForEditing(parent: ViewGroup) {
        super.setupViewForEditing(parent)
        // No signed or decimal flag is set, so only the plain number class applies.
        valueView!!.inputType = InputType.TYPE_CLASS_NUMBER
    }
}
