package ch.beekeeper.sdk.ui.pincode.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * A grid of [KeypadButtonView]s built from a rows-of-buttons config; taps go to the listener.
 */
class KeypadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface KeypadViewListener {
        fun onDigitClicked(digit: Int)
        fun onBackspaceClicked()
        fun onBiometricsButtonClicked() {}
    }

    private var listener: KeypadViewListener? = null
    private val rows = mutableListOf<List<KeypadButtonView>>()

    init {
        orientation = VERTICAL
    }

    fun setListener(listener: KeypadViewListener?) {
        this.listener = listener
    }

    fun setButtonsConfig(config: Array<Array<KeypadButton>>) {
        removeAllViews()
        rows.clear()
        config.forEach { buttons ->
            val rowLayout = LinearLayout(context).apply { orientation = HORIZONTAL }
            val row = buttons.map { button ->
                KeypadButtonView(context).apply {
                    setButton(button)
                    setOnClickListener { onButtonClicked(this) }
                    rowLayout.addView(this, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                }
            }
            addView(rowLayout, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            rows.add(row)
        }
    }

    /**
     * Row and column count from 1, as on the keypad; null outside the grid.
     */
    fun getButtonAt(row: Int, column: Int): KeypadButtonView? =
        rows.getOrNull(row - 1)?.getOrNull(column - 1)

    private fun onButtonClicked(view: KeypadButtonView) {
        when (val type = view.button?.currentType) {
            is KeypadButtonType.Digit -> listener?.onDigitClicked(type.value)
            KeypadButtonType.Backspace -> listener?.onBackspaceClicked()
            KeypadButtonType.Biometrics -> listener?.onBiometricsButtonClicked()
            KeypadButtonType.Empty, null -> {}
        }
        // A tap may change what the conditional cells show, e.g. backspace after the first digit.
        rows.flatten().forEach { it.refreshButton() }
    }
}
