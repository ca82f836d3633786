/*
 * Edits the caller's list of poll options directly. Typing writes into the bound option's text,
 * and the remove and add rows change the list and notify the matching positions, so the list
 * matches what is on screen. The add row is always the one after the last option.
 */
package ch.beekeeper.sdk.ui.adapters

import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.SimpleTextWatcher
import kotterknife.bindView

/**
 * Edits the options of a poll in place: one text field per option with a button to remove it,
 * and a last row that adds an empty option.
 */
class PollAdapter(private val options: MutableList<PollOptionRealmModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The listener is kept in a field and read on each focus event, so a listener set after
     * holders exist still gets their focus changes.
     */
    private var onFocusChangeListener: View.OnFocusChangeListener? = null

    fun setOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        onFocusChangeListener = listener
    }

    /**
     * There is one more row than options, for the add row; with 2 options, rows 0 and 1 edit them
     * and row 2 adds one.
     */
    override fun getItemCount(): Int = options.size + 1

    override fun getItemViewType(position: Int): Int = if (position < options.size) VIEW_TYPE_OPTION else VIEW_TYPE_ADD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_TYPE_OPTION) OptionViewHolder(parent) else AddOptionViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? OptionViewHolder)?.bind(options[position])
    }

    inner class OptionViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.poll_option_item, parent) {

        private val textView: EditText by bindView(R.id.poll_option_text)
        private val removeButton: ImageButton by bindView(R.id.poll_option_remove)

        private var option: PollOptionRealmModel? = null

        init {
            textView.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    option?.text = s.toString()
                }
            })
            textView.setOnFocusChangeListener { view, hasFocus -> onFocusChangeListener?.onFocusChange(view, hasFocus) }
            removeButton.setOnClickListener {
                val position = adapterPosition
                // Ignores taps on a holder whose row is no longer in the adapter, such as a second
                // tap while the row is being removed.
                if (position == RecyclerView.NO_POSITION || position >= options.size) return@setOnClickListener
                options.removeAt(position)
                notifyItemRemoved(position)
            }
        }

        fun bind(option: PollOptionRealmModel) {
            // The option is cleared first because setText fires the watcher; otherwise the option
            // this recycled holder showed before would be overwritten with the new option's text.
            this.option = null
            textView.setText(option.text)
            this.option = option
        }
    }

    inner class AddOptionViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.poll_add_option_item, parent) {
        init {
            itemView.setOnClickListener {
                options.add(PollOptionRealmModel())
                // The new option takes the position the add row had, and the add row moves down
                // one row.
                notifyItemInserted(options.size - 1)
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_OPTION = 0
        private const val VIEW_TYPE_ADD = 1
    }
}
