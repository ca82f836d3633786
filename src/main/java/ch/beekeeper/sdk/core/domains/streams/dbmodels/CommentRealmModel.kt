/*
 * Stores one stream comment as a Realm object keyed by its integer id, with Gson annotations
 * mapping the server's JSON names onto the Kotlin properties. Mentions and language detection are
 * kept as nested Realm objects, and the Updatable contract adds a cache timestamp.
 */
package ch.beekeeper.sdk.core.domains.streams.dbmodels

import ch.beekeeper.sdk.core.database.model.Updatable
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Every parameter has a default so Realm and Gson can build an instance with no arguments, and the
 * class is open because Realm subclasses its models.
 */
open class CommentRealmModel(
    @PrimaryKey var id: Int = 0,
    var text: String? = "",
    var name: String = "",
    @SerializedName("display_name") var displayName: String = "",
    @SerializedName("display_name_extension")
    var displayNameExtension: String? = "",
    var avatar: String? = null,
    @SerializedName("like_count") var likeCount: Int = 0,
    @SerializedName("posted_by_user") var isPostedByUser: Boolean = false,
    @SerializedName("liked_by_user") var isLikedByUser: Boolean = false,
    @SerializedName("reported_by_user") var isReportedByUser: Boolean = false,
    @SerializedName("reportable") var isReportable: Boolean = true,
    @SerializedName("postid") var postId: Int = 0,
    @SerializedName("user_id") var userId: String? = null,
    var created: Date = Date(),
    var edited: Date? = null,
    @SerializedName("language_information") var languageInformation: LanguageInformationRealmModel? = null,
    @SerializedName("state_id") var stateId: String? = null,
    @SerializedName("mention_details") var mentionDetails: RealmList<StreamMentionRealmModel> = RealmList(),
) : RealmObject(), Updatable {

    /**
     * Required by Updatable; it is outside the constructor and stays 0 until set.
     */
    override var cacheTimestamp: Long = 0

    /**
     * Names for Realm queries must match the Kotlin property names, not the serialized JSON names;
     * for example postId, not postid.
     */
    companion object {
        const val FIELD_ID = "id"
        const val FIELD_POST_ID = "postId"
        const val FIELD_CREATED = "created"
    }
}
