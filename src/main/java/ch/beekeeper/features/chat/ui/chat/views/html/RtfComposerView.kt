/*
 * Shows a horizontal row of HTML formatting buttons plus a close button, and reports taps on them
 * as UserEvent values through the single userEvents stream. The composer keeps its own ordered set
 * of selected tags, and submit builds one display item per shown tag with isSelected taken from
 * that set. toggleTag and selectAll change the set and then resubmit the tags already on screen,
 * so only the tints change. A tap only emits an event and never changes the selection itself.
 * Injection runs first in init because binding an item reads the injected colors.
 */
package ch.beekeeper.features.chat.ui.chat.views.html

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.HorizontalSpaceItemDecoration
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.html.HtmlTag
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotterknife.bindView

class RtfComposerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    sealed interface UserEvent {
        data class TagClicked(val tag: HtmlTag) : UserEvent

        object CloseButtonClicked : UserEvent
    }

    private inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.rtf_composer_tag, parent) {

        private val tagButton by bindView<ImageView>(R.id.tag_image_button)

        /**
         * Set only by setItem, so the click listener reports the tag that was bound last.
         */
        private lateinit var item: HtmlTagItem

        init {
            tagButton.setOnClickListener {
                // Only emits the event; selectedTagSet is left unchanged until toggleTag or
                // selectAll is called.
                userEventSubject.onNext(UserEvent.TagClicked(item.tag))
            }
        }

        @DrawableRes
        private fun getImageResource(item: HtmlTag): Int =
            when (item) {
                is HtmlTag.Bold -> R.drawable.ic_html_bold
                is HtmlTag.Italic -> R.drawable.ic_html_italic
                is HtmlTag.Strikethrough -> R.drawable.ic_html_striketrough
                is HtmlTag.Underline -> R.drawable.ic_html_underline
                is HtmlTag.Hyperlink -> R.drawable.ic_html_hyperlink
            }

        private fun getColor(isSelected: Boolean) =
            if (isSelected) {
                colors.link
            } else {
                color(R.color.icon)
            }

        fun setItem(htmlTag: HtmlTagItem) {
            // mutate() gives this button its own drawable state, so tinting it does not recolour
            // other users of the same resource.
            val tintedDrawable = drawable(getImageResource(htmlTag.tag)).mutate().apply {
                setTint(getColor(htmlTag.isSelected))
            }
            tagButton.setImageDrawable(tintedDrawable)

            item = htmlTag
        }
    }

    @Inject
    lateinit var colors: BeekeeperColors

    private val closeButton by bindView<ImageButton>(R.id.close_button)
    private val recyclerView by bindView<RecyclerView>(R.id.recycler_view)

    /**
     * Insertion order is kept, so selectedTags lists tags in the order they were selected.
     */
    private val selectedTagSet: LinkedHashSet<HtmlTag> = linkedSetOf()

    val selectedTags: Set<HtmlTag>
        get() = selectedTagSet

    private val userEventSubject = PublishSubject.create<UserEvent>()
    val userEvents: Observable<UserEvent> = userEventSubject

    private val tagsAdapter = object : DiffAdapter<HtmlTagItem>() {

        override fun areItemsTheSame(oldItem: HtmlTagItem, newItem: HtmlTagItem): Boolean {
            return oldItem == newItem
        }

        override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ViewHolder(parent)
        }

        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as? ViewHolder)?.setItem(getItemAt(position))
        }
    }

    // Extra spacing is added only after the second-to-last tag
    private val spaceItemDecoration = HorizontalSpaceItemDecoration(
        spaceSizeProvider = { position ->
            if (position == tagsAdapter.itemCount - 2) {
                // With five tags, itemCount - 2 is 3, so only position 3 gets the offset and every
                // other position gets 0.
                resources.getDimensionPixelOffset(R.dimen.material_std_dim_8dp)
            } else {
                0
            }
        },
    )

    init {
        // Must come before any item is bound, since getColor reads colors.
        context.provideChatComponent().inject(this)

        setContentView(R.layout.rtf_composer_view)

        recyclerView.adapter = tagsAdapter
        recyclerView.addItemDecoration(spaceItemDecoration)

        bindUserInputListeners()
    }

    /**
     * Selection comes from selectedTags, not from the argument, so selected tags missing from
     * items are kept but not drawn.
     */
    fun submit(items: Set<HtmlTag>) {
        tagsAdapter.setItems(
            items.toList().map {
                HtmlTagItem(isSelected = selectedTags.contains(it), tag = it)
            },
        )
    }

    private fun bindUserInputListeners() {
        closeButton.setThrottledOnClickListener {
            closeComposer()
        }
    }

    private fun closeComposer() {
        userEventSubject.onNext(UserEvent.CloseButtonClicked)
    }

    fun toggleTag(tag: HtmlTag): Boolean {
        if (selectedTagSet.contains(tag)) {
            selectedTagSet.remove(tag)
        } else {
            selectedTagSet.add(tag)
        }

        // Rebuilds from the tags already displayed so only isSelected flags change; with no items
        // yet it submits an empty set.
        submit(
            tagsAdapter.getItems()
                ?.map { item -> item.tag }
                ?.toSet()
                ?: emptySet(),
        )

        // True when the tag ends up selected, false when this call removed it.
        return selectedTagSet.contains(tag)
    }

    /**
     * Replaces the whole selection; tags not currently displayed stay selected but get no button.
     */
    fun selectAll(tags: Set<HtmlTag>) {
        selectedTagSet.clear()
        selectedTagSet.addAll(tags)
        submit(
            tagsAdapter.getItems()
                ?.map { item -> item.tag }
                ?.toSet()
                ?: emptySet(),
        )
    }

    fun hideCloseButton() {
        closeButton.setVisible(false)
    }
}
