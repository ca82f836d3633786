/*
 * Shows one link's URL inside a formatted preview title, with edit and remove buttons, and reports
 * button taps as UserEvent values on userEvents. setLinkPreview stores the span that each event
 * carries, so taps made before it is called emit nothing. The view is injected, then its layout is
 * inflated, and only after that are the bound child views configured.
 */
package ch.beekeeper.features.chat.ui.chat.views.html

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.LinkifyTextView
import ch.beekeeper.sdk.ui.customviews.ThemedButton
import ch.beekeeper.sdk.ui.customviews.link.LinkSpan
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotterknife.bindView

class PreviewLinkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    sealed interface UserEvent {
        data class RemoveLink(val span: LinkSpan) : UserEvent
        data class EditLink(val span: LinkSpan) : UserEvent
    }

    @Inject
    lateinit var colors: BeekeeperColors

    private val urlTextView: LinkifyTextView by bindView(R.id.url_text_view)
    private val removeButton: ThemedButton by bindView(R.id.remove_button)
    private val editButton: ThemedButton by bindView(R.id.edit_button)

    private var linkSpan: LinkSpan? = null

    /**
     * A PublishSubject only delivers to current subscribers, so taps made before anyone subscribes
     * are lost.
     */
    private val userEventSubject = PublishSubject.create<UserEvent>()
    /**
     * Exposed as a plain Observable so that callers can listen but cannot push their own events.
     */
    val userEvents: Observable<UserEvent> = userEventSubject

    init {
        context.provideChatComponent().inject(this)

        setContentView(R.layout.preview_link_view)

        with(urlTextView) {
            movementMethod = LinkifyTextView.NoLongClickLinkMovementMethod()
        }

        with(editButton) {
            setThrottledOnClickListener { editLink() }
        }

        with(removeButton) {
            setThrottledOnClickListener { removeLink() }
        }
    }

    /**
     * Each call replaces the stored span, so later taps refer to the newest link; the URL fills
     * the preview title string's placeholder.
     */
    fun setLinkPreview(span: LinkSpan) {
        urlTextView.text = StringFormatter.format(
            this.context.getString(R.string.title_preview_link),
            span.url
        )

        this.linkSpan = span
    }

    /**
     * When no span is set yet, the tap is ignored.
     */
    private fun editLink() {
        linkSpan?.let { span ->
            userEventSubject.onNext(UserEvent.EditLink(span))
        }
    }

    private fun removeLink() {
        linkSpan?.let { span ->
            userEventSubject.onNext(UserEvent.RemoveLink(span))
        }
    }

}
