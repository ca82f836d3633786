package ch.beekeeper.sdk.ui.domains.profiles.utils

import android.content.Context
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.gson.GsonUtil

/**
 * The profile being edited, read from the user's JSON: its avatar and custom fields are changed in
 * place and [user] is what gets saved.
 */
class UserWrapper(context: Context, json: String, featureFlags: FeatureFlags) {

    val user: UserRealmModel = GsonUtil.gson.fromJson(json, UserRealmModel::class.java)

    var avatar: String?
        get() = user.avatar
        set(value) {
            user.avatar = value
        }

    val customFields: List<ProfileFieldRealmModel>
        get() = user.customFields
}
