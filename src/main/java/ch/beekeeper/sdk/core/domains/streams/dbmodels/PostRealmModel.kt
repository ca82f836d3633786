/*
 * Keeps a stream post as Gson reads it and Realm stores it. transform must run before saving to
 * fill lowerCaseLabels, which Repository label queries read; cacheTimestamp with the Updatable
 * defaults decides when the post is stale; operations decides canUpdate and canDelete; the photo,
 * video and poll properties derive from media and options.
 */
package ch.beekeeper.sdk.core.domains.streams.dbmodels

import ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperationsRealmModel
import ch.beekeeper.sdk.core.client.v2.dto.WithRealmHATEOASOperations
import ch.beekeeper.sdk.core.database.model.HasDate
import ch.beekeeper.sdk.core.database.model.Transformable
import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.shared.dbmodels.LinkRealmModel
import ch.beekeeper.sdk.core.utils.MediumUtil
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * A stream post. Realm needs an open class and a default for every field; the SerializedName keys
 * map the JSON fields to these properties.
 */
open class PostRealmModel : RealmObject(), Updatable, Transformable, HasDate, WithRealmHATEOASOperations {

    @PrimaryKey
    var id: Int = 0

    /**
     * The JSON key is "streamid" without an underscore, unlike the other keys.
     */
    @SerializedName("streamid")
    var streamId: Int = 0

    @SerializedName("display_name")
    var displayName: String = ""

    @SerializedName("display_name_extension")
    var displayNameExtension: String? = null

    @SerializedName("user_id")
    var userId: String? = null

    var avatar: String? = null

    /**
     * Nullable despite the empty default, since a JSON null overwrites it; readers such as
     * PostDraftRealmModel use orEmpty.
     */
    var title: String? = ""

    var text: String? = ""

    var html: String? = null

    @SerializedName("is_html")
    var isHtml: Boolean = false

    var created: Date = Date()

    var edited: Date? = null

    @SerializedName("scheduled_at")
    var scheduledAt: Date? = null

    @SerializedName("vote_count")
    var voteCount: Int = 0

    @SerializedName("voted")
    var isVoted: Boolean = false

    @SerializedName("like_count")
    var likeCount: Int = 0

    @SerializedName("comment_count")
    var commentCount: Int = 0

    @SerializedName("liked_by_user")
    var isLikedByUser: Boolean = false

    @SerializedName("subscribed_by_user")
    var isSubscribedByUser: Boolean = false

    @SerializedName("reported_by_user")
    var isReportedByUser: Boolean = false

    @SerializedName("reportable")
    var isReportable: Boolean = true

    @SerializedName("favorite")
    var isFavorite: Boolean = false

    @SerializedName("locked")
    var isLocked: Boolean = false

    @SerializedName("sticky")
    var isSticky: Boolean = false

    var digest: Int = 0

    /**
     * "published", or "prepared" while the post waits for approval.
     */
    var status: String? = null

    @SerializedName("state_id")
    var stateId: String? = null

    var media: RealmList<MediumRealmModel> = RealmList()

    var files: RealmList<FileAttachmentRealmModel> = RealmList()

    var links: RealmList<LinkRealmModel> = RealmList()

    var options: RealmList<PollOptionRealmModel> = RealmList()

    var labels: RealmList<String> = RealmList()

    /**
     * The labels in lower case, each between [LABEL_SEPARATOR]s, for label queries; set by [transform].
     */
    var lowerCaseLabels: String = ""

    @SerializedName("mention_details")
    var mentionDetails: RealmList<StreamMentionRealmModel> = RealmList()

    /**
     * Holds the server-allowed actions that canUpdate and canDelete look up through hasOperation.
     */
    @SerializedName("_operations")
    override var operations: HATEOASOperationsRealmModel? = null

    @SerializedName("language_information")
    var languageInformation: LanguageInformationRealmModel? = null

    /**
     * Comments delivered with the post; stored separately, never with the post.
     */
    @Ignore
    var comments: List<CommentRealmModel>? = null

    /**
     * 0 until stamped, so a post read before RealmUtils.updateTimestamp runs counts as outdated:
     * now minus 0 ms exceeds the five-minute default.
     */
    override var cacheTimestamp: Long = 0

    /**
     * A null or "prepared" status is not published, and Repository.getPosts leaves such posts out.
     */
    val isPublished: Boolean
        get() = status == STATUS_PUBLISHED

    val canUpdate: Boolean
        get() = hasOperation(Operations.UPDATE)

    val canDelete: Boolean
        get() = hasOperation(Operations.DELETE)

    val hasPoll: Boolean
        get() = options.isNotEmpty()

    val photos: List<MediumRealmModel>
        get() = media.filter { it.isImage() }

    val videos: List<MediumRealmModel>
        get() = media.filter { it.isVideo() }

    /**
     * isHtml alone picks the type: true gives RICH, false PLAIN.
     */
    val postFormattingType: PostFormattingType
        get() = if (isHtml) PostFormattingType.RICH else PostFormattingType.PLAIN

    fun containsFailedMedia(): Boolean = MediumUtil.containsFailedMedia(media)

    /**
     * The HasDate date is the creation time; edits do not change it.
     */
    override fun getDate(): Date = created

    override fun transform() {
        // With labels News and HR, and S for LABEL_SEPARATOR, the result is SnewsSShrS; a search
        // for hr looks for ShrS and matches, while a lone label SHR would give SshrS and not
        // match. Until transform runs, lowerCaseLabels keeps its old or empty value and label
        // queries miss the post.
        lowerCaseLabels = labels.joinToString(separator = "") { "$LABEL_SEPARATOR${it.lowercase()}$LABEL_SEPARATOR" }
    }

    enum class PostFormattingType {
        PLAIN,
        RICH
    }

    object Operations {
        const val UPDATE = "update"
        const val DELETE = "delete"
    }

    companion object {
        const val STATUS_PUBLISHED = "published"
        /**
         * Bounds each stored label, so a label match never spans two labels or only part of one;
         * this holds only while labels do not contain the separator themselves.
         */
        const val LABEL_SEPARATOR = "\u001F"
    }
}
