package ch.beekeeper.sdk.ui.pincode.ui.views

/**
 * What a keypad cell shows and does when tapped.
 */
sealed class KeypadButtonType {

    data class Digit(val value: Int) : KeypadButtonType()

    object Empty : KeypadButtonType()

    object Backspace : KeypadButtonType()

    object Biometrics : KeypadButtonType()
}
