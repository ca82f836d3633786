package ch.beekeeper.features.chat.ui.chat.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.models.InputOption
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import kotterknife.bindView

/**
 * The options of a bot's custom keyboard; the selected option is drawn in the link color.
 */
internal class InputOptionsAdapter(
    private val colors: BeekeeperColors,
    private val onSelected: (Int) -> Unit,
) : RecyclerView.Adapter<InputOptionsAdapter.OptionViewHolder>() {

    private var items: List<InputOption> = emptyList()
    private var selectedIndex: Int? = null

    fun setItems(items: List<InputOption>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setSelectedIndex(index: Int?) {
        if (selectedIndex != index) {
            selectedIndex = index
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder = OptionViewHolder(parent)

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(items[position], position == selectedIndex)
        holder.itemView.setOnClickListener { onSelected(holder.bindingAdapterPosition) }
    }

    inner class OptionViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.input_option_item, parent) {
        private val label: TextView by bindView(R.id.input_option_label)

        fun bind(option: InputOption, selected: Boolean) {
            label.text = option.prompt.orEmpty()
            label.setTextColor(if (selected) colors.link else context.getColor(R.color.text_high_emphasis))
        }
    }
}
