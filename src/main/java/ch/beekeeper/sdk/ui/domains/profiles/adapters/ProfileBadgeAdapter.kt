/*
 * Holds the badge list that a flow layout reads by count and position. setItems replaces the whole
 * list and asks the layout to draw it again.
 */
package ch.beekeeper.sdk.ui.domains.profiles.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.FlowLayoutAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.domains.profiles.models.ProfileBadge
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The picked users as small badges (avatar and name) in a flow layout; tapping a badge is reported
 * through [userEvents], e.g. to remove the user again.
 */
class ProfileBadgeAdapter(
    private val colors: BeekeeperColors,
    private val glide: RequestManager
) : FlowLayoutAdapter() {

    sealed class UserEvent {
        class ProfileClicked(val userId: String) : UserEvent()
    }

    private val userEventSubject: PublishSubject<UserEvent> = PublishSubject.create()
    val userEvents: Observable<UserEvent>
        get() = userEventSubject

    private var items: List<ProfileBadge> = emptyList()

    fun setItems(items: List<ProfileBadge>) {
        this.items = items
        dataChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItemView(view: View?, parent: ViewGroup, position: Int): View {
        // A recycled view is reused and fully rebound, so every field it shows is set again below.
        val itemView = view ?: LayoutInflater.from(parent.context).inflate(R.layout.profile_badge_item, parent, false)
        val badge = items[position]
        itemView.findViewById<AvatarView>(R.id.profile_badge_avatar).setAvatarUrl(badge.avatarUrl, glide)
        itemView.findViewById<TextView>(R.id.profile_badge_name).apply {
            text = badge.displayName
            setTextColor(colors.link)
        }
        // The listener is replaced on each bind, so a recycled view reports the id of the badge it
        // now shows, not the id of the badge it was first built for.
        itemView.setOnClickListener { userEventSubject.onNext(UserEvent.ProfileClicked(badge.userId)) }
        return itemView
    }

    /**
     * Shown instead of the badges that do not fit, e.g. "+3".
     */
    override fun getAbbreviationView(parent: ViewGroup, hiddenElementsCount: Int): View =
        TextView(parent.context).apply {
            text = "+$hiddenElementsCount"
            setTextColor(colors.link)
        }
}
