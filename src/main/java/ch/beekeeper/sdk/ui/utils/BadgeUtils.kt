/*
 * Maps a notification badge type to its drawable resource and its background color. Both lookups
 * cover the same types but differ on UNKNOWN: the icon comes from the caller, while the color
 * falls back to the theme's link color.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.color

@Deprecated(message = "This should be moved into the Notifications domain package, once no longer needed by Chats v1")
object BadgeUtils {

    /**
     * Returns a drawable resource id. For UNKNOWN it returns unknownTypeIcon, which is null when
     * the caller passes none, so callers must handle a null icon.
     */
    fun getIcon(type: BadgeType, unknownTypeIcon: Int? = null): Int? {
        return when (type) {
            BadgeType.POST -> R.drawable.ic_streams_filled
            BadgeType.COMMENT -> R.drawable.ic_comment_filled
            BadgeType.LIKE -> R.drawable.ic_thumb_up_filled
            BadgeType.MENTION -> R.drawable.ic_user_filled
            BadgeType.SURVEY -> R.drawable.ic_feedback_filled
            BadgeType.CAMPAIGN -> R.drawable.ic_loudspeaker_filled
            BadgeType.INFO -> R.drawable.ic_info_filled
            BadgeType.UNKNOWN -> unknownTypeIcon
        }
    }

    /**
     * POST, CAMPAIGN and, through else, UNKNOWN take the link color from the passed
     * BeekeeperColors. The other types resolve fixed color resources through the context.
     */
    fun getBadgeBackgroundColor(context: Context, type: BadgeType, colors: BeekeeperColors): Int {
        return when (type) {
            BadgeType.POST -> colors.link
            BadgeType.COMMENT -> color(context, R.color.badge_icon_background_comment)
            BadgeType.LIKE -> color(context, R.color.badge_icon_background_like)
            BadgeType.MENTION -> color(context, R.color.badge_icon_background_mention)
            BadgeType.CAMPAIGN -> colors.link
            BadgeType.SURVEY -> color(context, R.color.badge_icon_background_form_survey)
            BadgeType.INFO -> color(context, R.color.badge_icon_background_info)
            else -> colors.link
        }
    }

    enum class BadgeType {
        CAMPAIGN, COMMENT, SURVEY, INFO, LIKE, MENTION, POST, UNKNOWN
    }
}
