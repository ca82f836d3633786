/*
 * Shows notifications in a RecyclerView and reports taps on a row or its avatar as events. On
 * bind, the adapter passes the notification at that position to a view holder, which fills in the
 * avatar, badge icon, text and timestamp, and styles the row by whether the notification was
 * opened. Each holder keeps the id of the notification it shows. Its click listeners push that id
 * into one shared PublishSubject, which is exposed as userEvents. Two rows count as the same item
 * when their ids match.
 */
package ch.beekeeper.sdk.ui.domains.notifications.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.domains.notifications.models.Notification
import ch.beekeeper.sdk.ui.utils.BadgeUtils
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.setFontFamilyDefault
import ch.beekeeper.sdk.ui.utils.extensions.setFontFamilyMediumBold
import ch.beekeeper.sdk.ui.utils.extensions.setRippleBackground
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import com.bumptech.glide.RequestManager

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotterknife.bindView

import java.util.Date

class NotificationAdapter(private val context: Context, private val glide: RequestManager, private val colors: BeekeeperColors) : DiffAdapter<Notification>() {

    /**
     * Both events carry only the notification id, so a subscriber must look up the notification
     * itself.
     */
    sealed class UserEvent {
        class NotificationClicked(val notificationId: Int): UserEvent()
        class AvatarClicked(val notificationId: Int): UserEvent()
    }

    /**
     * A PublishSubject sends only the events emitted after a subscriber subscribes, so taps made
     * before subscribing are lost.
     */
    private val userEventSubject: PublishSubject<UserEvent> = PublishSubject.create()
    val userEvents: Observable<UserEvent>
        get() = userEventSubject

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent)
    }

    /**
     * The cast holds because getItemViewHolder creates only this ViewHolder type.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setItem(getItemAt(position))
    }

    /**
     * Matching by id alone lets an edited notification keep its row instead of being removed and
     * inserted again.
     */
    override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean {
        return oldItem.id == newItem.id
    }

    private fun getTimeString(date: Date): String {
        return DateUtils.getFormattedTimestamp(context, date)
    }

    private inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.notification_item, parent) {

        /**
         * Stays 0 until setItem first runs. The listeners read it when a tap happens, so a
         * recycled holder reports the notification it shows now.
         */
        private var notificationId = 0

        private val avatar: AvatarView by bindView(R.id.beekeeper_notification_avatar)
        private val title: TextView by bindView(R.id.beekeeper_notification_title)
        private val time: TextView by bindView(R.id.beekeeper_notification_time)
        private val typeIconWrapper: CardView by bindView(R.id.beekeeper_notification_typeicon_wrapper)
        private val typeIcon: ImageView by bindView(R.id.beekeeper_notification_typeicon)

        /**
         * Built when the holder is created, pairing each text view with the color it uses once
         * opened: title high emphasis, time low emphasis.
         */
        private val defaultTextViewColors: Map<TextView, Int> = mapOf(
            title to color(context, R.color.text_high_emphasis),
            time to color(context, R.color.text_low_emphasis)
        )
        /**
         * Unopened rows use high emphasis for both views, so the time also turns darker until the
         * notification is opened.
         */
        private val unopenedTextColor: Int by lazy {
            color(context, R.color.text_high_emphasis)
        }
        private val backgroundRippleColor: Int by lazy {
            color(context, R.color.background_ripple_color)
        }
        private val backgroundHighlightedColor: Int by lazy {
            colors.linkVeryLowOpacity
        }
        private val backgroundDefaultColor: Int by lazy {
            color(context, R.color.background_white)
        }

        init {
            typeIcon.setColorFilter(color(context, R.color.badge_icon_color))
            // The ripple background has to be set here, because updateViews later tints
            // itemView.background and expects that drawable.
            setRippleBackground(itemView, backgroundRippleColor, drawable(context, R.drawable.list_item_background))

            itemView.setOnClickListener {
                userEventSubject.onNext(UserEvent.NotificationClicked(notificationId))
            }
            avatar.setOnClickListener {
                userEventSubject.onNext(UserEvent.AvatarClicked(notificationId))
            }
        }

        fun setItem(item: Notification) {
            notificationId = item.id
            updateViews(item)
        }

        private fun updateViews(notification: Notification) {

            avatar.setAvatarUrl(notification.avatar, glide)
            updateTypeIcon(notification.badgeType)

            title.text = notification.text
            time.text = getTimeString(notification.created)

            updateFontStyles(notification.isOpened)

            // For example, opened is false, so the row gets colors.linkVeryLowOpacity, and opening
            // it restores background_white.
            itemView.background.setTint(getContainerBackgroundColor(notification.isOpened))
        }

        /**
         * Each view is set on every bind, in both branches, so a recycled row never keeps the bold
         * font or colors of an earlier item.
         */
        private fun updateFontStyles(opened: Boolean) = defaultTextViewColors.forEach {
            with (it.key) {
                if (opened) {
                    setTextColor(it.value)
                    setFontFamilyDefault()
                } else {
                    setTextColor(unopenedTextColor)
                    setFontFamilyMediumBold()
                }
            }
        }

        private fun updateTypeIcon(badgeType: BadgeUtils.BadgeType) {
            // If getIcon returns null for this badge type, the whole badge is hidden. Otherwise
            // the badge is shown with a background color chosen for the type.
            val icon = BadgeUtils.getIcon(badgeType, R.drawable.ic_streams_filled)
            if (icon == null) {
                typeIconWrapper.setVisible(false)
            } else {
                typeIconWrapper.setVisible(true)
                typeIconWrapper.setCardBackgroundColor(BadgeUtils.getBadgeBackgroundColor(context, badgeType, colors))
                typeIcon.setImageResource(icon)
            }
        }

        private fun getContainerBackgroundColor(opened: Boolean): Int {
            return if (opened) backgroundDefaultColor else backgroundHighlightedColor
        }

    }

}
