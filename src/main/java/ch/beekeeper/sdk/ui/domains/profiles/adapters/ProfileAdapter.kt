/*
 * Binds profile rows in a recycler list. Each row shows an optional alphabet letter, an avatar, a
 * name, an optional name extension and a checkbox that appears only in selection mode. Rows are
 * matched across updates by user id, and a tap on a row goes out as an event that carries the
 * row's user id. The checkbox mode is adapter-wide state that every holder reads when it binds.
 */
package ch.beekeeper.sdk.ui.domains.profiles.adapters

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.domains.profiles.models.ProfileListItem
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotterknife.bindView

/**
 * The rows of a profile list; a tap is reported through [userEvents].
 */
internal class ProfileAdapter(
    private val colors: BeekeeperColors,
    private val glide: RequestManager
) : DiffAdapter<ProfileListItem>() {

    sealed class UserEvent {
        class ProfileClicked(val userId: String) : UserEvent()
    }

    /**
     * Shared by all view holders. As a PublishSubject it keeps no past events, so subscribers see
     * only taps made after they subscribe.
     */
    private val userEventSubject: PublishSubject<UserEvent> = PublishSubject.create()
    val userEvents: Observable<UserEvent>
        get() = userEventSubject

    private var showCheckboxes = false

    /**
     * With checkboxes, each row shows whether its user is selected.
     */
    fun setShowCheckboxes(showCheckboxes: Boolean) {
        this.showCheckboxes = showCheckboxes
        // Every row has to rebind, because setItem reads the checkbox visibility from the adapter
        // rather than from the item.
        notifyDataSetChanged()
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ViewHolder(parent)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setItem(getItemAt(position))
    }

    /**
     * Identity is the user id alone, so a row whose name or selection changes counts as the same
     * item rather than as a removal and an insertion.
     */
    override fun areItemsTheSame(oldItem: ProfileListItem, newItem: ProfileListItem): Boolean =
        oldItem.userId == newItem.userId

    private inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.profile_item, parent) {

        private val letterView: TextView by bindView(R.id.alphabet_letter)
        private val avatar: AvatarView by bindView(R.id.avatar)
        private val displayName: TextView by bindView(R.id.display_name)
        private val displayNameExtension: TextView by bindView(R.id.display_name_extension)
        private val checkBox: CheckBox by bindView(R.id.checkbox)

        /**
         * Null until the first bind, and a tap before then emits nothing. Holders are reused, so
         * the id is replaced on each bind.
         */
        private var userId: String? = null

        init {
            itemView.setOnClickListener {
                userId?.let { userEventSubject.onNext(UserEvent.ProfileClicked(it)) }
            }
        }

        fun setItem(item: ProfileListItem) {
            userId = item.userId
            letterView.setVisible(item.alphabetLetter != null)
            // The empty string clears a letter left behind by a previously bound item when this
            // item has none.
            letterView.text = item.alphabetLetter?.toString() ?: ""
            letterView.setTextColor(colors.link)
            avatar.setAvatarUrl(item.avatarUrl, glide)
            displayName.text = item.displayName
            displayNameExtension.text = item.displayNameExtension
            displayNameExtension.setVisible(item.displayNameExtension.isNotEmpty())
            checkBox.setVisible(showCheckboxes)
            checkBox.isChecked = item.isSelected
        }
    }
}
