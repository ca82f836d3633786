/*
 * Renders a KeypadButton as centered text: a digit, a symbol for backspace or biometrics, or
 * nothing. setButton stores the button, and refreshButton re-reads its currentType. A conditional
 * cell therefore changes only when refreshButton is called again.
 */
package ch.beekeeper.sdk.ui.pincode.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

/**
 * One cell of the [KeypadView]; it shows the current type of its [KeypadButton].
 */
class KeypadButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    @Inject
    lateinit var colors: BeekeeperColors

    /**
     * Null until setButton is called; a null button shows as an empty, disabled cell.
     */
    var button: KeypadButton? = null
        private set

    /**
     * Injection must run before setTextColor reads colors.
     */
    init {
        context.provideUIComponent().inject(this)
        gravity = Gravity.CENTER
        textSize = KEY_TEXT_SIZE_SP
        setTextColor(colors.link)
    }

    fun setButton(button: KeypadButton) {
        this.button = button
        refreshButton()
    }

    /**
     * Re-reads the button's condition, as it may show another type now.
     */
    fun refreshButton() {
        val type = button?.currentType
        text = when (type) {
            is KeypadButtonType.Digit -> type.value.toString()
            KeypadButtonType.Backspace -> BACKSPACE_LABEL
            KeypadButtonType.Biometrics -> BIOMETRICS_LABEL
            KeypadButtonType.Empty, null -> ""
        }
        // Empty and unset cells are disabled so they cannot be tapped.
        isEnabled = type != null && type != KeypadButtonType.Empty
        // Symbol labels get a word for accessibility services; digits reuse their text.
        contentDescription = when (type) {
            KeypadButtonType.Backspace -> "backspace"
            KeypadButtonType.Biometrics -> "biometrics"
            else -> text
        }
    }

    private companion object {
        const val KEY_TEXT_SIZE_SP = 28f
        const val BACKSPACE_LABEL = "\u232B"
        const val BIOMETRICS_LABEL = "\u25C9"
    }
}
