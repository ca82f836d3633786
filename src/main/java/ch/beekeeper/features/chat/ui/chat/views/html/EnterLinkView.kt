/*
 * Gives a small form for entering a URL for a chosen text range. The save button is enabled only
 * while the validator accepts the typed text. A click emits the first parsed link together with
 * the stored range as SaveLinkClicked on userEvents. addLink must run first to set that range, and
 * destroy releases the text-change binding.
 */
package ch.beekeeper.features.chat.ui.chat.views.html

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.sdk.core.utils.LinkUtils
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.validation.UrlValidator
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.ThemedButton
import ch.beekeeper.sdk.ui.utils.extensions.bindTextChangeListener
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.showSoftKeyboard

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import kotterknife.bindView

class EnterLinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Destroyable {

    @Inject
    lateinit var colors: BeekeeperColors

    private val destroyer = Destroyer()
    private val userEventSubject = PublishSubject.create<UserEvent>()
    /**
     * This is exposed as a plain Observable, so only this view can emit. Because it is a
     * PublishSubject, a subscriber gets only the events emitted after it subscribes.
     */
    val userEvents: Observable<UserEvent> = userEventSubject

    private val saveButton: ThemedButton by bindView(R.id.save_button)
    private val linkEditText: EditText by bindView(R.id.link_edit_text)

    private val urlValidator = UrlValidator()

    /**
     * The text range the link applies to. It stays null until addLink is called, and saveLink
     * emits nothing while it is null.
     */
    private var selectedRange: IntRange? = null

    init {
        context.provideChatComponent().inject(this)
        // The layout must be inflated before the bound views below are first used, because
        // bindView looks them up on first access.
        setContentView(R.layout.enter_link_view)

        // The subscription is owned by destroyer, so destroy() stops validation updates.
        linkEditText.bindTextChangeListener(this::onMessageTextChanged).ownedBy(destroyer)

        saveButton.setThrottledOnClickListener { saveLink() }
    }

    fun addLink(hint: String, range: IntRange) {
        linkEditText.setText(hint)
        // Moves the cursor to the end of the pre-filled text so typing continues after it.
        linkEditText.setSelection(linkEditText.length())
        selectedRange = range
    }

    fun becomeFirstResponder() {
        linkEditText.showSoftKeyboard()
    }

    private fun onMessageTextChanged(link: String) {
        saveButton.isEnabled = urlValidator.validate(link)
    }

    private fun saveLink() {
        // Saves the first link that parseLinks finds, not the raw text. If no link is found, or no
        // range was set, the click does nothing.
        val link = LinkUtils.parseLinks(linkEditText.text).firstOrNull() ?: return
        val selectedRange = selectedRange ?: return
        userEventSubject.onNext(UserEvent.SaveLinkClicked(link, selectedRange))
    }

    override fun destroy() {
        destroyer.destroy()
    }

    sealed interface UserEvent {
        data class SaveLinkClicked(val link: String, val range: IntRange) : UserEvent
    }
}
