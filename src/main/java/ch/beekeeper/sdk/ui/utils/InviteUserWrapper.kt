/*
 * Holds a new user being invited, along with the ordered list of form fields that edit that user.
 * Construction gives the user the admin role and two editable name fields. It then builds
 * customFields as the email field, the user's name fields, and an admin checkbox. The email and
 * admin fields are anonymous subclasses whose accessors read and write the user directly, so a
 * form that sets their values updates the user as a side effect.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context

import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel
import ch.beekeeper.sdk.ui.R

@Deprecated("This should be moved into a Growth/Onboarding/Invite product domain")
class InviteUserWrapper constructor(context: Context) {
    val user = UserRealmModel()
    val customFields = mutableListOf<ProfileFieldRealmModel>()

    companion object {
        // Replaces each character that is not a letter or digit with one underscore, so "j.doe+x"
        // becomes "j_doe_x".
        fun sanitizeName(name: String): String =
            name.map { if (it.isLetterOrDigit()) it.toString() else "_" }.joinToString("")
    }

    init {
        user.role = "admin"
        user.customFields.add(ProfileFieldRealmModel().apply {
            key = "firstname"
            label = context.getString(R.string.label_invite_user_first_name)
            isEditable = true
        })
        user.customFields.add(ProfileFieldRealmModel().apply {
            key = "lastname"
            label = context.getString(R.string.label_invite_user_last_name)
            isEditable = true
        })
        // The getters fix the label, key and type. Their setters store into the superclass, but
        // reads never return those stored values.
        customFields.add(object : ProfileFieldRealmModel() {
            override var label: String
                get() = context.getString(R.string.label_email)
                set(label) {
                    super.label = label
                }

            override var key: String
                get() = "email"
                set(key) {
                    super.key = key
                }

            override var type: String
                get() = "email"
                set(type) {
                    super.type = type
                }

            override var value: String?
                get() = user.email
                set(value) {
                    // The username is derived from the local part of the e-mail address
                    val username: String = value!!.split("@")[0]
                    // A null value fails at the assertion above. An address without "@" uses the
                    // whole string. For example, "a.b@host" gives the username "a_b".
                    user.username = sanitizeName(username)
                    user.email = value
                }

            override var isEditable: Boolean
                get() = true
                set(editable) {
                    super.isEditable = editable
                }
            override var isRequired: Boolean
                get() = true
                set(required) {
                    super.isRequired = required
                }
        })
        // Adds the same name field instances the user holds, so edits made through this list also
        // change user.customFields.
        customFields.addAll(user.customFields)
        customFields.add(object : ProfileFieldRealmModel() {
            override var label: String
                get() = context.getString(R.string.label_invite_user_admin)
                set(label) {
                    super.label = label
                }

            override var key: String
                get() = "isadmin"
                set(key) {
                    super.key = key
                }

            override var type: String
                get() = "checkbox"
                set(type) {
                    super.type = type
                }

            override var boolValue: Boolean
                get() = user.isGlobalAdmin
                set(value) {
                    // Unchecking sets the role to an empty string, while the getter reads
                    // isGlobalAdmin rather than the role.
                    if (value) {
                        user.role = "admin"
                    } else {
                        user.role = ""
                    }
                }

            override var isEditable: Boolean
                get() = true
                set(editable) {
                    super.isEditable = editable
                }

            override var isRequired: Boolean
                get() = false
                set(required) {
                    super.isRequired = required
                }
        })
    }
}
