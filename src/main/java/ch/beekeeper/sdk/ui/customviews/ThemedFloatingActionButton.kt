package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject

/**
 * A floating action button in the tenant's colours. It is shown by giving it an icon and hidden
 * by [clear] (or an icon of 0).
 */
class ThemedFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FloatingActionButton(context, attrs) {

    @Inject
    lateinit var colors: BeekeeperColors

    init {
        if (!isInEditMode) {
            context.provideUIComponent().inject(this)
            backgroundTintList = ColorStateList.valueOf(colors.link)
            imageTintList = ColorStateList.valueOf(colors.linkContrast)
        }
    }

    override fun setImageResource(@DrawableRes resId: Int) {
        if (resId == 0) {
            clear()
            return
        }
        super.setImageResource(resId)
        show()
    }

    fun clear() {
        setImageDrawable(null)
        hide()
    }
}
