/*
 * Reports PIN code and biometric unlock events to Itly with one call per method and no state. The
 * biometric events share a fixed type value, and only the failed PIN unlock sends a number.
 */
package ch.beekeeper.sdk.core.analytics.domains

import javax.inject.Inject

import ly.iterative.itly.AppUnlockWithBiometricFailed
import ly.iterative.itly.AppUnlockedWithBiometric
import ly.iterative.itly.BiometricDisabled
import ly.iterative.itly.BiometricEnabled
import ly.iterative.itly.BiometricNotSetUp
import ly.iterative.itly.BiometricSetUp
import ly.iterative.itly.BiometricUnlockCancelled
import ly.iterative.itly.Itly

/**
 * Each biometric event is sent with Type.UNKNOWN, so none of them says which biometric method was
 * used; the PIN events carry no type.
 */
class PinCodeAnalytics @Inject constructor() {

    fun trackAppUnlockWithBiometricFailed() {
        Itly.appUnlockWithBiometricFailed(
            type = AppUnlockWithBiometricFailed.Type.UNKNOWN,
        )
    }

    fun trackAppUnlockWithPinCodeFailed(attempts: Int) {
        // The attempt property takes a Double, so the Int count is widened; 3 attempts is sent as
        // 3.0.
        Itly.appUnlockWithPinCodeFailed(
            attempt = attempts.toDouble(),
        )
    }

    fun trackAppUnlockedWithBiometric() {
        Itly.appUnlockedWithBiometric(
            type = AppUnlockedWithBiometric.Type.UNKNOWN,
        )
    }

    fun trackAppUnlockedWithPinCode() {
        Itly.appUnlockedWithPinCode()
    }

    fun trackBiometricDisabled() {
        Itly.biometricDisabled(
            type = BiometricDisabled.Type.UNKNOWN,
        )
    }

    fun trackBiometricEnabled() {
        Itly.biometricEnabled(
            type = BiometricEnabled.Type.UNKNOWN,
        )
    }

    fun trackBiometricNotSetUp() {
        Itly.biometricNotSetUp(
            type = BiometricNotSetUp.Type.UNKNOWN,
        )
    }

    fun trackBiometricSetUp() {
        Itly.biometricSetUp(
            type = BiometricSetUp.Type.UNKNOWN,
        )
    }

    fun trackBiometricUnlockCancelled() {
        Itly.biometricUnlockCancelled(
            type = BiometricUnlockCancelled.Type.UNKNOWN,
        )
    }

    fun trackPinCodeChanged() {
        Itly.pinCodeChanged()
    }

    fun trackPinCodeCreated() {
        Itly.pinCodeCreated()
    }

    fun trackPinCodeRepeatFailed() {
        Itly.pinCodeRepeatFailed()
    }

    fun trackPinCodeResetInitiated() {
        Itly.pinCodeResetInitiated()
    }

}
