/*
 * Checks for telephony hardware and opens the dialer with a number pre-filled.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.utils.extensions.startActivity

object PhoneUtils {

    fun canCallPhoneNumbers(context: Context): Boolean =
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)

    fun callPhoneNumber(context: Context, phoneNumber: String) {

        // If no activity handles the dial intent, the exception is caught, and a snackbar is shown
        // only when the context is a BaseActivity; otherwise the failure is silent.
        try {
            Intent(Intent.ACTION_DIAL)
                .setData("tel:$phoneNumber".toUri())
                .startActivity(context)

        } catch (e: ActivityNotFoundException) {
            (context as? BaseActivity)?.showSnackbar(R.string.error_action_failed)
        }
    }
}
