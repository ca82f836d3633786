/*
 * Models the signed-in user's profile as a Realm object, mapped from JSON by Gson through the
 * snake_case names on the fields. The init block copies the constructor arguments into the fields.
 * Two derived properties report whether the role is admin and which short name to show. The
 * Updatable overrides give a cache age of five minutes.
 */
package ch.beekeeper.sdk.core.domains.config.dbmodels

import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

/**
 * The constructor defaults differ from the field defaults for email and displayNameExtension.
 * Because init assigns the parameters, constructing with no arguments leaves both as empty strings
 * rather than null.
 */
open class UserRealmModel(
    id: String = "",
    email: String? = "",
    mobile: String? = null,
    displayName: String = "",
    displayNameExtension: String? = "",
    role: String = "",
    avatar: String? = null,
    customFields: RealmList<ProfileFieldRealmModel> = RealmList(),
    firstLogin: Date? = null,
    lastLogin: Date? = null,
    firstname: String? = null,
    username: String = ""
) : RealmObject(), Updatable {

    companion object {
        const val ROLE_ADMIN = "admin"

        /**
         * This matches the name of the id property.
         */
        const val FIELD_ID = "id"
    }

    /**
     * Starts at 0 and is public, so the key stays 0 unless a caller assigns another value.
     */
    @PrimaryKey
    var singleInstanceDummyId: Int = 0

    override var cacheTimestamp: Long = 0

    override val maxCacheAge: Duration
        get() = 5.minutes

    var id: String = ""
    var email: String? = null
    var mobile: String? = null

    @SerializedName("display_name")
    var displayName: String = ""

    @SerializedName("display_name_extension")
    var displayNameExtension: String? = null
    var role: String = ""
    var avatar: String? = null

    @SerializedName("custom_fields")
    var customFields: RealmList<ProfileFieldRealmModel> = RealmList()

    @SerializedName("first_login")
    var firstLogin: Date? = null

    @SerializedName("last_login")
    var lastLogin: Date? = null
    var firstname: String? = null

    @Deprecated("Use id instead whenever possible")
    @SerializedName("name")
    var username: String = ""

    /**
     * The comparison is exact and case-sensitive, so a role of "Admin" or an empty role gives
     * false.
     */
    val isGlobalAdmin: Boolean
        get() = role == ROLE_ADMIN

    /**
     * Only a null firstname falls back to displayName; an empty firstname returns the empty
     * string.
     */
    val displayNameShort: String
        get() = firstname ?: displayName

    init {
        this.id = id
        this.email = email
        this.mobile = mobile
        this.displayName = displayName
        this.displayNameExtension = displayNameExtension
        this.role = role
        this.avatar = avatar
        this.customFields = customFields
        this.firstLogin = firstLogin
        this.lastLogin = lastLogin
        this.firstname = firstname
        this.username = username
    }
}
