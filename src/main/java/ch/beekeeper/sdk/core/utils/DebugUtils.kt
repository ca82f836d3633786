/*
 * Debug hooks that do nothing here: there are no network interceptors, and initialization, error
 * display and logging are empty.
 */
package ch.beekeeper.sdk.core.utils

import android.content.Context
import okhttp3.Interceptor

object DebugUtils {
    fun getNetworkInterceptors(): List<Interceptor> = emptyList()
    fun initialize(context: Context) {}
    fun showErrorMessage(e: Throwable) {}
    fun log(priority: Int, tag: String, message: String) {}
}
