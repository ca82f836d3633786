/*
 * Edits a group chat description, starting from the value passed in EXTRA_DESCRIPTION. Each text
 * change is checked against a character limit from resources, which enables or disables saving and
 * shows or clears an error hint. Saving returns the new text under the same EXTRA_DESCRIPTION key
 * with RESULT_OK. Going back with edits offers a discard warning whose two callbacks either save
 * or just finish.
 */
package ch.beekeeper.features.chat.ui.chatdetails

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatActivitySubcomponent
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.dialogs.CommonDialogs
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindTextChangeListener
import ch.beekeeper.sdk.ui.utils.extensions.integer
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import com.google.android.material.textfield.TextInputLayout
import kotterknife.bindView

class EditGroupChatDescriptionActivity : BaseActivity() {

    private val previousDescription: String by bindExtra(EXTRA_DESCRIPTION)

    private val layout: TextInputLayout by bindView(R.id.group_chat_edit_description_textinput_layout)
    private val input: EditText by bindView(R.id.group_chat_edit_description_textbox)
    private val saveButton: View by bindView(R.id.save_button)

    /**
     * Read lazily, so the resource is first looked up when canSave runs, after the activity is
     * created.
     */
    private val limit: Int by lazy {
        integer(R.integer.group_chat_description_character_limit)
    }

    override val hasCrossHomeIcon = true

    override fun inject() {
        provideChatActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.group_chat_edit_description_activity)
        // The text is set before the listener is bound. Loading a description that is already too
        // long therefore leaves Save enabled until the first edit, and saveChanges guards against
        // that.
        input.setText(previousDescription)
        input.requestFocus()
        // With a limit of 10, typing the 11th character disables Save and shows the error;
        // deleting back to 10 enables it and clears the hint. ownedBy(destroyer) ties the listener
        // to the activity's destroyer.
        input.bindTextChangeListener {
            if (canSave()) {
                saveButton.isEnabled = true
                layout.helperText = null
            } else {
                saveButton.isEnabled = false
                layout.helperText = getString(R.string.error_character_limit_exceeded)
            }
        }.ownedBy(destroyer)
        saveButton.setThrottledOnClickListener { saveChanges() }
    }

    private fun canSave(): Boolean {
        // Inclusive: exactly limit characters is still allowed.
        return input.text.length <= limit
    }

    override fun onBackButton() {
        if (hasUnsavedChanges()) {
            // If the text is over the limit, the save callback returns without finishing, so the
            // user stays on the screen.
            CommonDialogs.createDiscardWarning(context, ::saveChanges, ::finish).showIfPossible()
        } else {
            finish()
        }
    }

    private fun saveChanges() {
        // Needed because the discard dialog calls this directly, bypassing the disabled Save
        // button.
        if (!canSave()) {
            return
        }

        val intent = Intent().apply {
            putExtra(EXTRA_DESCRIPTION, input.text.toString())
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun hasUnsavedChanges(): Boolean {
        // Compares the exact text, so whitespace-only edits also count as unsaved changes.
        return input.text.toString() != previousDescription
    }

    class IntentBuilder(description: String) : ActivityIntentBuilder(
        EditGroupChatDescriptionActivity::class.java
    ) {

        init {
            intent.putExtra(EXTRA_DESCRIPTION, description)
        }
    }

    companion object {

        const val EXTRA_DESCRIPTION = "description"
    }
}
