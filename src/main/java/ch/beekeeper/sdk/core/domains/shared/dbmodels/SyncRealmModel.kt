/*
 * Realm record of a sync result keyed by id, storing the synced_at string and implementing
 * Updatable with a five-minute maxCacheAge. The conversations, posts, comments and notifications
 * lists are marked @Ignore, so Realm does not persist them and they hold data only on the
 * in-memory instance.
 */
package ch.beekeeper.sdk.core.domains.shared.dbmodels

import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Conversation
import ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

public open class SyncRealmModel : RealmObject(), Updatable {

    @PrimaryKey
    public var id: Int = 0

    /**
     * Kept as the raw string read from the synced_at JSON field; it is not parsed into a date
     * here.
     */
    @SerializedName("synced_at")
    public var syncedAt: String? = null

    @Ignore
    public var conversations: List<Conversation> = emptyList()

    @Ignore
    public var posts: List<PostRealmModel> = emptyList()

    @Ignore
    public var comments: List<CommentRealmModel> = emptyList()

    @Ignore
    public var notifications: List<NotificationRealmModel> = emptyList()

    override var cacheTimestamp: Long = 0

    override val maxCacheAge: Duration
        get() = 5.toDuration(DurationUnit.MINUTES)
}
