/*
 * Implements AppLockStorage with injected credentials, app preferences and feature flags. The
 * hash, salt and failed-try count live on the credentials object and are written to the account's
 * token bundle after each change. The biometric opt-in lives in preferences. Time comes from
 * SystemClock.elapsedRealtime, which keeps counting through deep sleep and ignores wall-clock
 * changes, so the grace window cannot be stretched by changing the device time.
 */
package ch.beekeeper.sdk.ui.pincode

import android.content.Context
import android.os.SystemClock
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.authentication.AccountManagerHelper
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

@UIScope
class AppLockStorageImpl @Inject constructor(val context: Context) :
    AppLockStorage {

    init {
        // Injection can happen here because the fields below are lateinit with no initializers, so
        // later construction steps do not overwrite the injected values.
        context.provideUIComponent().inject(this)
    }

    // DI
    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var credentials: BeekeeperCredentials

    @Inject
    lateinit var featureFlags: FeatureFlags


    override fun isFeatureFlagEnabled() = featureFlags.isPinCodeAuthEnabled()

    /**
     * Hash and salt are stored together in one bundle update, and passing two nulls clears the
     * PIN.
     */
    override fun savePinCodeHash(pinCodeHash: String?, salt: String?) {
        credentials.pinCodeHash = pinCodeHash
        credentials.pinCodeHashSalt = salt

        AccountManagerHelper.updateAccountTokenBundle(context, credentials)
    }

    override fun getPinCodeHash() = credentials.pinCodeHash

    override fun getSalt() = credentials.pinCodeHashSalt

    override var numberOfInvalidPinCodeTries: Int
        get() = credentials.pinCodeInvalidTries
        set(value) {
            // Every counter change is persisted at once, so the lockout survives a process
            // restart.
            credentials.pinCodeInvalidTries = value
            AccountManagerHelper.updateAccountTokenBundle(context, credentials)
        }

    override fun getMonotonicTime(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun setBiometricAuthState(enabled: Boolean) {
        appPreferences.pinCodeBiometricAuthEnabled = enabled
    }

    override fun isBiometricsAuthEnabled(): Boolean {
        return appPreferences.pinCodeBiometricAuthEnabled
    }
}
