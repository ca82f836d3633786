/*
 * Shows a swipeable full-screen pager of images and videos, with a title bar that can be faded
 * away and a share action in the menu. IntentBuilder gathers media into aligned lists of preview
 * URLs, full-size URLs and optional video intents, can reverse them, and stores them in the intent
 * with a start page. onCreate reads these extras back, closes the screen if they are missing or
 * mismatched, and hands them to ImagePagerAdapter. Sharing sends a local file directly, reuses a
 * finished download record, or starts a download whose change listener shares the file once the
 * record ends. A non-null progress dialog marks a running download, and cancelling clears both the
 * listener and any unfinished record.
 */
package ch.beekeeper.sdk.ui.activities

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.animation.Animation
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import ch.beekeeper.sdk.core.data.SingleItemWrapper
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.utils.ColorUtils
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.MediumUtil
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.ImagePagerAdapter
import ch.beekeeper.sdk.ui.dialogs.CommonDialogs
import ch.beekeeper.sdk.ui.domains.videos.VideoActivity
import ch.beekeeper.sdk.ui.utils.FileDownloadUtils
import ch.beekeeper.sdk.ui.utils.animation.AnimationListener
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.setupForTransparentStatusBar
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.OrderedCollectionChangeSet
import java.io.FileNotFoundException
import kotterknife.bindView

class ImagesActivity : BaseActivity() {

    /**
     * Full-size URLs, one per page: the pager index selects the entry through currentImageUrl.
     */
    private val imageUrls by bindExtra(EXTRA_IMAGE_URLS, emptyArray<String>())
    private val previewUrls by bindExtra(EXTRA_PREVIEW_URLS, emptyArray<String>())
    // Entries stay null for pages that show a plain image
    private val videoIntents by lazy {
        // The array comes back typed as Parcelable, so each element is cast on its own, and null
        // entries stay null.
        val parcelables = extras.getParcelableArray(EXTRA_VIDEO_INTENTS) ?: emptyArray<Parcelable>()
        Array(parcelables.size) { parcelables[it] as Intent? }
    }
    private val imageTitle by bindExtra(EXTRA_TITLE, "")
    private val imageSubtitle by bindExtra(EXTRA_SUBTITLE, "")

    /**
     * Non-null exactly while a download is being waited on; isDownloadInProgress reads this as the
     * in-progress flag.
     */
    private var downloadingDialog: ProgressDialog? = null
    /**
     * Start page, taken from saved state first, then the extras, else 0; only read during
     * onCreate.
     */
    private var position = 0
    /**
     * Guards showUI and hideUI so that repeated calls do not restart the fades.
     */
    private var uiVisible = true

    private lateinit var downloadUtils: FileDownloadUtils

    /**
     * Holds the download record being watched; null data means no download is tracked.
     */
    private val fileDownload = SingleItemWrapper<FileDownloadRealmModel>()
    /**
     * Kept as a field so that cancelDownload and onDownloadComplete remove the same instance that
     * startDownloading added.
     */
    private val downloadCompleteListener = { _: OrderedCollectionChangeSet? -> onDownloadComplete() }

    private val pager: ViewPager by bindView(R.id.beekeeper_image_pager)
    private val titleView: TextView by bindView(R.id.image_title)
    private val subtitleView: TextView by bindView(R.id.image_subtitle)

    override val transitionOut: Int = R.anim.fade_out

    override val hasTransparentStatusBar: Boolean = true
    override val toolbarBackgroundColor: Int
        get() {
            // Black with its alpha scaled by 0.2, so the bar stays translucent over the image.
            return ColorUtils.adjustAlpha(Color.BLACK, 0.2f)
        }
    override val toolbarIconColor: Int = Color.WHITE
    override val toolbarTitleColor: Int = Color.WHITE
    override val toolbarSubtitleColor: Int = Color.WHITE

    private val isCurrentMediaShareable: Boolean
        get() = featureFlags.canShareContent() && videoIntents.getOrNull(pager.currentItem) == null

    private val isDownloadInProgress: Boolean
        get() = downloadingDialog != null

