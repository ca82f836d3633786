/*
 * Shows a dropdown profile field whose value is an option key stored as an integer string: the
 * option's text when viewing, a Spinner when editing. setupViewForEditing must run before
 * showValueForEditing, commitValue or onClick, because they use the lateinit spinner.
 */
package ch.beekeeper.sdk.ui.utils.fields

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.DropdownOptionRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors

class DropdownFieldWrapper(
    context: Context, colors: BeekeeperColors
) : FieldWrapper(context, colors) {

    private lateinit var spinner: Spinner

    override fun showValueForViewing() {
        valueView!!.text = getSelectedOption(profileField)
    }

    private fun getSelectedOption(profileField: ProfileFieldRealmModel): String? {
        // A missing or non-numeric value, or a key with no matching option, gives null text. For
        // example, value "3" with option keys 1 and 3 shows option 3's value.
        val selectedKey = profileField.value?.toIntOrNull() ?: return null
        return profileField.options
            .find { selectedKey == it.key }
            ?.value
    }

    override fun setupViewForEditing(parent: ViewGroup) {
        spinner = LayoutInflater.from(context)
            .inflate(R.layout.profile_custom_field_value_dropdown, null) as Spinner
        parent.addView(spinner)
    }

    override fun showValueForEditing() {
        // The first, empty entry allows clearing the selection
        val options = mutableListOf(DropdownOptionRealmModel()).also { options ->
            options.addAll(profileField.options)
        }
        // ArrayAdapter shows each option through its toString.
        val dataAdapter = ArrayAdapter(
            context,
            R.layout.profile_custom_field_spinner_item,
            options
        )
        dataAdapter.setDropDownViewResource(R.layout.profile_custom_field_spinner_dropdown_item)
        spinner.adapter = dataAdapter
        // Positions are searched in the list that includes the blank entry, so real options start
        // at index 1. An unparseable or unknown key leaves the adapter's default selection.
        val selected = profileField.value?.toIntOrNull() ?: return
        val position = options.indexOfFirst { it.key == selected }
        if (position == -1) return
        spinner.setSelection(position)
    }

    override fun commitValue() {
        // The selected option's integer key is stored as a string, and no selection gives null.
        profileField.value = (spinner.selectedItem as DropdownOptionRealmModel?)?.key?.toString()
    }

    override fun onClick() {
        spinner.performClick()
    }
}
