/*
 * Shows one profile field's value inside a parent ViewGroup, either as a read-only TextView with
 * clickable links or as an editable view, and writes the edited text back into the field.
 * newInstance picks a subclass from the field type string and uses the plain text wrapper for any
 * unknown type. profileField must be assigned before setup, show or commit is called. valueView
 * stays null until a setupView method inflates it, so setup must come before anything that reads
 * valueView!!.
 */
package ch.beekeeper.sdk.ui.utils.fields

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.showSoftKeyboard

abstract class FieldWrapper(
    protected val context: Context,
    protected val colors: BeekeeperColors
) {
    lateinit var profileField: ProfileFieldRealmModel
    internal var valueView: TextView? = null

    /**
     * Clearing the parent first lets repeated calls switch between modes instead of stacking
     * views. Each branch inflates before showing, because the show methods read valueView.
     */
    fun setup(parent: ViewGroup, editable: Boolean) {
        parent.removeAllViews()

        if (editable) {
            setupViewForEditing(parent)
            showValueForEditing()
        } else {
            setupViewForViewing(parent)
            showValueForViewing()
        }
    }

    protected open fun setupViewForViewing(parent: ViewGroup) {
        valueView =
            LayoutInflater.from(context).inflate(R.layout.profile_custom_field_value, null) as TextView
        valueView!!.movementMethod = LinkMovementMethod.getInstance()
        valueView!!.setLinkTextColor(colors.link)
        parent.addView(valueView)
    }

    protected open fun showValueForViewing() {
        valueView!!.text = profileField.value
    }

    protected open fun showValueForEditing() {
        // A null value becomes an empty string here, while viewing mode assigns the value as it
        // is.
        valueView!!.text = profileField.value ?: ""
    }

    protected open fun setupViewForEditing(parent: ViewGroup) {
        valueView =
            LayoutInflater.from(context).inflate(R.layout.profile_custom_field_value_editable, null) as TextView
        parent.addView(valueView)
    }

    open fun commitValue() {
        // The text is stored even when it is empty, so clearing the box saves an empty string
        // rather than null.
        profileField.value = valueView!!.text.toString()
    }

    open fun onClick() {
        valueView?.showSoftKeyboard()

        // Move cursor to the last position by default.
        (valueView as? EditText)?.let {
            // A caret at 0 is taken to mean the user has not placed it. For example, a value of
            // "abc" moves the caret to 3.
            val cursorPosition = it.selectionStart

            // Only set the cursor if not already set by user.
            if (cursorPosition == 0) {
                it.setSelection(it.length())
            }
        }
    }

    companion object {
        fun newInstance(
            context: Context,
            colors: BeekeeperColors,
            fieldType: String
        ): FieldWrapper {
            // Subclasses differ only in the input type or line mode they set on valueView.
            return when (fieldType) {
                "text" -> TextFieldWrapper(context, colors)
                "textarea" -> TextareaFieldWrapper(context, colors)
                "phone" -> PhoneFieldWrapper(context, colors)
                "email" -> EmailFieldWrapper(context, colors)
                "number" -> NumberFieldWrapper(context, colors)
                "date" -> DateFieldWrapper(context, colors)
                "dropdown" -> DropdownFieldWrapper(context, colors)
                else -> TextFieldWrapper(context, colors)
            }
        }
    }
}