    private val currentImageUrl: String
        get() = imageUrls[pager.currentItem]

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.images_activity)
        title = ""

        appBar!!.setupForTransparentStatusBar()

        // All three array extras must be present before the pager is built.
        if (!extras.containsKey(EXTRA_IMAGE_URLS) || !extras.containsKey(EXTRA_PREVIEW_URLS) || !extras.containsKey(EXTRA_VIDEO_INTENTS)) {
            finish()
            return
        }

        // Pages index imageUrls and videoIntents together, so an empty or mismatched pair would
        // break paging and the screen closes instead.
        if (imageUrls.isEmpty() || videoIntents.isEmpty() || imageUrls.size != videoIntents.size) {
            finish()
            return
        }

        // Saved state wins over the extras. For example, if the extras start at page 2 and the
        // user swipes to page 4, the recreated screen opens at page 4.
        position = when {
            savedInstanceState != null && savedInstanceState.containsKey(EXTRA_POSITION) -> savedInstanceState.getInt(EXTRA_POSITION)
            extras.containsKey(EXTRA_POSITION) -> extras.getInt(EXTRA_POSITION)
            else -> 0
        }

        val adapter = ImagePagerAdapter(supportFragmentManager, previewUrls, imageUrls, videoIntents)
        pager.adapter = adapter
        pager.currentItem = position
        // Share visibility depends on the current page, so the menu is rebuilt on every page
        // change.
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                invalidateOptionsMenu()
            }
        })

        titleView.text = imageTitle
        subtitleView.text = imageSubtitle

        downloadUtils = destroyer.own(FileDownloadUtils(context))

        setupShareButton()
        // On teardown this stops any pending download and dismisses the dialog.
        destroyer.own {
            cancelDownload()
            System.gc()
        }
    }

    private fun setupShareButton() {
        // Reconnecting or losing the network changes whether share is shown, so the menu is
        // rebuilt on each connectivity change.
        restarter.own(RestarterUtil.attach(network.connectivityChanges) {
            invalidateOptionsMenu()
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(EXTRA_POSITION, pager.currentItem)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        inflateMenu(menu, R.menu.images_activity)
        // Share is shown only while online and on a shareable page.
        menu.findItem(R.id.menubtn_share_image).setVisible(network.isConnected && isCurrentMediaShareable)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menubtn_share_image) {
            shareCurrentImage()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun shareCurrentImage() {
        // Ignores repeated taps while a download dialog is open.
        if (isDownloadInProgress) {
            return
        }

        val imageUrl = currentImageUrl
        logInfo("Sharing current image: $imageUrl")

        val uri = Uri.parse(imageUrl)
        // Local URIs skip downloading; the conversion to a content URI lets the receiving app read
        // the file under the granted read permission.
        if (FileUtils.isLocalFile(uri)) {
            shareFile(FileUtils.toContentSchemeIfNeeded(context, uri))
            return
        }

        // Reuses a record left by an earlier download of the same URL.
        val file = downloadUtils.getFile(imageUrl)
        if (file.hasItem()) {
            if (file.item!!.isFinished) {
                try {
                    shareFile(file.item!!)
                    return
                } catch (e: FileNotFoundException) {
                    startDownloading(imageUrl)
                    return
                }
            }
        }

        // Reached with no record or an unfinished one.
        if (network.isConnected) {
            startDownloading(imageUrl)
        } else {
            showSnackbar(R.string.error_image_download_failed)
        }
    }

    private fun startDownloading(url: String) {
        // The record is set before the listener is attached, so the listener watches this URL's
        // record.
        fileDownload.data = downloadUtils.getFile(url)

        try {
            showDownloadingDialog()
            fileDownload.addChangeListener(downloadCompleteListener)
            // Stream errors arrive on the main thread, undo the listener and the record, and
            // report the failure.
            downloadUtils.startDownload(url, buildFileName(url)).observeOn(AndroidSchedulers.mainThread()).subscribe({ }, {
                logException(it)
                cancelDownload()
                showSnackbar(R.string.error_image_download_failed)
            }).ownedBy(destroyer)
        } catch (e: Exception) {
            // These two exception types are reported to the user but not logged; any other
            // exception is also logged.
            if (e !is IllegalArgumentException && e !is IllegalStateException) {
                logException(e)
            }
            showSnackbar(R.string.error_image_download_failed)
            hideDownloadingDialog()
        }
    }

    /**
     * Characters other than letters, digits, dots and hyphens become underscores, then the URL
     * hash is appended. For example, subtitle "Team A" and title "Photo 1" give "Team_A_Photo_1"
     * followed by the hash (possibly starting with "-") and ".jpg".
     */
    private fun buildFileName(imageUrl: String) = (
            imageSubtitle + "_" + imageTitle).replace("[^a-zA-Z0-9.-]".toRegex(), "_") + imageUrl.hashCode() + ".jpg"

    private fun showDownloadingDialog() {
        // Prevents a second dialog from stacking on the first.
        if (isDownloadInProgress) {
            return
        }
        downloadingDialog = CommonDialogs.showProgressDialog(this, colors, R.string.status_downloading)
        // A cancelable dialog lets a back press end the download through cancelDownload.
        downloadingDialog?.setCancelable(true)
        downloadingDialog?.setOnCancelListener { cancelDownload() }
    }

    private fun cancelDownload() {
        // The listener is removed first so that a later change to the record cannot trigger a
        // share after cancelling.
        fileDownload.removeChangeListener(downloadCompleteListener)
        if (fileDownload.hasItem()) {
            // A finished record is kept so that the next share can reuse it; only an unfinished
            // one is removed.
            if (!fileDownload.item!!.isFinished) {
                downloadUtils.removeDownload(fileDownload.item!!).subscribe().ownedBy(destroyer)
            }
            fileDownload.data = null
        }
        hideDownloadingDialog()
    }

    private fun onDownloadComplete() {
        // The listener fires on any change to the record, so sharing waits until the download has
        // finished or failed.
        if (fileDownload.item?.isTerminated != true) {
            return
        }
        hideDownloadingDialog()
        fileDownload.removeChangeListener(downloadCompleteListener)
        // Terminated but not finished means the download failed.
        if (fileDownload.item!!.isFinished) {
            try {
                shareFile(fileDownload.item!!)
            } catch (e: FileNotFoundException) {
                showSnackbar(R.string.error_image_download_failed)
            }
        } else {
            showSnackbar(R.string.error_image_download_failed)
        }
    }

    private fun hideDownloadingDialog() {
        downloadingDialog?.dismiss()
        downloadingDialog = null
    }

    @Throws(FileNotFoundException::class)
    private fun shareFile(file: FileDownloadRealmModel) {
        try {
            downloadUtils.openFile(file, true)
        } catch (e: ActivityNotFoundException) {
            showSnackbar(R.string.error_no_application_for_file)
        }
    }

    /**
     * Wraps an ACTION_SEND with the URI as stream and read permission in a chooser; the MIME type
     * comes from the content resolver.
     */
    private fun shareFile(uri: Uri) {
        val mimeType = FileUtils.getMimeType(uri, context.contentResolver)
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        val chooserIntent = Intent.createChooser(shareIntent, context.getString(R.string.title_share))

        try {
            context.startActivity(chooserIntent)
        } catch (e: ActivityNotFoundException) {
            showSnackbar(R.string.error_no_application_for_file)
        }
    }

    override fun onBackButton() {
        // The first back press brings hidden controls back, and only a back press with them
        // visible leaves the screen.
        if (!uiVisible) {
            toggleUI()
        } else {
            super.onBackButton()
        }
    }

    /**
     * Called without an argument it flips the current state; JvmOverloads gives Java callers that
     * no-argument form.
     */
    @JvmOverloads
    fun toggleUI(visible: Boolean = !uiVisible) {
        if (visible) {
            showUI()
        } else {
            hideUI()
        }
    }

    fun showUI() {
        if (!uiVisible) {
            uiVisible = true
            AnimationUtils.fadeIn(titleView)
            AnimationUtils.fadeIn(subtitleView)
            AnimationUtils.fadeIn(toolbar!!)
        }
    }

    fun hideUI() {
        if (uiVisible) {
            uiVisible = false
            AnimationUtils.fadeOut(titleView)
            AnimationUtils.fadeOut(subtitleView)
            // Title and subtitle are left to fadeOut, but the toolbar is also set invisible once
            // its fade ends.
            AnimationUtils.fadeOut(toolbar!!, object : AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    toolbar!!.setVisible(false)
                }
            })
        }
    }

    /**
     * Builds the launch intent from four parallel lists whose indices must match page for page.
     */
    class IntentBuilder : ActivityIntentBuilder(ImagesActivity::class.java) {

        private val media = mutableListOf<MediumRealmModel>()
        private val imageUrls = mutableListOf<String>()
        private val previewUrls = mutableListOf<String>()
        /**
         * Video intents are built lazily because a Context is only available in onBuild.
         */
        private val videoIntentBuilders = mutableListOf<((Context) -> Intent)?>()
        private var selectedMedium: MediumRealmModel? = null
        private var reverse = false

        fun selected(selectedMedium: MediumRealmModel) = apply {
            this.selectedMedium = selectedMedium
        }

        fun title(title: String) = apply {
            intent.putExtra(EXTRA_TITLE, title)
        }

        fun subtitle(subtitle: String) = apply {
            intent.putExtra(EXTRA_SUBTITLE, subtitle)
        }

        fun images(media: List<MediumRealmModel>, previewWidthPx: Int) = apply {
            media.forEach { medium ->
                if (!includeMedium(medium)) {
                    return@forEach
                }

                // A medium missing either URL (null or empty, as a video without thumbnails) is
                // skipped entirely, which keeps all four lists aligned.
                val previewUrl = MediumUtil.getBestVersionForWidth(medium, previewWidthPx)?.url?.ifEmpty { null } ?: return@forEach
                val imageUrl = MediumUtil.getFullScreenVersion(medium)?.url?.ifEmpty { null } ?: return@forEach

                previewUrls.add(previewUrl)
                imageUrls.add(imageUrl)
                this@IntentBuilder.media.add(medium)
                // Video pages get an intent builder; image pages get null, which marks them as
                // shareable.
                videoIntentBuilders.add(if (medium.isVideo()) { { context -> VideoActivity.IntentBuilder(medium).build(context) } } else { null })
            }
        }

        fun image(medium: MediumRealmModel, previewWidthPx: Int) = apply {
            images(listOf(medium), previewWidthPx)
        }

        /**
         * A raw URI page uses the same URL for preview and full size and adds no medium, so
         * selected() cannot point at it.
         */
        fun image(imageUrl: Uri) = apply {
            imageUrls.add(imageUrl.toString())
            previewUrls.add(imageUrl.toString())
            videoIntentBuilders.add(null)
        }

        fun reverse() = apply {
            reverse = true
        }

        private fun includeMedium(medium: MediumRealmModel) = medium.isImage() || (medium.isVideo() && medium.isReady())

        override fun onBuild(context: Context) {
            // The index of the selected medium, matched by id; no selection or no match gives 0.
            // For example, ids [a, b, c] with b selected give 1.
            var position = selectedMedium
                ?.let { selected ->
                    media.indexOfFirst { it.id == selected.id }
                }
                ?.takeUnless { it == -1 }
                ?: 0

            if (reverse) {
                previewUrls.reverse()
                imageUrls.reverse()
                videoIntentBuilders.reverse()
                // Mirrors the index: with 5 pages, position 1 becomes 3.
                position = imageUrls.size - position - 1
            }

            intent.putExtra(EXTRA_PREVIEW_URLS, previewUrls.toTypedArray())
            intent.putExtra(EXTRA_IMAGE_URLS, imageUrls.toTypedArray())
            // Builders run now with the context, and image pages stay null.
            intent.putExtra(EXTRA_VIDEO_INTENTS, videoIntentBuilders.map { it?.invoke(context) }.toTypedArray())
            intent.putExtra(EXTRA_POSITION, position)
        }
    }

    companion object {
        /**
         * Public so that callers can use it as the enter animation when starting this screen.
         */
        val transitionIn = R.anim.fade_in
        private const val EXTRA_IMAGE_URLS = "ch.beekeeper.sdk.ui.activities.ImagesActivity.imageUrls"
        private const val EXTRA_PREVIEW_URLS = "ch.beekeeper.sdk.ui.activities.ImagesActivity.previewUrls"
        private const val EXTRA_VIDEO_INTENTS = "ch.beekeeper.sdk.ui.activities.ImagesActivity.videoIntents"
        private const val EXTRA_POSITION = "ch.beekeeper.sdk.ui.activities.ImagesActivity.position"
        private const val EXTRA_TITLE = "ch.beekeeper.sdk.ui.activities.ImagesActivity.title"
        private const val EXTRA_SUBTITLE = "ch.beekeeper.sdk.ui.activities.ImagesActivity.subtitle"
    }
}
