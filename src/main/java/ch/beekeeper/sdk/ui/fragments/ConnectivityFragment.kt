/*
 * Runs as a fragment with no view that reacts to network reachability. Whenever connectivity
 * changes, it refreshes the offline indicator of a hosting BaseActivity. When the app is back
 * online while in the foreground, it also restarts message sending, file uploads and file
 * downloads. The indicator is refreshed again on every resume.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle

import androidx.fragment.app.Fragment

import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.services.MessageSendingService
import ch.beekeeper.sdk.ui.services.upload.FileUploadService
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent

import javax.inject.Inject

/**
 * Observes network reachability and updates the UI accordingly
 */
class ConnectivityFragment : Fragment(), FunctionalFragment {

    class Builder : FragmentBuilder<ConnectivityFragment> {
        override fun build() = ConnectivityFragment()
    }

    @Inject
    lateinit var network: ConnectivityService

    @Inject
    lateinit var fileDownloadWorkerStarter: FileDownloadWorker.Starter

    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else because the observer below reads the lateinit
        // fields.
        requireContext().provideUIFragmentSubcomponent().inject(this)
        super.onCreate(savedInstanceState)

        network.connectivityChanges.observe(this) { isOnline ->
            // Resume pending uploads and downloads once back online
            if (isOnline && appLifecycleObserver.isAppInForeground()) {
                MessageSendingService.start(context!!)
                FileUploadService.start(context!!)
                fileDownloadWorkerStarter.start()
            }
            updateView()
        }
    }

    override fun onResume() {
        super.onResume()
        // Connectivity may have changed while the fragment was paused, so the indicator is
        // refreshed again here.
        updateView()
    }

    private fun updateView() {
        (activity as? BaseActivity)?.updateOfflineIndicator(!network.isConnected)
    }

    companion object {
        const val FRAGMENT_TAG = "ConnectivityFragment"
    }
}
