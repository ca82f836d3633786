/*
 * Turns an artifact link into the right screen. The last path segment of the passed URI is used as
 * the artifact id and fetched from ArtifactRepository while the loading indicator shows. The
 * result decides which intent builder is used, and this activity finishes as soon as it has handed
 * over. The fetch subscription is owned by destroyer, so it is disposed together with the
 * activity. Only forbidden or bad-request service errors are redirected to the browser; every
 * other failure is logged and reported in a dialog, and the loading screen stays open.
 */
package ch.beekeeper.sdk.ui.activities

import android.net.Uri
import android.os.Bundle
import android.view.View
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.domains.artifacts.ArtifactRepository
import ch.beekeeper.sdk.core.domains.artifacts.dto.Artifact
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.showErrorDialog
import kotterknife.bindView
import javax.inject.Inject

/**
 * This activity fetches the artifact for a specified artifact URL while showing a loading indicator.
 * Folders are then opened in the internal browser, files are handed over to
 * [AttachmentActivity] to be downloaded and opened.
 */
class ArtifactActivity : BaseActivity() {

    @Inject
    lateinit var artifactRepository: ArtifactRepository

    /**
     * Read from the intent extra that IntentBuilder writes under EXTRA_URL.
     */
    private val artifactUri: Uri by bindExtra(EXTRA_URL)

    private val loadingView: View by bindView(R.id.beekeeper_loading)

    /**
     * Recomputed on every access, e.g. a path ending in /artifacts/42 gives "42"; a URI with no
     * path segments makes last() throw NoSuchElementException.
     */
    private val artifactId: String
        get() = artifactUri.pathSegments.last()

    override fun inject() = provideUIActivitySubcomponent().inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.loading_indicator_activity)

        loadingView.setVisible(true)

        // When offline, no fetch is made and the loading screen stays behind the error dialog.
        if (network.isConnected) {
            artifactRepository
                    .fetchArtifact(artifactId)
                    .subscribe({ artifact ->
                        val activityBuilder = if (artifact.isFolder()) {
                            // Delegate folders to an internal browser
                            InternalBrowserActivity.IntentBuilder(artifactUri)
                        } else {
                            // Delegate files to a file downloader and opener
                            val url = buildAttachmentUrl(artifact)
                            // The URL carries file-name and mime-type query parameters, which
                            // AttachmentActivity reads back to name and type the download.
                            AttachmentActivity.IntentBuilder(url)
                        }

                        activityBuilder.startActivity(context)
                        // Called only after the next activity is started, so this loading screen
                        // leaves the back stack.
                        finish()

                    }, { e ->
                        if (e is BeekeeperServiceException) {
                            // Only these two service errors open the artifact URI in the browser
                            // instead; other service errors and non-service exceptions fall
                            // through to the log and the dialog.
                            if  (e.isForbidden || e.isBadRequest) {
                                // Fall back to opening the artifact page in the internal browser
                                InternalBrowserActivity.IntentBuilder(artifactUri)
                                        .startActivity(context)
                                finish()

                                // Skips the logging and error dialog below.
                                return@subscribe
                            }
                        }

                        logException(Exception("Failed to fetch artifact data", e))
                        // The activity is not finished here, so the user stays on the loading
                        // screen with the dialog.
                        showErrorDialog(R.string.error_connection_generic)

                    }).ownedBy(destroyer)

        } else {
            showErrorDialog(R.string.error_cannot_download_file_in_offline_mode)
        }
    }

    class IntentBuilder(url: Uri) : ActivityIntentBuilder(ArtifactActivity::class.java) {
        init {
            intent.putExtra(EXTRA_URL, url)
        }
    }

    companion object {

        private const val EXTRA_URL = "ch.beekeeper.sdk.ui.activities.ArtifactActivity.url"

        /**
         * If the extension lookup returns "pdf", the name "Report" becomes "Report.pdf"; a null
         * extension leaves the name unchanged.
         */
        private fun getFileName(artifact: Artifact): String {
            var fileName: String = artifact.name
            val extension = FileUtils.getFileExtensionFromMimeType(artifact.metaData.mimeType)
            if (extension != null) {
                fileName += ".$extension"
            }

            return fileName
        }

        private fun buildAttachmentUrl(artifact: Artifact): Uri {
            // Starts from the artifact's metadata URL and keeps any query it already has, adding
            // the two parameters after it.
            return Uri.parse(artifact.metaData.url)
                    .buildUpon()
                    .appendQueryParameter("file-name", getFileName(artifact))
                    .appendQueryParameter("mime-type", artifact.metaData.mimeType)
                    .build()
        }
    }
}
