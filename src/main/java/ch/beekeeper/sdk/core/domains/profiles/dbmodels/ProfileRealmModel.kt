/*
 * Realm-stored user profile that also tracks how complete each load was, so partial responses can
 * be spotted and patched from older data. Three groups act as load markers: the totals, the custom
 * fields and isManagedByMe. isComplete needs all three. tryToCompleteFromProfile fills any group
 * missing here from another instance that has it and leaves present data untouched. As an
 * Updatable, the profile exposes cacheTimestamp and a fixed 30-second maxCacheAge.
 */
package ch.beekeeper.sdk.core.domains.profiles.dbmodels

import android.net.Uri
import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.utils.UrlRepository
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

open class ProfileRealmModel : RealmObject(), Updatable {

    @PrimaryKey
    var id: String = ""

    @SerializedName("user_id")
    var realUserId: String? = null

    var created: Date? = null

    @SerializedName("total_likes")
    var totalLikes: Int? = null

    @SerializedName("total_posts")
    var totalPosts: Int? = null

    @SerializedName("total_comments")
    var totalComments: Int? = null

    var avatar: String? = null

    @SerializedName("avatar_versions")
    var avatarVersions: MediumRealmModel? = null

    @SerializedName("display_name")
    var displayName: String = ""

    @SerializedName("display_name_short")
    var displayNameShort: String = ""

    @SerializedName("display_name_extension")
    var displayNameExtension: String? = ""

    var firstname: String? = null

    @SerializedName("custom_fields")
    var customFields: RealmList<ProfileFieldRealmModel> = RealmList()

    var used: Date? = null

    @SerializedName("suspended")
    var isSuspended: Boolean = false
        private set

    @SerializedName("is_bot")
    var isBot: Boolean = false

    var url: String? = null

    /**
     * @see [ProfileRealmModel.id]
     */
    @SerializedName("name")
    @Deprecated("Use id instead of username whenever possible")
    var username: String = ""

    var isManagedByMe: Boolean? = null

    var sortOrder: Int = 0


    override var cacheTimestamp: Long = 0

    /**
     * Recomputed on each read but always 30 seconds.
     */
    override val maxCacheAge: Duration
        get() = 30.toDuration(DurationUnit.SECONDS)


    /**
     * A profile with totals and isManagedByMe set but an empty customFields list returns false.
     */
    fun isComplete(): Boolean {
        return wasLoadedWithTotals && wasLoadedWithCustomFields && wasLoadedWithSelfInformation
    }

    private val wasLoadedWithTotals: Boolean
        get() = totalPosts != null && totalComments != null && totalLikes != null

    /**
     * An empty list counts as not loaded, so isComplete is false for any profile without custom
     * fields.
     */
    val wasLoadedWithCustomFields: Boolean
        get() = customFields.isNotEmpty()

    private val wasLoadedWithSelfInformation: Boolean
        get() = isManagedByMe != null

    /**
     * Null when no custom field has the key "mobile" or when that field's value is null.
     */
    val phoneNumber: String? get() {
        return customFields
            .find { field -> field.key == CUSTOM_FIELD_KEY_MOBILE }
            ?.value
    }


    /**
     * Falls back to the primary key id when user_id was absent, so it is never null.
     */
    val userId: String get() {
        return realUserId ?: id
    }

    fun getProfileUrl(): Uri {
        return UrlRepository.profileUrl(userId)
    }

    /**
     * Each group is taken from oldProfile only when it is missing here and present there, so
     * values loaded into this instance win.
     */
    fun tryToCompleteFromProfile(oldProfile: ProfileRealmModel) {
        if (!wasLoadedWithCustomFields && oldProfile.wasLoadedWithCustomFields) {
            customFields = oldProfile.customFields
        }

        // Totals move as a set because wasLoadedWithTotals needs all three non-null; with
        // totalPosts=5 and the others null, all three old values replace them, including
        // totalPosts.
        if (!wasLoadedWithTotals && oldProfile.wasLoadedWithTotals) {
            totalComments = oldProfile.totalComments
            totalLikes = oldProfile.totalLikes
            totalPosts = oldProfile.totalPosts
        }

        if (!wasLoadedWithSelfInformation && oldProfile.wasLoadedWithSelfInformation) {
            isManagedByMe = oldProfile.isManagedByMe
        }
    }

    companion object {
        /**
         * These strings match the Kotlin property names id, username, displayName and sortOrder.
         */
        const val FIELD_ID = "id"
        /**
         * @see [ProfileRealmModel.FIELD_ID]
         */
        @Deprecated("Use FIELD_ID instead whenever possible")
        const val FIELD_USERNAME = "username"
        const val FIELD_DISPLAY_NAME = "displayName"
        const val FIELD_SORT_ORDER = "sortOrder"

        /**
         * Key that phoneNumber looks up among customFields.
         */
        private const val CUSTOM_FIELD_KEY_MOBILE = "mobile"
    }
}
