package ch.beekeeper.sdk.ui.domains.profiles.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.domains.profiles.models.ProfileBadge
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotterknife.bindView

/**
 * The picked users as small badges (avatar and name); tapping a badge is reported through
 * [userEvents], e.g. to remove the user again.
 */
internal class ProfileBadgeAdapter(
    private val colors: BeekeeperColors,
    private val glide: RequestManager
) : DiffAdapter<ProfileBadge>() {

    sealed class UserEvent {
        class ProfileClicked(val userId: String) : UserEvent()
    }

    private val userEventSubject: PublishSubject<UserEvent> = PublishSubject.create()
    val userEvents: Observable<UserEvent>
        get() = userEventSubject

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ViewHolder(parent)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setItem(getItemAt(position))
    }

    override fun areItemsTheSame(oldItem: ProfileBadge, newItem: ProfileBadge): Boolean =
        oldItem.userId == newItem.userId

    private inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.profile_badge_item, parent) {

        private val avatar: AvatarView by bindView(R.id.profile_badge_avatar)
        private val name: TextView by bindView(R.id.profile_badge_name)

        private var userId: String? = null

        init {
            itemView.setOnClickListener {
                userId?.let { userEventSubject.onNext(UserEvent.ProfileClicked(it)) }
            }
        }

        fun setItem(badge: ProfileBadge) {
            userId = badge.userId
            avatar.setAvatarUrl(badge.avatarUrl, glide)
            name.text = badge.displayName
            name.setTextColor(colors.link)
        }
    }
}
