/*
 * Makes label taps open the stream filtered by that label. Setting either property triggers
 * dataChanged so displayed labels refresh.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context

import ch.beekeeper.sdk.ui.activities.StreamActivity

class PostLabelAdapter(
    context: Context
) : LabelAdapter(context) {

    var streamId: Int? = null
        set(value) {
            field = value
            dataChanged()
        }

    var markedLabel: String? = null
        set(value) {
            field = value
            dataChanged()
        }

    private fun isMarked(label: String) = label.equals(markedLabel, ignoreCase = true)

    /**
     * Nothing happens while streamId is null, or when the tapped label matches markedLabel
     * ignoring case.
     */
    override fun onLabelClick(label: String) {
        if (streamId != null && !isMarked(label)) {
            StreamActivity.IntentBuilder(streamId!!)
                .filterLabel(label)
                .startActivity(context)
        }
    }
}
