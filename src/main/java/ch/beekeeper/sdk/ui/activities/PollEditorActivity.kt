/*
 * Lets the user edit a list of poll options and hands the edited list back as an activity result.
 * IntentBuilder packs the caller's options into a bundle under EXTRA_OPTIONS, and onCreate keeps
 * one copy as the unchanged baseline and a mutable copy for the adapter, restored from saved state
 * after recreation. Saving is refused while there is one option or duplicate texts, and backing
 * out with changes opens a discard dialog.
 */
package ch.beekeeper.sdk.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.PollAdapter
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.customviews.SimpleDividerItemDecoration
import ch.beekeeper.sdk.ui.dialogs.CommonDialogs
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.domains.streams.utils.PollUtils
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import kotterknife.bindView

class PollEditorActivity : BaseActivity() {

    override val hasCrossHomeIcon: Boolean
        get() = true

    private lateinit var adapter: PollAdapter
    /**
     * Always read from the intent, never from saved state, so the back-button comparison stays
     * against what the caller passed even after recreation.
     */
    private lateinit var originalOptions: List<PollOptionRealmModel>
    private lateinit var options: MutableList<PollOptionRealmModel>
    /**
     * Keeps the duplicate snackbar from repeating on every focus change; cleared once duplicates
     * are gone so a later duplicate warns again.
     */
    private var duplicateWarningShown = false
    private val listView: RecyclerView by bindView(R.id.beekeeper_poll_item_list)

    override fun inject() = provideUIActivitySubcomponent().inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.poll_editor_activity)
        setTitle(R.string.title_poll_options)

        // Without the extra there is nothing to edit, and returning here leaves the lateinit
        // fields unset.
        if (!extras.containsKey(EXTRA_OPTIONS)) {
            finish()
            return
        }
        originalOptions = PollUtils.fromBundle(intent.getBundleExtra(EXTRA_OPTIONS)!!)
        options = PollUtils
            .fromBundle(savedInstanceState?.getBundle(STATE_OPTIONS) ?: intent.getBundleExtra(EXTRA_OPTIONS)!!)
            .toMutableList()

        listView.layoutManager = NPALinearLayoutManager(context)
        adapter = PollAdapter(options)
        listView.adapter = adapter
        listView.addItemDecoration(SimpleDividerItemDecoration(context.drawable(R.drawable.poll_divider)))
        listView.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        setupAdapterDataObserver()

        adapter.setOnFocusChangeListener { _, _ ->
            showDuplicateWarningIfNecessary()
        }
    }

    private fun showDuplicateWarningIfNecessary() {
        if (hasDuplicates(options)) {
            if (!duplicateWarningShown) {
                showSnackbar(R.string.warning_duplicate_poll_options)
                duplicateWarningShown = true
            }
        } else {
            duplicateWarningShown = false
        }
    }

    private fun setupAdapterDataObserver() {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Example: with three options and one appended at position 3, itemCount 4 equals 3 +
            // 1, so the list scrolls to 3; an insert at position 1 in a list of four gives 4
            // versus 2 and does not scroll.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Scroll to options appended at the end of the list
                if (adapter.itemCount == positionStart + itemCount) {
                    listView.scrollToPosition(positionStart)
                }
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle(STATE_OPTIONS, PollUtils.toBundle(options))
    }

    override fun onCreateOptionsMenu(menu: Menu) = true.apply { inflateMenu(menu, R.menu.poll_editor_activity) }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == R.id.menubtn_done) {
        saveChanges()
        true
    } else super.onOptionsItemSelected(item)

    override fun onBackButton() {
        // Unchanged options go straight back; otherwise the dialog is given saveChanges and finish
        // as its two choices.
        if (!PollUtils.equals(options, originalOptions)) {
            CommonDialogs
                .createDiscardWarning(context, ::saveChanges, ::finish)
                .showIfPossible()
        } else {
            super.onBackButton()
        }
    }

    fun saveChanges() {
        // A failed check only shows a snackbar and keeps the activity open; the result is set only
        // when both checks pass.
        when {
            options.size == 1 -> showSnackbar(R.string.warning_not_enough_poll_options)
            hasDuplicates(options) -> showSnackbar(R.string.warning_duplicate_poll_options)
            else -> {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra(EXTRA_OPTIONS, PollUtils.toBundle(options))
                })
                finish()
            }
        }
    }

    companion object {

        const val EXTRA_OPTIONS = "ch.beekeeper.sdk.ui.activities.PollEditorActivity.options"
        private const val STATE_OPTIONS = "options"

        /**
         * Compares options by text only, and the HashSet treats two null texts as equal. Example:
         * texts A, B, A keep two of three entries, so the sizes differ and the result is true.
         */
        private fun hasDuplicates(options: List<PollOptionRealmModel>): Boolean {
            val set = HashSet<String?>()
            val withoutDuplicates = ArrayList<PollOptionRealmModel>()
            for (option in options) {
                if (set.add(option.text)) withoutDuplicates.add(option)
            }
            return withoutDuplicates.size != options.size
        }
    }

    class IntentBuilder(
        options: List<PollOptionRealmModel>
    ) : ActivityIntentBuilder(PollEditorActivity::class.java) {

        init {
            intent.putExtra(EXTRA_OPTIONS, PollUtils.toBundle(options))
        }
    }
}
