/*
 * Colours a TextInputLayout's box outline and its focused hint with the injected link colour; the
 * layout editor preview keeps the defaults.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

/**
 * A material text input whose outline and hint take the tenant's link colour while focused.
 */
open class MaterialInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputLayout(context, attrs) {

    @Inject
    lateinit var colors: BeekeeperColors

    init {
        if (!isInEditMode) {
            inject()
            boxStrokeColor = colors.link
            hintTextColor = ColorStateList.valueOf(colors.link)
        }
    }

    /**
     * Open so that a subclass can inject itself as its own type. It is called from this class's
     * init, before the subclass's own initialisers have run.
     */
    protected open fun inject() = context.provideUIComponent().inject(this)
}
