/*
 * The persistence the app lock reads and writes: hash and salt, failed-try count, biometric
 * opt-in, feature flag and monotonic time.
 */
package ch.beekeeper.sdk.ui.pincode

interface AppLockStorage {
    fun isFeatureFlagEnabled(): Boolean

    fun savePinCodeHash(pinCodeHash: String?, salt: String?)

    fun getPinCodeHash(): String?

    fun getSalt(): String?

    var numberOfInvalidPinCodeTries: Int

    fun getMonotonicTime(): Long

    fun setBiometricAuthState(enabled: Boolean)

    fun isBiometricsAuthEnabled(): Boolean
}
