/*
 * Supplies a flow layout with one label view per string, plus one extra view that shows how many
 * labels did not fit. Subclasses may edit the backing list directly. Assigning labels replaces the
 * list wholesale, and taps on a label's text are passed to onLabelClick.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.LabelsView

abstract class LabelAdapter(val context: Context) : FlowLayoutAdapter() {

    protected val labelField: MutableList<String> = mutableListOf()
    var labels: List<String>
        get() = labelField.toList()
        set(value) {
            // Clearing before adding makes the setter replace the list rather than append to it;
            // dataChanged runs last, so it sees the complete new list.
            this.labelField.clear()
            this.labelField.addAll(value)
            dataChanged()
        }
    var abbreviationViewClickListener: ((View) -> Unit)? = null

    override fun getCount() = labelField.size

    override fun getItemView(view: View?, parent: ViewGroup, position: Int): View {
        val label = labelField[position]
        // A recycled view is reused as it is; its text and click listener are overwritten below
        // whenever a text view is found in it.
        val labelView = view ?: LayoutInflater.from(context).inflate(R.layout.label_view, parent, false)
        val textView = LabelsView.getTextViewFromLabel(labelView)
        textView?.text = label
        textView?.setOnClickListener {
            onLabelClick(label)
        }
        return labelView
    }

    override fun getAbbreviationView(parent: ViewGroup, hiddenElementsCount: Int): View {

        val layout = LayoutInflater.from(context).inflate(R.layout.label_view, parent, false)
        val label = LabelsView.getTextViewFromLabel(layout)
        label?.text = StringFormatter.format(context.getString(R.string.label_hidden_labels_count), hiddenElementsCount)
        abbreviationViewClickListener?.let {
            layout.setOnClickListener(it)
        }
        return layout
    }

    protected abstract fun onLabelClick(label: String)
}
