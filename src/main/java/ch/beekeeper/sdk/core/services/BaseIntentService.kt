package ch.beekeeper.sdk.core.services

import android.app.IntentService

/**
 * Deprecated Android IntentService base class.
 * Will be removed as part of FUL-30261.
 */
@Deprecated(message = "Use Workers instead. This class will be removed as part of FUL-30261")
abstract class BaseIntentService(name: String): IntentService(name) {

    /**
     * Dependencies are injected before super.onCreate(), so they are already set when the
     * framework's onCreate logic runs.
     */
    override fun onCreate() {
        inject()
        super.onCreate()
    }

    abstract fun inject()
}
