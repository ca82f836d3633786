/*
 * Gates the app behind a four-digit PIN and optional biometrics, and stores only a salted SHA-512
 * hash through AppLockStorage. The flowState getter folds five inputs into one state that callers
 * route on: the feature flag, whether a hash exists, an in-memory authenticated flag, a 30-second
 * grace window after backgrounding and the persisted failed-try count. onAppBackgrounded must run
 * before onAppReturnedFromBackground so the grace window is recorded before it is checked. Both
 * authenticate methods return Completables that, on success, set the authenticated flag on the
 * main thread and send analytics.
 */
package ch.beekeeper.sdk.ui.pincode

import android.util.Base64.DEFAULT
import android.util.Base64.encode
import androidx.fragment.app.FragmentActivity
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.domains.PinCodeAnalytics
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import ch.beekeeper.sdk.ui.pincode.FlowState.AUTH_STILL_VALID
import ch.beekeeper.sdk.ui.pincode.FlowState.DISABLED
import ch.beekeeper.sdk.ui.pincode.FlowState.MANDATORY_CREATE_PIN
import ch.beekeeper.sdk.ui.pincode.FlowState.PIN_CODE_FORGOTTEN
import ch.beekeeper.sdk.ui.pincode.FlowState.PIN_CODE_REQUIRED
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.inject.Inject
import kotlin.time.DurationUnit.SECONDS
import kotlin.time.toDuration

