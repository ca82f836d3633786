/*
 * Renders rows of profiles that can be added to a chat and reports taps on them as ProfileClicked
 * events carrying the row's user id. Binding goes from onBindItemViewHolder to ViewHolder.setItem,
 * which stores the user id and then restyles the row through updateViews. Every view holder pushes
 * into the adapter's single subject, and callers subscribe through userEvents. A disabled item
 * draws its name, extension and chevron in the disabled color and turns off clicks on the row.
 */
package ch.beekeeper.features.chat.ui.chatdetails.adapters

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chatdetails.models.AddMemberProfileItem
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.setRippleBackground
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.visible

import com.bumptech.glide.RequestManager

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotterknife.bindView

internal class AddChatMemberAdapter(private val glide: RequestManager) : DiffAdapter<AddMemberProfileItem>() {

    /**
     * Shared by every view holder because ViewHolder is an inner class; exposing it only as an
     * Observable keeps outside code from emitting events.
     */
    private val userEventSubject = PublishSubject.create<UserEvent>()
    val userEvents: Observable<UserEvent>
        get() = userEventSubject

    sealed class UserEvent {
        class ProfileClicked(val userId: String) : UserEvent()
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(parent)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setItem(getItemAt(position))
    }

    /**
     * Rows count as the same item when the user id matches, so a profile whose name or enabled
     * state changes is updated in place rather than removed and re-added.
     */
    override fun areItemsTheSame(oldItem: AddMemberProfileItem, newItem: AddMemberProfileItem) =
        oldItem.userId == newItem.userId

    inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.add_chat_member_item, parent) {

        /**
         * Assigned in setItem; a click on a holder that was never bound would throw, since reading
         * an uninitialized lateinit property fails.
         */
        private lateinit var userId: String
        private val avatar: AvatarView by bindView(R.id.avatar)
        private val displayName: TextView by bindView(R.id.display_name)
        private val displayNameExtension: TextView by bindView(R.id.display_name_extension)
        private val listChevron: ImageView by bindView(R.id.list_chevron)

        private val disabledColor: Int by lazy { context.color(R.color.text_disabled) }

        /**
         * Keyed by the bound view instances themselves; getColorForView's non-null assertion
         * requires the view passed in to be one of these three keys.
         */
        private val defaultViewsColors: Map<View, Int> = mapOf(
            displayName to context.color(R.color.text_high_emphasis),
            displayNameExtension to context.color(R.color.text_low_emphasis),
            listChevron to context.color(R.color.icon)
        )

        private val backgroundRippleColor: Int by lazy { context.color(R.color.background_ripple_color) }

        init {
            itemView.setRippleBackground(backgroundRippleColor, context.drawable(R.drawable.list_item_background))
            // Registered once per holder, but userId is read at click time, so a recycled holder
            // reports whichever user is bound at that moment.
            itemView.setThrottledOnClickListener {
                userEventSubject.onNext(UserEvent.ProfileClicked(userId))
            }
        }

        fun setItem(item: AddMemberProfileItem) {
            userId = item.userId
            updateViews(item)
        }

        private fun updateViews(user: AddMemberProfileItem) {
            displayName.setText(user.displayName)
            displayName.setTextColor(getColorForView(displayName, user.isEnabled))

            displayNameExtension.setText(user.displayNameExtension)
            // Checked after setText, so an empty extension hides the view instead of leaving a
            // blank gap.
            displayNameExtension.visible = displayNameExtension.text.isNotEmpty()
            displayNameExtension.setTextColor(getColorForView(displayNameExtension, user.isEnabled))

            avatar.setAvatarUrl(user.avatar, glide)

            listChevron.setColorFilter(
                PorterDuffColorFilter(getColorForView(listChevron, user.isEnabled), PorterDuff.Mode.SRC_ATOP)
            )
            // Reset on every bind because holders are reused: a disabled row recycled for an
            // enabled user must become clickable again.
            itemView.isClickable = user.isEnabled
        }

        private fun getColorForView(view: View, isEnabled: Boolean): Int {
            // For example, displayName on an enabled row gets text_high_emphasis, and on a
            // disabled row it gets text_disabled.
            return if (isEnabled) defaultViewsColors[view]!! else disabledColor
        }
    }
}
