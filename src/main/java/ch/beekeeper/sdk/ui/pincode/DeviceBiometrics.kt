/*
 * Device biometric checks and a prompt that reports its outcome as a Completable.
 */
package ch.beekeeper.sdk.ui.pincode

import androidx.fragment.app.FragmentActivity
import io.reactivex.Completable

interface DeviceBiometrics {

    fun hasBiometricsHardware(): Boolean

    fun canAuthenticate(): Boolean

    fun authenticate(
        fragmentActivity: FragmentActivity
    ): Completable
}
