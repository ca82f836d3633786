/*
 * Caches a stream in Realm. It mixes fields that Gson maps from JSON with local-only state such as
 * isReadOnly, localPosition and cacheTimestamp. Posting rights come from HATEOAS operations when
 * they are present, and otherwise from the permissions in self. transform recomputes isReadOnly
 * from self, so it must run after self is filled for the flag to match it. The FIELD_ constants
 * name properties for Realm queries.
 */
package ch.beekeeper.sdk.core.domains.streams.dbmodels

import ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel
import ch.beekeeper.sdk.core.client.v2.dto.WithRealmHATEOASOperations
import ch.beekeeper.sdk.core.database.model.Transformable
import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.domains.config.dbmodels.ChannelCredentialsRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

open class StreamRealmModel : RealmObject(), Updatable, Transformable, WithRealmHATEOASOperations {

    /**
     * Fixed at 20 seconds for every stream, and a new Duration is built on each read.
     */
    override val maxCacheAge: Duration
        get() = 20.toDuration(DurationUnit.SECONDS)

    @PrimaryKey
    open var id: Int = 0

    open var name: String = ""

    open var description: String = ""

    @SerializedName("coverimage")
    open var coverImage: MediumRealmModel? = null

    open var created: Date? = null

    open var self: StreamSelfRealmModel? = null

    open var path: String = ""

    @SerializedName("highlighted_labels")
    open var highlightedLabels: RealmList<String>? = null

    @SerializedName("enc_channel")
    open var channelCredentials: ChannelCredentialsRealmModel? = null

    @SerializedName("_operations")
    override var operations: HATEOASOperationsRealmModel? = null

    override var cacheTimestamp: Long = 0

    open var isReadOnly: Boolean = false

    open var localPosition: Int = 0

    @SerializedName("is_frozen")
    open var isFrozen: Boolean = false

    open var lock: String? = null

    /**
     * False when coverImage is null or its url is null or blank, because the safe call yields null
     * and isNullOrBlank treats null as blank.
     */
    fun hasCoverImage(): Boolean = coverImage?.url.isNullOrBlank().not()

    // Falls back to the write permission only when no operations are known
    val canCreatePost: Boolean
        get() = operations?.let { hasOperation(Operations.CREATE_POST) }
            ?: self?.canWrite()
            ?: false

    val canCreateWaitingForApprovalPost: Boolean
        get() = hasOperation(Operations.CREATE_WAITING_FOR_APPROVAL_POST)

    /**
     * For example, operations without create_post but with create_waiting_for_approval_post give
     * true here, even when self grants write.
     */
    val isWritable: Boolean
        get() = canCreatePost || canCreateWaitingForApprovalPost

    val isSubscribed: Boolean
        get() = self?.isSubscribed ?: false

    override fun transform() {
        // A missing self gives null, which is not true, so the stream is marked read-only.
        isReadOnly = self?.canWrite() != true
    }

    object Operations {
        const val CREATE_POST = "create_post"
        const val CREATE_WAITING_FOR_APPROVAL_POST = "create_waiting_for_approval_post"
    }

    companion object {
        const val FIELD_ID = "id"
        const val FIELD_PATH = "path"
        const val FIELD_READ_ONLY = "isReadOnly"
        const val FIELD_LOCAL_POSITION = "localPosition"
    }
}
