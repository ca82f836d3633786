/*
 * Runs the abstract inject hook before super.onCreate on each creation.
 */
package ch.beekeeper.sdk.core.services

import android.app.Service

abstract class BaseService: Service() {

    override fun onCreate() {
        inject()
        super.onCreate()
    }

    abstract fun inject()
}
