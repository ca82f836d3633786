/*
 * Names the states a pin-code lock flow can be in.
 */
package ch.beekeeper.sdk.ui.pincode

enum class FlowState {
    DISABLED,
    MANDATORY_CREATE_PIN,
    PIN_CODE_REQUIRED,
    AUTH_STILL_VALID,
    PIN_CODE_FORGOTTEN,
}
