/*
 * Builds the user-agent string once, from the SDK version and the parenthesised part of the system
 * http.agent property.
 */
package ch.beekeeper.sdk.core.utils

import android.annotation.SuppressLint

object SystemUtils {

    const val sdkVersion: String = "8.11.0b234"

    @get:SuppressLint("PrivateApi")
    val userAgent: String by lazy {
        val userAgent = System.getProperty("http.agent") ?: ""
        val startIndex = userAgent.indexOf("(")
        val endIndex = userAgent.indexOf(")")
        when {
            // Keeps only the span from the first "(" to the first ")", including both, and
            // otherwise uses the version alone.
            startIndex != -1 && endIndex != -1 && startIndex <= endIndex ->
                "BeekeeperSDK/${sdkVersion} ${userAgent.substring(startIndex, endIndex + 1)}"
            else ->
                "BeekeeperSDK/${sdkVersion}"
        }
    }
}
