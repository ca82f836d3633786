/*
 * Turns stream actions on posts and comments into calls on the Itly analytics API, one method per
 * event. Each post method reads counts and flags from a PostRealmModel: files, photos, videos,
 * mentions, poll, lock, sticky, title length and id. It pairs them with a body length that the
 * caller measures, because the class never reads the post body itself. Comment methods read text
 * length, mention count and post id from a CommentRealmModel, except the edit method, which takes
 * those values directly. The class holds no state, so the methods can be called in any order, and
 * each call sends one event.
 */
package ch.beekeeper.sdk.core.analytics.domains

import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel

import javax.inject.Inject

import ly.iterative.itly.CommentCreated
import ly.iterative.itly.Itly
import ly.iterative.itly.PostAddedToFavorites
import ly.iterative.itly.PostCommentingDisabled
import ly.iterative.itly.PostCommentingEnabled
import ly.iterative.itly.PostCreated
import ly.iterative.itly.PostDeleted
import ly.iterative.itly.PostEditAbandoned
import ly.iterative.itly.PostEdited
import ly.iterative.itly.PostLiked
import ly.iterative.itly.PostMoved
import ly.iterative.itly.PostPinned
import ly.iterative.itly.PostRemovedFromFavorites
import ly.iterative.itly.PostReported
import ly.iterative.itly.PostSubscribed
import ly.iterative.itly.PostTranslated
import ly.iterative.itly.PostUnliked
import ly.iterative.itly.PostUnpinned
import ly.iterative.itly.PostUnsubscribed
import ly.iterative.itly.PostUrlCopied
import ly.iterative.itly.PostVotedOnPoll

/**
 * The constructor is injectable and has no dependencies, so every injected instance behaves the
 * same; all the work happens in the static Itly calls.
 */
class StreamsAnalytics @Inject constructor() {

    /**
     * Records a new post with editor type and formatting both fixed to PLAIN, whatever the post's
     * stored postFormattingType is; the later post events map that field instead. A null title
     * counts as length 0, so a post titled "Hi" sends 2 and an untitled one sends 0.
     */
    fun trackPostCreated(
        post: PostRealmModel,
        postBodyLength: Int
    ) {
        // Arguments are positional and must follow the Itly method's parameter order. Swapping two
        // Int counts such as files and photos would still compile but would send each value under
        // the wrong property. The literal false and the empty array are the same fixed values on
        // every creation event.
        Itly.postCreated(
            postBodyLength,
            PostCreated.EditorType.PLAIN,
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            PostCreated.PostFormattingType.PLAIN,
            false,
            post.title.orEmpty().length,
            arrayOf(),
            post.videos.size,
            post.id
        )
    }

    /**
     * Sends the same snapshot as creation, minus the editor type and the false flag, with
     * formatting again fixed to PLAIN. The counts describe whatever state the passed post holds,
     * so passing it before or after the edit is applied changes what gets recorded.
     */
    fun trackPostEdited(
        post: PostRealmModel,
        postBodyLength: Int
    ) {
        Itly.postEdited(
            postBodyLength,
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            PostEdited.PostFormattingType.PLAIN,
            post.title.orEmpty().length,
            arrayOf(),
            post.videos.size,
            post.id
        )
    }

