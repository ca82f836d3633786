/*
 * Base contract: every implementer exposes an Android Context to callers.
 */
package ch.beekeeper.sdk.ui.viewmodels

import android.content.Context

interface ViewModel {

    val context: Context
}
