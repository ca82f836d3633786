package ch.beekeeper.sdk.ui.authentication

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Bound by the account manager; each bind creates a new authenticator and returns its binder.
 */
internal class AuthenticatorService : Service() {

    /**
     * When requested, instantiates and returns an instance of Authenticator
     */
    override fun onBind(intent: Intent): IBinder = BeekeeperAuthenticator(this).iBinder
}