    /**
     * From here on, each post event derives formatting from the post. PLAIN maps to PLAIN, and
     * every other value maps to RICH through the else branch, including any type added to
     * PostRealmModel.PostFormattingType later. No array argument is sent for this event.
     */
    fun trackPostMoved(
        post: PostRealmModel,
        postBodyLength: Int
    ) {
        Itly.postMoved(
            postBodyLength,
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN) {
                PostMoved.PostFormattingType.PLAIN
            } else {
                PostMoved.PostFormattingType.RICH
            },
            post.title.orEmpty().length,
            post.videos.size,
            post.id
        )
    }

    /**
     * Like and unlike send an identical property set, so a like followed by an unlike on an
     * unchanged post yields two events that differ only in their name.
     */
    fun trackPostLiked(
        post: PostRealmModel,
        postBodyLength: Int
    ) {
        Itly.postLiked(
            postBodyLength,
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN) {
                PostLiked.PostFormattingType.PLAIN
            } else {
                PostLiked.PostFormattingType.RICH
            },
            post.title.orEmpty().length,
            post.videos.size,
            post.id
        )
    }

    fun trackPostUnliked(
        post: PostRealmModel,
        postBodyLength: Int
    ) {
        Itly.postUnliked(
            postBodyLength,
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN) {
                PostUnliked.PostFormattingType.PLAIN
            } else {
                PostUnliked.PostFormattingType.RICH
            },
            post.title.orEmpty().length,
            post.videos.size,
            post.id
        )
    }

    /**
     * Worked example: a RICH post with 3 photos, no files, a null title and id 42 sends files 0,
     * photos 3, formatting RICH, title length 0 and id 42, plus the caller's body length.
     */
    fun trackPostDeleted(
        post: PostRealmModel,
        postBodyLength: Int
    ) {
        Itly.postDeleted(
            postBodyLength,
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN) {
                PostDeleted.PostFormattingType.PLAIN
            } else {
                PostDeleted.PostFormattingType.RICH
            },
            post.title.orEmpty().length,
            post.videos.size,
            post.id
        )
    }

    /**
     * Adding to and removing from favorites send matching snapshots, so the two events can be
     * compared on the same properties.
     */
    fun trackPostAddedToFavorites(post: PostRealmModel, postBodyLength: Int) {
        Itly.postAddedToFavorites(
            postBodyLength,
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN) {
                PostAddedToFavorites.PostFormattingType.PLAIN
            } else {
                PostAddedToFavorites.PostFormattingType.RICH
            },
            post.title.orEmpty().length,
            post.videos.size,
            post.id
        )
    }

    fun trackPostRemoveFromFavorites(post: PostRealmModel, postBodyLength: Int) {
        Itly.postRemovedFromFavorites(
            postBodyLength,
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN) {
                PostRemovedFromFavorites.PostFormattingType.PLAIN
            } else {
                PostRemovedFromFavorites.PostFormattingType.RICH
            },
            post.title.orEmpty().length,
            post.videos.size,
            post.id
        )
    }

    /**
     * Enabling and disabling commenting send the same property set. The isLocked and other flag
     * values are read from the passed model at call time, not after the toggle completes.
     */
    fun trackPostCommentingEnabled(post: PostRealmModel, postBodyLength: Int) {
        Itly.postCommentingEnabled(
            postBodyLength,
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN) {
                PostCommentingEnabled.PostFormattingType.PLAIN
            } else {
                PostCommentingEnabled.PostFormattingType.RICH
            },
            post.title.orEmpty().length,
            post.videos.size,
            post.id
        )
    }

    fun trackPostCommentingDisabled(post: PostRealmModel, postBodyLength: Int) {
        Itly.postCommentingDisabled(
            postBodyLength,
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN) {
                PostCommentingDisabled.PostFormattingType.PLAIN
            } else {
                PostCommentingDisabled.PostFormattingType.RICH
            },
            post.title.orEmpty().length,
            post.videos.size,
            post.id
        )
    }

    fun trackCommentCreated(comment: CommentRealmModel) {
        Itly.commentCreated(
            comment.text.orEmpty().length,
            comment.mentionDetails.size,
            CommentCreated.PostFormattingType.PLAIN,
            comment.postId
        )
    }

    /**
     * Deletion, like, unlike and report each send exactly text length, mention count and parent
     * post id, in that order. No comment id is included, so events for different comments on one
     * post differ only in those counts.
     */
    fun trackCommentDeleted(comment: CommentRealmModel) {
        Itly.commentDeleted(
            comment.text.orEmpty().length,
            comment.mentionDetails.size,
            comment.postId
        )
    }

    /**
     * Takes raw values instead of a CommentRealmModel, so the caller computes body length and
     * mention count itself. The parameter order here, with postId first, differs from the order
     * passed to Itly, where body length comes first.
     */
    fun trackCommentEdited(
        postId: Int,
        bodyLength: Int,
        mentionsCount: Int
    ) {
        Itly.commentEdited(
            bodyLength,
            mentionsCount,
            postId
        )
    }

    fun trackCommentLiked(comment: CommentRealmModel) {
        Itly.commentLiked(
            comment.text.orEmpty().length,
            comment.mentionDetails.size,
            comment.postId
        )
    }

    fun trackCommentUnliked(comment: CommentRealmModel) {
        Itly.commentUnliked(
            comment.text.orEmpty().length,
            comment.mentionDetails.size,
            comment.postId
        )
    }

    fun trackCommentReported(comment: CommentRealmModel) {
        Itly.commentReported(
            comment.text.orEmpty().length,
            comment.mentionDetails.size,
            comment.postId
        )
    }

    /**
     * Passes the caller's target language string to Itly unchanged, after the post id.
     */
    fun trackCommentTranslated(comment: CommentRealmModel, targetLanguage: String) {
        Itly.commentTranslated(
            comment.text.orEmpty().length,
            comment.mentionDetails.size,
            comment.postId,
            targetLanguage
        )
    }

    /**
     * Pin and unpin send the same snapshot. isSticky is read from the passed model, so its value
     * depends on whether the caller passes the post before or after the pin takes effect.
     */
    fun trackPostPinned(post: PostRealmModel, postBodyLength: Int) {
        Itly.postPinned(
            postBodyLength,
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN) {
                PostPinned.PostFormattingType.PLAIN
            } else {
                PostPinned.PostFormattingType.RICH
            },
            post.title.orEmpty().length,
            post.videos.size,
            post.id
        )
    }

    fun trackPostUnpinned(post: PostRealmModel, postBodyLength: Int) {
        Itly.postUnpinned(
            postBodyLength,
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN) {
                PostUnpinned.PostFormattingType.PLAIN
            } else {
                PostUnpinned.PostFormattingType.RICH
            },
            post.title.orEmpty().length,
            post.videos.size,
            post.id
        )
    }

    /**
     * Reporting a post sends the full snapshot but no reason or reporter detail; only the post's
     * own properties and id are recorded.
     */
    fun trackPostReported(post: PostRealmModel, postBodyLength: Int) {
        Itly.postReported(
            postBodyLength,
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN) {
                PostReported.PostFormattingType.PLAIN
            } else {
                PostReported.PostFormattingType.RICH
            },
            post.title.orEmpty().length,
            post.videos.size,
            post.id
        )
    }

    fun trackPostSubscribed(post: PostRealmModel, postBodyLength: Int) {
        Itly.postSubscribed(
            postBodyLength,
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN) {
                PostSubscribed.PostFormattingType.PLAIN
            } else {
                PostSubscribed.PostFormattingType.RICH
            },
            post.title.orEmpty().length,
            post.videos.size,
            post.id
        )
    }

    /**
     * Subscribing and unsubscribing mirror each other, differing only in the Itly event name.
     */
    fun trackPostUnsubscribed(post: PostRealmModel, postBodyLength: Int) {
        Itly.postUnsubscribed(
            postBodyLength,
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN) {
                PostUnsubscribed.PostFormattingType.PLAIN
            } else {
                PostUnsubscribed.PostFormattingType.RICH
            },
            post.title.orEmpty().length,
            post.videos.size,
            post.id
        )
    }

    fun trackPostURLCopied(post: PostRealmModel, postBodyLength: Int) {
        Itly.postUrlCopied(
            postBodyLength,
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN) {
                PostUrlCopied.PostFormattingType.PLAIN
            } else {
                PostUrlCopied.PostFormattingType.RICH
            },
            post.title.orEmpty().length,
            post.videos.size,
            post.id
        )
    }

    /**
     * hasPoll is sent as stored and is not checked here, so a call for a post without a poll still
     * sends an event, with hasPoll false.
     */
    fun trackPostVotedOnPoll(post: PostRealmModel, postBodyLength: Int) {
        Itly.postVotedOnPoll(
            postBodyLength,
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN) {
                PostVotedOnPoll.PostFormattingType.PLAIN
            } else {
                PostVotedOnPoll.PostFormattingType.RICH
            },
            post.title.orEmpty().length,
            post.videos.size,
            post.id
        )
    }

    /**
     * Unlike the other post events, the target language sits between formatting type and title
     * length, matching the positional order of Itly.postTranslated. Moving it would put a String
     * where an Int is expected and fail to compile.
     */
    fun trackPostTranslated(post: PostRealmModel, postBodyLength: Int, targetLanguage: String) {
        Itly.postTranslated(
            postBodyLength,
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN) {
                PostTranslated.PostFormattingType.PLAIN
            } else {
                PostTranslated.PostFormattingType.RICH
            },
            targetLanguage,
            post.title.orEmpty().length,
            post.videos.size,
            post.id
        )
    }

    /**
     * Abandoning an edit sends the snapshot from the passed post, so passing the unsaved draft
     * instead of the stored original changes which counts are recorded.
     */
    fun trackPostEditAbandoned(post: PostRealmModel, postBodyLength: Int) {
        Itly.postEditAbandoned(
            postBodyLength,
            post.files.size,
            post.hasPoll,
            post.photos.size,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN) {
                PostEditAbandoned.PostFormattingType.PLAIN
            } else {
                PostEditAbandoned.PostFormattingType.RICH
            },
            post.title.orEmpty().length,
            post.videos.size,
            post.id
        )
    }
}
