/*
 * Adapter that injects itself on construction and binds each option's prompt, in the link colour,
 * into an inflated row. setOptions replaces the whole list, and a tap on a row hands that row's
 * option to the callback given to the constructor.
 */
package ch.beekeeper.sdk.ui.domains.legacy_chats.addons.inputoptions

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsOption
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject
import kotterknife.bindView

/**
 * The options of an input options addon, each shown by its prompt in the link color.
 */
class InputOptionsSelectAdapter(
    context: Context,
    private val onOptionSelected: (InputOptionsOption) -> Unit
) : RecyclerView.Adapter<InputOptionsSelectAdapter.OptionViewHolder>() {

    @Inject
    lateinit var colors: BeekeeperColors

    private var options: List<InputOptionsOption> = emptyList()

    init {
        // Runs before any binding, since OptionViewHolder.bind reads colors through the outer
        // adapter.
        context.provideUIComponent().inject(this)
    }

    fun setOptions(options: List<InputOptionsOption>) {
        this.options = options
        // The whole list is swapped, so every visible row is rebound rather than changed item by
        // item.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder = OptionViewHolder(parent)

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = options[position]
        holder.bind(option)
        // Set on every bind, so a recycled row reports the option it now shows.
        holder.itemView.setOnClickListener { onOptionSelected(option) }
    }

    inner class OptionViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.input_option_item, parent) {
        private val label: TextView by bindView(R.id.input_option_label)

        fun bind(option: InputOptionsOption) {
            // A null prompt shows as empty text.
            label.text = option.prompt.orEmpty()
            label.setTextColor(colors.link)
        }
    }
}
