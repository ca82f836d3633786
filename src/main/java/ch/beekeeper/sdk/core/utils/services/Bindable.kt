/*
 * Services implement this to return a ServiceBinder wrapping themselves, which
 * ServiceConnectionManager relies on.
 */
package ch.beekeeper.sdk.core.utils.services

import android.app.Service
import android.content.Intent

interface Bindable<T : Service> {
    fun onBind(intent: Intent?): ServiceBinder<T>
}
