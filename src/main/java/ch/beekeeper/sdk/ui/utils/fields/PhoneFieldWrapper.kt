/*
 * Switches the editable value view to the phone-number input class; viewing is unchanged.
 */
package ch.beekeeper.sdk.ui.utils.fields

import android.content.Context
import android.text.InputType
import android.view.ViewGroup
import ch.beekeeper.sdk.ui.config.BeekeeperColors

class PhoneFieldWrapper(context: Context, colors: BeekeeperColors) :
    FieldWrapper(context, colors) {

    override fun setupViewForEditing(parent: ViewGroup) {
        super.setupViewForEditing(parent)
        // This is set after super, which is where valueView gets inflated and added.
        valueView!!.inputType = InputType.TYPE_CLASS_PHONE
    }
}
