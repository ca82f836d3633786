package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

/**
 * A text cut off with an ellipsis after a few lines; a tap shows the whole text. Links in it take
 * the tenant's link colour.
 */
class TruncatingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    @Inject
    lateinit var colors: BeekeeperColors

    private var truncated = true

    init {
        if (!isInEditMode) {
            context.provideUIComponent().inject(this)
            setLinkTextColor(colors.link)
        }
        ellipsize = TextUtils.TruncateAt.END
        maxLines = TRUNCATED_LINES
        setOnClickListener {
            truncated = !truncated
            maxLines = if (truncated) TRUNCATED_LINES else Int.MAX_VALUE
        }
    }

    companion object {
        private const val TRUNCATED_LINES = 3
    }
}
