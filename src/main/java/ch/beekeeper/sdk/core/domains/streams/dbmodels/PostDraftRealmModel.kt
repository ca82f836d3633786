package ch.beekeeper.sdk.core.domains.streams.dbmodels

import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

/**
 * The locally kept draft of a new post (id 0) or of an edit of post [id] in stream [streamId].
 */
open class PostDraftRealmModel(
    postId: Int = 0,
    streamId: Int = 0,
    localIdentifier: String = UUID.randomUUID().toString()
) : RealmObject() {

    /**
     * The post id, 0 for a new post.
     */
    var id: Int = postId

    var uuid: String = localIdentifier

    @PrimaryKey
    var primaryKey: String = primaryKeyOf(streamId, postId)

    var streamId: Int = streamId

    var title: String = ""

    var text: String = ""

    var mediumWrappers: RealmList<MediumWrapperRealmModel> = RealmList()

    var labels: RealmList<String> = RealmList()

    var mentionDetails: RealmList<StreamMentionRealmModel> = RealmList()

    var options: RealmList<PollOptionRealmModel> = RealmList()

    /**
     * A draft for editing [post], holding its current content.
     */
    constructor(post: PostRealmModel) : this(post.id, post.streamId) {
        title = post.title.orEmpty()
        text = post.text.orEmpty()
        labels.addAll(post.labels)
        mentionDetails.addAll(post.mentionDetails)
        options.addAll(post.options)
        post.media.forEach { mediumWrappers.add(MediumWrapperRealmModel(medium = it)) }
    }

    /**
     * The media already on the server, in draft order.
     */
    val media: List<MediumRealmModel>
        get() = mediumWrappers.filter { it.hasMedium }.map { it.medium!! }

    val hasPendingOrUploadingMedia: Boolean
        get() = mediumWrappers.any { !it.isInFinalState }

    val hasTooBigMedia: Boolean
        get() = mediumWrappers.any { it.fileUpload?.isFileTooBig == true }

    companion object {
        fun primaryKeyOf(streamId: Int, postId: Int) = "${streamId}_$postId"
    }
}
