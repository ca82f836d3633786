/*
 * Builds one inflated row per attachment type and turns taps on those rows into UserEvent
 * emissions on userEvents. setAttachmentOptions rebuilds every row from the given list. A click on
 * a row calls onAttachmentTypePicked, which pushes an AttachmentTypePicked into a PublishSubject
 * that this view owns. Subscribers only see taps made after they subscribe, because a
 * PublishSubject replays nothing.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.models.AttachmentType
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class AttachmentOptionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val userEventSubject = PublishSubject.create<UserEvent>()

    /**
     * Typed as Observable, so subscribers receive events without being handed onNext.
     */
    val userEvents: Observable<UserEvent>
        get() = userEventSubject

    fun setAttachmentOptions(options: List<AttachmentType>) {
        // Clearing first makes a second call replace the rows instead of appending to them. An
        // empty list leaves the view with no rows.
        removeAllViews()
        options.forEach { attachmentType ->
            addView(createOptionItemView(attachmentType))
        }
    }

    private fun createOptionItemView(attachmentType: AttachmentType): View {
        // The row is inflated with this view as parent but with attachToRoot false. Its layout
        // params then come from this LinearLayout, and setAttachmentOptions adds the row itself.
        val optionItem = LayoutInflater.from(context).inflate(
            R.layout.attachment_option_item,
            this,
            false,
        )
        val icon = optionItem.findViewById<ImageView>(R.id.attachment_option_icon)
        val title = optionItem.findViewById<TextView>(R.id.attachment_option_text)

        // mutate() gives this row its own drawable state, so tinting it does not recolor other
        // users of the same resource. A null iconTintColor keeps the drawable's own colors.
        val iconDrawable = drawable(attachmentType.icon).mutate()
        attachmentType.iconTintColor?.let { iconTintColor ->
            iconDrawable.setTint(color(iconTintColor))
        }
        icon.setImageDrawable(iconDrawable)
        title.setText(attachmentType.label)

        // Each listener captures the attachmentType its row was built for, so a tap reports that
        // type.
        optionItem.setThrottledOnClickListener {
            onAttachmentTypePicked(attachmentType)
        }

        return optionItem
    }

    private fun onAttachmentTypePicked(attachmentType: AttachmentType) {
        userEventSubject.onNext(
            UserEvent.AttachmentTypePicked(attachmentType = attachmentType)
        )
    }

    sealed interface UserEvent {
        /**
         * Event representing the selection of an attachment type.
         *
         * @property attachmentType The selected attachment type.
         */
        data class AttachmentTypePicked(val attachmentType: AttachmentType) : UserEvent
    }
}
