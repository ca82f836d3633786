/*
 * Tints an AppCompatButton's background with the injected link colour and its text with the link
 * contrast colour. It keeps the AppCompat button style as the default so that the usual button
 * background is the one tinted. The layout editor preview keeps the default colours.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

/**
 * A button in the tenant's colours: link colour background, contrast colour text.
 */
class ThemedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    @Inject
    lateinit var colors: BeekeeperColors

    init {
        if (!isInEditMode) {
            context.provideUIComponent().inject(this)
            // Goes through AppCompat's support tint, so the background is tinted on older platform
            // versions as well.
            supportBackgroundTintList = ColorStateList.valueOf(colors.link)
            setTextColor(colors.linkContrast)
        }
    }
}
