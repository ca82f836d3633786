/*
 * Renders a list of MoreItem entries in a RecyclerView as section titles, icon buttons or
 * navigation-extension rows, and turns row clicks into UserEvent values. getItemItemViewType maps
 * each item subtype to a view-type constant, getItemViewHolder builds the matching holder, and
 * onBindItemViewHolder casts the item back to that subtype. Each clickable holder gets the same
 * callback into one PublishSubject, which callers observe through userEvents.
 */
package ch.beekeeper.sdk.ui.domains.more.adapters

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.domains.more.models.ActionId
import ch.beekeeper.sdk.ui.domains.more.models.MoreItem
import ch.beekeeper.sdk.ui.domains.more.views.NavigationExtensionView
import ch.beekeeper.sdk.ui.utils.extensions.setText

import com.bumptech.glide.RequestManager

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotterknife.bindView

class MoreAdapter(private val glide: RequestManager) : DiffAdapter<MoreItem>() {

    /**
     * Single sink for clicks from every holder; a PublishSubject delivers only events emitted
     * after a subscriber attaches, so earlier clicks are not replayed.
     */
    private val userEventSubject = PublishSubject.create<UserEvent>()

    /**
     * Typed as Observable so outside code can subscribe but cannot push events into the subject.
     */
    val userEvents: Observable<UserEvent> = userEventSubject

    /**
     * Identity is plain equals, so two items count as the same only when equals matches them.
     */
    override fun areItemsTheSame(oldItem: MoreItem, newItem: MoreItem): Boolean {
        return oldItem == newItem
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_SECTION_TITLE -> SectionTitleViewHolder(parent)
            // The onNext method reference lets a holder emit straight into the subject without
            // holding a reference to the adapter.
            VIEW_TYPE_ICON_BUTTON -> IconButtonViewHolder(parent, glide, userEventSubject::onNext)
            VIEW_TYPE_NAVIGATION_EXTENSION -> NavigationExtensionViewHolder(parent, glide, userEventSubject::onNext)
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItemAt(position)
        // These casts hold only because getItemItemViewType picks the view type from the same
        // item, so a position's holder always matches its item's subtype.
        when (holder) {
            is SectionTitleViewHolder -> holder.applyItem(item as MoreItem.SectionHeader)
            is IconButtonViewHolder -> holder.applyItem(item as MoreItem.IconButton)
            is NavigationExtensionViewHolder -> holder.applyItem(item as MoreItem.NavigationExtension)
        }
    }

    override fun getItemItemViewType(position: Int): Int {
        // This when has no else branch, so each MoreItem subtype must be listed; a new subtype
        // also needs a constant, a holder and a branch in getItemViewHolder.
        return when (getItemAt(position)) {
            is MoreItem.SectionHeader -> VIEW_TYPE_SECTION_TITLE
            is MoreItem.IconButton -> VIEW_TYPE_ICON_BUTTON
            is MoreItem.NavigationExtension -> VIEW_TYPE_NAVIGATION_EXTENSION
        }
    }

    class SectionTitleViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.more_fragment_section, parent) {

        private val titleView: TextView by bindView(R.id.text_view)

        fun applyItem(item: MoreItem.SectionHeader) {
            titleView.setText(item.title)
        }
    }

    class IconButtonViewHolder(parent: ViewGroup, private val glide: RequestManager, private val onClick: (UserEvent) -> Unit) :
        BaseViewHolder(R.layout.more_fragment_icon_button, parent) {

        private val iconButton: IconButton by bindView(R.id.icon_button)
        private var actionId: ActionId? = null

        init {
            // The listener is set once and reads actionId at click time, so a recycled holder
            // reports the item it was last bound to; before any bind, actionId is null and clicks
            // are ignored.
            iconButton.setOnClickListener { actionId?.let { onClick.invoke(UserEvent.IconButtonClicked(it)) } }
        }

        fun applyItem(item: MoreItem.IconButton) {
            actionId = item.actionId
            iconButton.setMainText(item.title)
            iconButton.setDividers(item.dividers)
            // When both are set, iconRes wins over avatarUrl.
            when {
                item.iconRes != null -> iconButton.setIcon(item.iconRes, false)
                item.avatarUrl != null -> iconButton.setRoundedIcon(item.avatarUrl, glide)
            }
        }
    }

    class NavigationExtensionViewHolder(parent: ViewGroup, private val glide: RequestManager, private val onClick: (UserEvent) -> Unit) :
        BaseViewHolder(R.layout.more_fragment_navigation_extension, parent) {

        private val navigationExtensionView: NavigationExtensionView by bindView(R.id.navigation_extension_view)
        private lateinit var navigationExtensionId: String

        init {
            // The id is read when the click happens, so the event carries the item bound most
            // recently by applyItem.
            navigationExtensionView.onClick = {
                onClick.invoke(UserEvent.NavigationExtensionClicked(navigationExtensionId))
            }
        }

        fun applyItem(item: MoreItem.NavigationExtension) {
            navigationExtensionId = item.id
            navigationExtensionView.setMainText(item.title)
            navigationExtensionView.setRoundedSquareIcon(item.icon, glide)
            navigationExtensionView.setFile(item.file)
        }
    }

    interface UserEvent {
        class IconButtonClicked(val actionId: ActionId) : UserEvent
        class NavigationExtensionClicked(val navigationExtensionId: String) : UserEvent
    }

    /**
     * These values link getItemItemViewType to getItemViewHolder, whose else branch throws for any
     * other value.
     */
    companion object {
        private const val VIEW_TYPE_SECTION_TITLE = 0
        private const val VIEW_TYPE_ICON_BUTTON = 1
        private const val VIEW_TYPE_NAVIGATION_EXTENSION = 2
    }
}
