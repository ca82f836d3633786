/*
 * Switches the editable value view to an email-address keyboard with suggestions turned off;
 * viewing mode is inherited unchanged.
 */
package ch.beekeeper.sdk.ui.utils.fields

import android.content.Context
import android.text.InputType
import android.view.ViewGroup
import ch.beekeeper.sdk.ui.config.BeekeeperColors

class EmailFieldWrapper(context: Context, colors: BeekeeperColors) :
    FieldWrapper(context, colors) {

    override fun setupViewForEditing(parent: ViewGroup) {
        super.setupViewForEditing(parent)
        // This must run after super, because the base method is what inflates valueView.
        valueView!!.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }
}
