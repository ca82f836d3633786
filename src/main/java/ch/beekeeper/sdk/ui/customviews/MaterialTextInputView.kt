/*
 * A MaterialInputView that only overrides injection, so that the component injects it as its own
 * type.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

/**
 * A [MaterialInputView] for free text.
 */
class MaterialTextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialInputView(context, attrs) {

    /**
     * Runs during the parent's init, so it must not use fields declared in this class.
     */
    override fun inject() = context.provideUIComponent().inject(this)
}
