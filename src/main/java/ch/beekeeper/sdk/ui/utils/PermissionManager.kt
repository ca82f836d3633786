/*
 * Requests runtime permissions from an activity or fragment and reports every outcome as a
 * PermissionsResponse on one shared stream. When all requested permissions are already held, a
 * granted response is emitted at once. Otherwise the system dialog is shown, and a response
 * appears only after the host passes its permission result arguments to handle. Callers should
 * subscribe before requesting, and filter by request code or permission set.
 */
package ch.beekeeper.sdk.ui.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PermissionManager {

    data class PermissionsResponse(
        val permissions: Set<String>,
        val isGranted: Boolean,
        val requestCode: Int
    )

    /**
     * A PublishSubject does not replay, so a response emitted synchronously by request reaches
     * only observers that were already subscribed.
     */
    private val permissionResponsesSubject = PublishSubject.create<PermissionsResponse>()

    val permissionResponses: Observable<PermissionsResponse>
        get() = permissionResponsesSubject

    fun requestCamera(
        activity: Activity,
        requestCode: Int = DEFAULT_REQUEST_CODE
    ) {
        requestPermissions(activity, requestCode, Manifest.permission.CAMERA)
    }

    fun requestCamera(fragment: Fragment, requestCode: Int = DEFAULT_REQUEST_CODE) {
        requestPermissions(fragment, requestCode, Manifest.permission.CAMERA)
    }

    fun requestMicrophoneAccess(fragment: Fragment, requestCode: Int = DEFAULT_REQUEST_CODE) {
        requestPermissions(fragment, requestCode, Manifest.permission.RECORD_AUDIO)
    }

    private fun requestPermissions(
        activity: Activity, requestCode: Int, vararg permissions: String
    ) {
        request(activity, requestCode, permissions)
    }

    private fun requestPermissions(
        fragment: Fragment, requestCode: Int, vararg permissions: String
    ) {
        request(fragment, requestCode, permissions)
    }

    private fun request(activity: Activity, requestCode: Int, permissions: Array<out String>) {
        // An already granted check skips the system dialog entirely and answers through the same
        // stream, so callers need only one code path.
        if (hasPermissions(activity, permissions)) {
            submitResponse(requestCode, permissions, true)
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
        }
    }

    private fun submitResponse(requestCode: Int, permissions: Array<out String>, granted: Boolean) {
        val response = PermissionsResponse(permissions.toSet(), granted, requestCode)
        permissionResponsesSubject.onNext(response)
    }

    private fun request(fragment: Fragment, requestCode: Int, permissions: Array<out String>) {
        if (hasPermissions(fragment.requireContext(), permissions)) {
            submitResponse(requestCode, permissions, true)
        } else {
            fragment.requestPermissions(permissions, requestCode)
        }
    }

    fun handle(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty permissions array counts as denied, even though all() on an empty grantResults
        // would be true; for example [CAMERA] with [GRANTED] gives true, and [CAMERA] with
        // [DENIED] gives false.
        val granted = permissions.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        submitResponse(requestCode, permissions, granted)
    }

    companion object {

        /**
         * Camera and microphone requests made with defaults share this code, so only the
         * permissions set tells their responses apart.
         */
        private const val DEFAULT_REQUEST_CODE = 142

        /**
         * Requires every permission to be granted, and one denied entry makes it false; an empty
         * array yields true.
         */
        private fun hasPermissions(context: Context, permissions: Array<out String>) = permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
