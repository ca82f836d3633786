/*
 * A bar that shows a localized error message in its inflated label and hides itself when there is
 * no message to show.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.localization.Localizable

import kotterknife.bindView

class ErrorBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView by bindView(R.id.error_label)

    private var text: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    init {
        inflate(context, R.layout.error_bar_view, this)
    }

    fun setError(message: Localizable?) {
        // A null message, or one that localizes to empty text, gives an empty string, which hides
        // the bar instead of showing a blank label.
        text = message?.localize(context)?.toString() ?: ""
        setVisible(text.isNotEmpty())
    }
}
