/*
 * Lets the user type post labels into an autocomplete field and hands each finished label to
 * labelAdapter, which holds the list of labels. TextView reports every change through
 * onTextChanged. Input made only of valid label characters is emitted on labelDraft. Completed
 * labels are extracted and added, and then the field is cleared. Losing focus commits whatever
 * text is left, and LabelInputConnection turns a delete at cursor position 0 into removal of the
 * adapter's last label.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import ch.beekeeper.sdk.ui.adapters.EditableLabelAdapter
import ch.beekeeper.sdk.ui.domains.streams.utils.PostLabelUtil
import ch.beekeeper.sdk.ui.utils.extensions.bindEditorActionListener
import ch.beekeeper.sdk.ui.utils.extensions.hideSoftKeyboard
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class LabelEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatAutoCompleteTextView(context, attrs), TextWatcher {

    // May still be null while the super constructor already reports text changes
    private val labelDraftSubject = PublishSubject.create<CharSequence>()

    /**
     * Emits the typed text while it consists of valid label characters, and an empty
     * sequence once labels have been extracted from it.
     */
    val labelDraft: Observable<CharSequence>
        get() = labelDraftSubject

    /**
     * When this is null, extracted and committed labels are dropped.
     */
    var labelAdapter: EditableLabelAdapter? = null

    init {
        bindEditorActionListener(EditorInfo.IME_ACTION_DONE) {
            hideSoftKeyboard()
        }

        threshold = 1 // show suggestions after one character
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * TextView calls this on every change, including from its own constructor before
     * labelDraftSubject is assigned, which is why the subject is used with ?. here.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Input with any character that PostLabelUtil rejects emits nothing, so subscribers keep
        // the previous draft.
        if (s.isNotEmpty() && s.all { char -> PostLabelUtil.isValidLabelCharacter(char) }) {
            labelDraftSubject?.onNext(s)
        }

        val result = PostLabelUtil.extractLabels(s, start)
        val labels = result.first
        val labelAdded = result.second
        for (label in labels) {
            addLabel(label)
        }
        // setText("") re-enters onTextChanged with empty text, and the isNotEmpty check skips the
        // draft emission there, so the empty draft is sent explicitly here.
        if (labelAdded) {
            setText("")
            labelDraftSubject?.onNext("")
        }
    }

    override fun afterTextChanged(s: Editable) {}

    private fun addLabel(label: String) {
        labelAdapter?.addLabel(label)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Commit the pending text as a label when focus is lost
        if (!focused) {
            // Any remaining text, even an empty string, is passed to the adapter before the field
            // is cleared.
            addLabel(text.toString())
            setText("")
        }
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): LabelInputConnection {
        val inputConnection = super.onCreateInputConnection(outAttrs)
        return LabelInputConnection(inputConnection, true)
    }

    /**
     * So delete on keyboard (soft-key) is detected
     */
    inner class LabelInputConnection(
        targetInputConnection: InputConnection,
        fullEditor: Boolean
    ) : InputConnectionWrapper(targetInputConnection, fullEditor) {
        /**
         * Some soft keyboards delete through this call instead of a key event. With the cursor at
         * position 0 there is no text before it, so the delete removes the last label, and the
         * call is still forwarded.
         */
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            if (selectionStart == 0 && selectionEnd == 0) {
                labelAdapter?.removeLastLabel()
            }
            return super.deleteSurroundingText(beforeLength, afterLength)
        }

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            // Only ACTION_DOWN is checked, so a single key press, which sends both a down and an
            // up event, removes one label.
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL &&
                selectionStart == 0 && selectionEnd == 0
            ) {
                labelAdapter?.removeLastLabel()
            }
            return super.sendKeyEvent(event)
        }
    }
}
