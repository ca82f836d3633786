/*
 * Realm-stored profile field holding a type string, a text or checkbox value, dropdown options and
 * required and editable flags, with a check that a required field has been filled.
 */
package ch.beekeeper.sdk.core.domains.profiles.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

open class ProfileFieldRealmModel : RealmObject() {

    open var key: String = ""

    open var label: String = ""

    open var type: String = ""

    var visibility: String = ""

    var options: RealmList<DropdownOptionRealmModel> = RealmList()

    open var value: String? = ""

    @SerializedName("required")
    open var isRequired: Boolean = false

    @SerializedName("editable")
    open var isEditable: Boolean = false

    open var boolValue: Boolean = false

    /**
     * Checkbox fields count as filled only when boolValue is true, and every other type needs a
     * non-null, non-empty value, while non-required fields always pass; a required text field with
     * value "" returns false.
     */
    fun isValidValue(): Boolean {
        val missingRequiredCheckbox = isRequired && type == TYPE_CHECKBOX && !boolValue
        val missingRequiredInput = isRequired && type != TYPE_CHECKBOX && value.isNullOrEmpty()
        return !(missingRequiredCheckbox || missingRequiredInput)
    }

    companion object {
        const val TYPE_CHECKBOX = "checkbox"
        const val TYPE_PHONE = "phone"
        const val TYPE_EMAIL = "email"
        const val TYPE_TEXTAREA = "textarea"
        const val TYPE_NUMBER = "number"
        const val TYPE_TEXT = "text"
        const val TYPE_DROPDOWN = "dropdown"
        const val TYPE_DATE = "date"
    }
}
