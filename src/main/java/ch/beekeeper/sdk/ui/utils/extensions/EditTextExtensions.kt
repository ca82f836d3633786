package ch.beekeeper.sdk.ui.utils.extensions

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import ch.beekeeper.sdk.core.utils.extensions.toDestroyable
import ch.beekeeper.sdk.ui.customviews.ImageEditText
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.ui.utils.SimpleTextWatcher

/**
 * Replaces the text only when it differs, so the cursor and spans stay as they are when the same
 * text comes back from a view state.
 */
fun EditText.setTextIfDifferent(newText: CharSequence?) {
    if (text.toString() == newText?.toString()) return
    setText(newText)
    setSelection(text.length)
}

fun TextView.bindTextWatcher(textWatcher: TextWatcher): Destroyable {
    addTextChangedListener(textWatcher)
    return object : Destroyable {
        override fun destroy() {
            removeTextChangedListener(textWatcher)
        }
    }
}

fun TextView.bindTextChangeListener(onTextChanged: (String) -> Unit): Destroyable =
    bindTextWatcher(object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            onTextChanged(s.toString())
        }
    })

/**
 * Runs [onAction] when the keyboard's [actionId] key (send, done ...) is pressed.
 */
fun TextView.bindEditorActionListener(actionId: Int, onAction: () -> Unit): Destroyable {
    setOnEditorActionListener { _, pressedActionId, _ ->
        if (pressedActionId == actionId) {
            onAction()
            true
        } else {
            false
        }
    }
    return object : Destroyable {
        override fun destroy() {
            setOnEditorActionListener(null)
        }
    }
}

fun View.bindFocusChange(onFocusChanged: (Boolean) -> Unit): Destroyable {
    setOnFocusChangeListener { _, hasFocus -> onFocusChanged(hasFocus) }
    return object : Destroyable {
        override fun destroy() {
            onFocusChangeListener = null
        }
    }
}

val EditText.selectionRange: IntRange
    get() = selectionStart..selectionEnd

/**
 * Hides the items of the copy/paste menu of this field, keeping its selection (used while another
 * toolbar edits its text).
 */
fun EditText.disableContextMenu() {
    val noMenu = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = true.also { menu.clear() }
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = true.also { menu.clear() }
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false
        override fun onDestroyActionMode(mode: ActionMode) {}
    }
    customSelectionActionModeCallback = noMenu
    customInsertionActionModeCallback = noMenu
}

fun EditText.enableContextMenu() {
    customSelectionActionModeCallback = null
    customInsertionActionModeCallback = null
    isLongClickable = true
}

/**
 * Reports the spans of [spanClass] at the selection whenever the selection of this field changes.
 */
fun <T> ImageEditText.bindSpanSelection(onSpansSelect: (List<T>) -> Unit, spanClass: Class<T>): Destroyable =
    selectedRange
        .subscribe { range ->
            onSpansSelect(text?.getSpans(range.first, range.last, spanClass)?.toList().orEmpty())
        }
        .toDestroyable()
