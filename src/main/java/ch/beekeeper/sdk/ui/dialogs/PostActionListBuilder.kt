/*
 * Derives the ordered actions offered for a post from the post's own flags and from the move-post
 * switch and moderator flag given at construction. buildActionList yields the main menu, where
 * moderators get ADMIN_ACTIONS instead of report entries. buildAdminActionList yields the
 * moderator actions.
 */
package ch.beekeeper.sdk.ui.dialogs

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel

@Deprecated(message = "This should be moved into the Post product domain and refactored into a use case")
class PostActionListBuilder(private val movePostEnabled: Boolean, private val hasStreamModeratorPermissions: Boolean) {
    enum class PostAction {
        NOTIFICATIONS_OFF,
        NOTIFICATIONS_ON,
        COPY_URL,
        MOVE,
        EDIT,
        DELETE,
        REPORTED,
        REPORT,
        ADMIN_ACTIONS,
    }

    enum class PostAdminAction {
        ADD_TO_FAVORITES,
        REMOVE_FROM_FAVORITES,

        PIN,
        UNPIN,

        LOCK,
        UNLOCK,

        MOVE,
        REMOVE,
    }

    fun buildActionList(post: PostRealmModel, isUserPostAuthor: Boolean): List<PostAction> {
        val actionList = mutableListOf<PostAction>()

        // Exactly one of the two notification entries is added.
        if(post.isSubscribedByUser)
            actionList.add(PostAction.NOTIFICATIONS_OFF)

        if(!post.isSubscribedByUser)
            actionList.add(PostAction.NOTIFICATIONS_ON)

        actionList.add(PostAction.COPY_URL)

        // From the main menu only the author can move a post. Posts by other users are moved
        // through MOVE in the admin list.
        if (movePostEnabled && isUserPostAuthor)
            actionList.add(PostAction.MOVE)

        if (post.canUpdate)
            actionList.add(PostAction.EDIT)

        if (post.canDelete)
            actionList.add(PostAction.DELETE)

        // Example: a subscribed post that is reportable, not yet reported, editable but not
        // deletable, opened by its non-moderator author with moving enabled, yields
        // NOTIFICATIONS_OFF, COPY_URL, MOVE, EDIT, REPORT.
        if (post.isReportable && !hasStreamModeratorPermissions) {
            if (post.isReportedByUser) {
                actionList.add(PostAction.REPORTED)
            } else {
                actionList.add(PostAction.REPORT)
            }
        }

        if (hasStreamModeratorPermissions)
            actionList.add(PostAction.ADMIN_ACTIONS)

        return actionList
    }

    fun buildAdminActionList(post: PostRealmModel, isUserPostAuthor: Boolean): List<PostAdminAction> {
        val actionList = mutableListOf<PostAdminAction>()

        // Each toggle pair adds exactly one entry, chosen by the post's current state.
        actionList.add(if (post.isFavorite) PostAdminAction.REMOVE_FROM_FAVORITES else PostAdminAction.ADD_TO_FAVORITES)
        actionList.add(if (post.isSticky) PostAdminAction.UNPIN else PostAdminAction.PIN)
        actionList.add(if (post.isLocked) PostAdminAction.UNLOCK else PostAdminAction.LOCK)

        if (movePostEnabled && !isUserPostAuthor)
            actionList.add(PostAdminAction.MOVE)

        // REMOVE is only offered for posts the user did not write.
        if (!isUserPostAuthor)
            actionList.add(PostAdminAction.REMOVE)

        return actionList
    }
}
