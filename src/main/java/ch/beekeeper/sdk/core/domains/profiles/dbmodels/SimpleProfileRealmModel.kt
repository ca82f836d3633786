/*
 * Realm-persisted user profile summary keyed by userId. Through Updatable it pairs a
 * cacheTimestamp with a ten-minute maxCacheAge. It also exposes the stored avatar string as a Uri
 * and folds suspension and deletion into a single disabled flag.
 */
package ch.beekeeper.sdk.core.domains.profiles.dbmodels

import android.net.Uri
import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.utils.extensions.toUri
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

public open class SimpleProfileRealmModel(
    @PrimaryKey
    public var userId: String = "",
    public var firstname: String = "",
    public var displayName: String = "",
    public var displayNameExtension: String = "",
    public var displayNameShort: String = "",
    private var avatar: String? = null,
    public var isDeleted: Boolean = false,
    public var isSuspended: Boolean = false
) : RealmObject(), Updatable {

    override var cacheTimestamp: Long = 0

    override val maxCacheAge: Duration
        get() = 10.toDuration(DurationUnit.MINUTES)

    /**
     * Null when no avatar string is stored; otherwise the toUri extension converts it again on
     * every read.
     */
    public val avatarUrl: Uri? get() =
        avatar?.toUri()

    /**
     * True if either flag is set, so a suspended but not deleted user still reads as disabled.
     */
    public val isDisabled: Boolean
        get() = isSuspended || isDeleted

    public companion object {

        public const val FIELD_USER_ID: String = "userId"

        /**
         * Only userId and isDeleted are set and every other field keeps its default, so isDisabled
         * on the result is true.
         */
        public fun deletedUser(userId: String): SimpleProfileRealmModel =
            SimpleProfileRealmModel(userId = userId, isDeleted = true)
    }
}
