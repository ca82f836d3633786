package ch.beekeeper.sdk.ui.domains.profiles.utils

import android.content.Context
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import ch.beekeeper.sdk.ui.R

/**
 * The profile being edited, read from the user's JSON: its avatar, its name, e-mail and mobile (editable as
 * the tenant's flags say) and its custom fields are changed in place and [user] is what gets saved.
 */
class UserWrapper(context: Context, json: String, featureFlags: FeatureFlags) {

    val user: UserRealmModel = GsonUtil.gson.fromJson(json, UserRealmModel::class.java)

    var avatar: String?
        get() = user.avatar
        set(value) {
            user.avatar = value
        }

    val customFields: List<ProfileFieldRealmModel> = listOf(
        userField(context.getString(R.string.label_name), ProfileFieldRealmModel.TYPE_TEXT, featureFlags.canEditName(), true,
            { user.displayName }, { user.displayName = it.orEmpty() }),
        userField(context.getString(R.string.label_email), ProfileFieldRealmModel.TYPE_EMAIL, featureFlags.canEditEmail(), false,
            { user.email }, { user.email = it }),
        userField(context.getString(R.string.label_mobile), ProfileFieldRealmModel.TYPE_PHONE, featureFlags.canEditMobile(), false,
            { user.mobile }, { user.mobile = it })
    ) + user.customFields

    // A field that reads and writes the user directly, as InviteUserWrapper's e-mail field does.
    private fun userField(fieldLabel: String, fieldType: String, editable: Boolean, required: Boolean,
                          read: () -> String?, write: (String?) -> Unit) = object : ProfileFieldRealmModel() {
        override var value: String?
            get() = read()
            set(value) = write(value)
    }.apply { label = fieldLabel; type = fieldType; isEditable = editable; isRequired = required }
}