@UIScope
class AppLockController @Inject constructor(
    private val deviceBiometrics: DeviceBiometrics,
    private val appLockStorage: AppLockStorage,
    private val pinCodeAnalytics: PinCodeAnalytics,
    private val analytics: Analytics
) {

    /**
     * Kept in memory only, so it is false after a process restart. Setting it to true also clears
     * the persisted failed-try counter, so any successful unlock restores all three tries.
     */
    private var isAuthenticated = false
        set(value) {
            field = value
            if (value) appLockStorage.numberOfInvalidPinCodeTries = 0
        }

    /**
     * Starts one timeout in the past so the grace check fails at startup: with a monotonic time of
     * 0, -30000 + 30000 > 0 is false.
     */
    private var lastAppBackgroundTime = -APP_UNLOCKED_TIMEOUT.inWholeMilliseconds

    val flowState: FlowState
        get() {
            if (!isFeatureFlagEnabled()) return DISABLED

            val monotonicTime = appLockStorage.getMonotonicTime()
            if (!isPinCodeSet()) return MANDATORY_CREATE_PIN

            // Example: backgrounded at 100000 ms of monotonic time and back at 120000 gives 130000
            // > 120000, so AUTH_STILL_VALID. Coming back at 135000 falls through to the try-count
            // check.
            return when {
                isAuthenticated -> AUTH_STILL_VALID

                // Timeframe after returning to the app where pin/biometrics auth isn't needed
                lastAppBackgroundTime + APP_UNLOCKED_TIMEOUT.inWholeMilliseconds > monotonicTime -> AUTH_STILL_VALID

                appLockStorage.numberOfInvalidPinCodeTries >= MAX_PIN_RETRIES_ALLOWED -> PIN_CODE_FORGOTTEN
                else -> PIN_CODE_REQUIRED
            }
        }

    fun onAppReturnedFromBackground() {
        if (!isFeatureFlagEnabled()) return
        // A return inside the grace window becomes a full authenticated state, and the setter
        // resets the try counter as well.
        if (flowState == AUTH_STILL_VALID) {
            isAuthenticated = true
        }
    }

    fun onAppBackgrounded() {
        if (!isFeatureFlagEnabled()) return
        // The time is stored only for an unlocked session, so pausing while still locked never
        // opens a grace window.
        if (isAuthenticated) lastAppBackgroundTime = appLockStorage.getMonotonicTime()
        isAuthenticated = false
    }

    fun savePinCode(pinCode: String): Boolean {
        return try {
            // Returns false without saving when the flag is off or the PIN is not exactly four
            // characters. The characters themselves are not checked.
            if (isFeatureFlagEnabled() && pinCode.length == PIN_CODE_LENGTH) {
                // A fresh salt on every save means the same PIN gives a different stored hash each
                // time.
                val salt = generateSalt()
                val hash = generateHash(pinCode = pinCode, salt = salt)
                appLockStorage.savePinCodeHash(pinCodeHash = hash, salt = salt)
                appLockStorage.numberOfInvalidPinCodeTries = 0
                updateAnalyticsProperties()
                true
            } else {
                false
            }

        } catch (e: NoSuchAlgorithmException) {
            logError("Couldn't save pin code: ${e.message}")
            false
        }
    }

    fun reset(): Boolean {
        // Returns false when no hash exists. Otherwise it clears hash and salt together, turns
        // biometrics off, zeroes the counter and closes the grace window, so flowState becomes
        // MANDATORY_CREATE_PIN while the flag is on.
        return if (!isPinCodeSet()) {
            false
        } else {
            isAuthenticated = false
            lastAppBackgroundTime = -APP_UNLOCKED_TIMEOUT.inWholeMilliseconds
            appLockStorage.savePinCodeHash(null, null)
            appLockStorage.setBiometricAuthState(false)
            appLockStorage.numberOfInvalidPinCodeTries = 0
            updateAnalyticsProperties()
            true
        }
    }

    fun getInvalidPinCodeTries(): Int {
        return appLockStorage.numberOfInvalidPinCodeTries
    }

    fun hasBiometricsHardware() = deviceBiometrics.hasBiometricsHardware()

    fun isBiometricsConfiguredOnDevice() = deviceBiometrics.canAuthenticate()

    fun isBiometricsAuthEnabled() = appLockStorage.isBiometricsAuthEnabled()

    /**
     * Biometrics works only as a shortcut to an existing PIN: the flag, a stored hash, the user's
     * opt-in and device enrolment must all hold.
     */
    fun canUseBiometricAuth() = isFeatureFlagEnabled()
            && isPinCodeSet()
            && isBiometricsAuthEnabled()
            && isBiometricsConfiguredOnDevice()

    fun setBiometricAuthState(enabled: Boolean) {
        if (!isFeatureFlagEnabled()) return
        appLockStorage.setBiometricAuthState(enabled)
        updateAnalyticsProperties()
    }

    fun biometricAuthenticate(
        fragmentActivity: FragmentActivity
    ): Completable {
        return if (canUseBiometricAuth()) {
            deviceBiometrics.authenticate(fragmentActivity)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    isAuthenticated = true
                    pinCodeAnalytics.trackAppUnlockedWithBiometric()
                }
                .doOnError {
                    // Cancellation is tracked apart from real failures, and the error still
                    // reaches the subscriber.
                    if (it is AppLockAuthException.Cancellation) {
                        pinCodeAnalytics.trackBiometricUnlockCancelled()

                    } else {
                        pinCodeAnalytics.trackAppUnlockWithBiometricFailed()
                    }
                }

        } else {
            // Fails with the unspecified code and touches neither analytics nor the authenticated
            // flag.
            Completable.error(AppLockAuthException.Failure())
        }
    }

    fun pinCodeAuthenticate(pinCode: String): Completable {
        // Hashing and storage writes run on the io scheduler, and results come back on the main
        // thread.
        return Completable.create {
            when {
                !isFeatureFlagEnabled() -> it.onError(AppLockAuthException.Failure())

                // Once locked out the PIN is not even hashed, so a correct PIN is refused until
                // reset clears the counter.
                appLockStorage.numberOfInvalidPinCodeTries >= MAX_PIN_RETRIES_ALLOWED -> {
                    it.onError(AppLockAuthException.PermanentFailure)
                }

                else -> {
                    try {
                        // A missing salt or hash, as after reset, fails with the unspecified code
                        // rather than the invalid-credentials code.
                        val salt = appLockStorage.getSalt()
                        if (salt == null) {
                            it.onError(AppLockAuthException.Failure())

                        } else {
                            val hashedPin = appLockStorage.getPinCodeHash()
                            if (hashedPin == null) {
                                it.onError(AppLockAuthException.Failure())

                            } else {
                                // The stored hash is Base64 text, so the recomputed hash must be
                                // encoded the same way for string equality to hold.
                                if (generateHash(pinCode = pinCode, salt = salt) == hashedPin) {
                                    it.onComplete()
                                } else {
                                    val errorCode =
                                        AppLockAuthException.Failure.ERROR_CODE_INVALID_CREDENTIALS
                                    // Example: with 1 stored failure, a wrong PIN stores 2 and
                                    // gives Failure with code -2. With 2 stored, it stores 3,
                                    // which lies outside 0 until 3, so PermanentFailure.
                                    it.onError(
                                        when (onInvalidPinCodeEntered()) {
                                            in 0 until MAX_PIN_RETRIES_ALLOWED -> {
                                                AppLockAuthException.Failure(errorCode)
                                            }
                                            else -> AppLockAuthException.PermanentFailure
                                        }
                                    )
                                }
                            }
                        }

                    } catch (e: NoSuchAlgorithmException) {
                        logError("Couldn't auth via pin code: ${e.message}")
                        it.onError(e)
                    }
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                isAuthenticated = true
                pinCodeAnalytics.trackAppUnlockedWithPinCode()
            }
            .doOnError {
                // Read after onInvalidPinCodeEntered has persisted the increment, so analytics
                // gets the new count. Errors from the disabled flag or a missing hash report the
                // count unchanged.
                val numberOfTries = appLockStorage.numberOfInvalidPinCodeTries
                pinCodeAnalytics.trackAppUnlockWithPinCodeFailed(numberOfTries)
            }
    }

    /**
     * savePinCode, reset and setBiometricAuthState each call this after their change.
     */
    fun updateAnalyticsProperties() {
        analytics.setPinCodeInfo(
            biometricsEnabled = isBiometricsAuthEnabled(),
            pinCodeEnabled = isPinCodeSet()
        )
    }

    private fun isFeatureFlagEnabled() = appLockStorage.isFeatureFlagEnabled()

    private fun isPinCodeSet() = appLockStorage.getPinCodeHash() != null

    private fun onInvalidPinCodeEntered(): Int {
        // Increments and persists the counter, then returns the new value for the caller's lockout
        // decision.
        return (appLockStorage.numberOfInvalidPinCodeTries + 1)
            .apply { appLockStorage.numberOfInvalidPinCodeTries = this }
    }

    companion object {
        const val MAX_PIN_RETRIES_ALLOWED = 3
        private const val PIN_CODE_LENGTH = 4
        private val APP_UNLOCKED_TIMEOUT = 30.toDuration(SECONDS)

        private const val SALT_LENGTH = 64

        private fun generateHash(pinCode: String, salt: String): String {
            // The digest covers the PIN text followed by the salt text, as UTF-8 bytes, and is
            // returned as Base64 text.
            val hashedPin = MessageDigest.getInstance("SHA-512")
                .digest("$pinCode$salt".toByteArray())

            return String(encode(hashedPin, DEFAULT))
        }

        private fun generateSalt(): String {
            // 64 random bytes are Base64 encoded, and generateHash mixes in that encoded text
            // rather than the raw bytes.
            val randomData = ByteArray(SALT_LENGTH)

            SecureRandom().nextBytes(randomData)

            return String(encode(randomData, DEFAULT))
        }
    }
}
