package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The labels of a post being written. The user adds labels by typing them and removes one by
 * tapping it or with backspace; adding a label that is already there points at it instead
 * ([highlightedIndexes]). [onDataChanged] tells about the user's changes.
 */
class EditableLabelAdapter(context: Context) : LabelAdapter(context) {

    private val onDataChangedData = MutableLiveData<Unit>()
    private val highlightedIndexesData = MutableLiveData<Int>()

    val onDataChanged: LiveData<Unit> get() = onDataChangedData

    val highlightedIndexes: LiveData<Int> get() = highlightedIndexesData

    fun hasLabel(label: String): Boolean = indexOf(label) >= 0

    fun addLabel(label: String) {
        val index = indexOf(label)
        if (index >= 0) {
            highlightedIndexesData.value = index
            return
        }
        labelField.add(label)
        onUserChange()
    }

    fun removeLastLabel() {
        if (labelField.isEmpty()) return
        labelField.removeAt(labelField.lastIndex)
        onUserChange()
    }

    /**
     * Shows [labels] without counting it as a change by the user.
     */
    fun updateLabels(labels: List<String>) {
        if (labels != labelField) this.labels = labels
    }

    override fun onLabelClick(label: String) {
        labelField.remove(label)
        onUserChange()
    }

    private fun indexOf(label: String) = labelField.indexOfFirst { it.equals(label, ignoreCase = true) }

    private fun onUserChange() {
        dataChanged()
        onDataChangedData.value = Unit
    }
}
