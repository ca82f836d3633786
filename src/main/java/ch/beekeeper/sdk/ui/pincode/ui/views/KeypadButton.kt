package ch.beekeeper.sdk.ui.pincode.ui.views

/**
 * A keypad cell: it shows [alternateType] while [condition] holds, otherwise [type].
 */
class KeypadButton(
    val type: KeypadButtonType,
    val alternateType: KeypadButtonType? = null,
    val condition: (() -> Boolean)? = null
) {

    val currentType: KeypadButtonType
        get() = if (alternateType != null && condition?.invoke() == true) alternateType else type
}
