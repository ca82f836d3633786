/*
 * Puts the androidx biometric APIs behind DeviceBiometrics. It answers whether the device has
 * biometric hardware and whether a prompt can succeed right now. It also shows a biometric prompt
 * as an RxJava Completable. Nothing is built until that Completable is subscribed. Success
 * completes it, and each error becomes AppLockAuthException.Cancellation or Failure.
 */
package ch.beekeeper.sdk.ui.pincode

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import io.reactivex.Completable
import javax.inject.Inject

@UIScope
class DeviceBiometricsImpl @Inject constructor(
    val context: Context
) : DeviceBiometrics {

    /**
     * Any status except no-hardware counts, so a device with a sensor but no enrolled biometrics
     * still returns true.
     */
    override fun hasBiometricsHardware(): Boolean =
        BiometricManager.from(context).canAuthenticate() != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE

    /**
     * Only BIOMETRIC_SUCCESS returns true; the same sensor with nothing enrolled returns false
     * here.
     */
    override fun canAuthenticate(): Boolean =
        BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS

    /**
     * Each subscription creates and shows a new prompt, with callbacks on the main executor.
     */
    override fun authenticate(fragmentActivity: FragmentActivity): Completable = Completable.create { emitter ->
        val executor = ContextCompat.getMainExecutor(context.applicationContext)
        val promptInfo = BiometricPrompt.PromptInfo.Builder().apply {
            setTitle(context.getString(R.string.title_biometric_prompt))
            // The builder requires negative button text; tapping that button arrives as
            // ERROR_NEGATIVE_BUTTON and is reported as Cancellation.
            setNegativeButtonText(context.getString(R.string.btn_use_pin_code))
        }.build()

        BiometricPrompt(fragmentActivity, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                emitter.onError(
                    if (BIOMETRICS_CANCELLATION_ERROR_CODES.contains(errorCode)) {
                        // A timeout, a cancellation by the user or a tap on the negative button
                        // is treated as a cancellation rather than a failure.
                        AppLockAuthException.Cancellation
                    } else {
                        AppLockAuthException.Failure(
                            errorCode = errorCode,
                            errorMessage = errString.toString()
                        )
                    }
                )
            }

            // A rejected finger is not handled here, so the prompt stays open and the Completable
            // keeps waiting.
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                emitter.onComplete()
            }
        }).authenticate(promptInfo)
    }

    companion object {
        /**
         * Any error code outside this list, such as a lockout, becomes Failure.
         */
        private val BIOMETRICS_CANCELLATION_ERROR_CODES = listOf(
            BiometricPrompt.ERROR_TIMEOUT,
            BiometricPrompt.ERROR_USER_CANCELED,
            BiometricPrompt.ERROR_NEGATIVE_BUTTON
        )
    }
}
