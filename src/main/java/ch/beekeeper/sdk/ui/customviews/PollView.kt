package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.annotation.ColorInt
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel

/**
 * The options of a poll as radio buttons, each tagged with its option. Once voted, every option
 * shows its share of the votes and nothing can be chosen any more.
 */
class PollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs) {

    /**
     * Shows at most [maxVisibleOptions] of [options]; they can be chosen only when [selectable]
     * and the poll is not [isVoted] yet.
     */
    fun setOptions(
        options: List<PollOptionRealmModel>,
        isVoted: Boolean,
        voteCount: Int,
        @ColorInt color: Int,
        selectable: Boolean,
        maxVisibleOptions: Int = Int.MAX_VALUE
    ) {
        setOnCheckedChangeListener(null)
        clearCheck()
        removeAllViews()
        options.take(maxVisibleOptions).forEach { option ->
            addView(RadioButton(context).apply {
                id = View.generateViewId()
                tag = option
                buttonTintList = ColorStateList.valueOf(color)
                text = if (isVoted) {
                    val percent = if (voteCount > 0) option.voteCount * 100 / voteCount else 0
                    "${option.text.orEmpty()} ($percent%)"
                } else {
                    option.text.orEmpty()
                }
                isChecked = isVoted && option.isVoted
                isEnabled = selectable && !isVoted
            })
        }
    }
}
