package ch.beekeeper.sdk.ui.utils

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Environment
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.domains.status.dbmodels.AnnouncementRealmModel
import ch.beekeeper.sdk.core.domains.status.dbmodels.UpdateRealmModel
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.AppVersion
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.activities.AnnouncementActivity
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import java.io.File
import java.net.URLEncoder
import javax.inject.Inject
import kotlin.time.Duration.Companion.hours

@Deprecated("This should be refactored into a view model and/or use cases")
class AppUpgradeHandler(private val context: Context) {

    @Inject lateinit var config: BeekeeperConfig
    @Inject lateinit var permissionChecker: PermissionChecker
    @Inject lateinit var preferences: UserPreferences

    private var showInstallPopup = true

    init {
        context.provideUIComponent().inject(this)
    }

    /**
     * Start upgrade process according to type in [UpdateRealmModel]. If [update] is null
     * then the PlayStore upgrade is started. If upgrade within ad-hoc distribution the apk file is
     * downloaded to the app's external files directory and after completion the install popup is shown.
     *
     * @param update Update data - type and the url to download the apk file if it applicable.
     * @param dismissible If false, the activity is finished after opening the Play Store or after the
     *                    install dialog is canceled.
     */
    fun startUpgrade(update: UpdateRealmModel?, dismissible: Boolean) {
        if (update == null) {
            openPlayStore(context.packageName)
            if (!dismissible) context.finish()
        } else if (update.isPlayStoreUpdate()) {
            openPlayStore(update.getBundleId())
            if (!dismissible) context.finish()
        } else {
            handleAdHocUpgrade(update, dismissible)
        }
    }

    /**
     * Handles the announcement by checking if it should be shown based on its type and user preferences.
     * If the announcement should be shown, it marks it as seen and returns an intent to show the announcement activity.
     *
     * @return An intent to show the announcement activity if the announcement should be shown, otherwise null.
     */
    fun handleAnnouncement(announcement: AnnouncementRealmModel): Intent? {
        // Announcement should be shown if it's not dismissible or if it hasn't been seen yet.
        if (shouldPrompt(announcement)) {
            markPrompted(announcement.getId())
            return AnnouncementActivity.IntentBuilder(announcement.getUrl()).build(context)
        }
        return null
    }

    /**
     *  Start upgrade process with a prompt whether the user whishes to upgrade or not.
     *
     *  @param update The UpdateRealmModel object received from the server, that describes
     *                the published version, type and download url.
     */
    fun handleUpgradeWithPrompt(update: UpdateRealmModel?) {
        if (update == null) {
            handlePlayStoreUpgradeWithPrompt(context.packageName)
        } else if (update.isPlayStoreUpdate()) {
            handlePlayStoreUpgradeWithPrompt(update.getBundleId())
        } else {
            handleAdHocUpgradeWithPrompt(update)
        }
    }

    /**
     * Display a dialog with a prompt for user whether he wants to update on the Play Store.
     *
     * @param appId The bundle ID of the app in Play Store
     */
    private fun handlePlayStoreUpgradeWithPrompt(appId: String) {
        if (shouldPrompt()) {
            AlertDialog.Builder(context)
                .setTitle(R.string.app_update_title)
                .setMessage(R.string.update_app_store_info)
                .setPositiveButton(R.string.update_app_confirm_button) { _, _ ->
                    openPlayStore(appId)
                }
                .setNegativeButton(R.string.btn_cancel, null)
                .showIfPossible()

            markPrompted()
        }
    }

    /**
     * Open update dialog in the Play Store.
     *
     * @param bundleId The bundleId of the app to redirect the user to upgrade.
     */
    private fun openPlayStore(bundleId: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW,
                "market://details?id=$bundleId".toUri()))
        } catch (anfe: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW,
                "https://play.google.com/store/apps/details?id=$bundleId".toUri()))
        }
    }

    private fun handleAdHocUpgradeWithPrompt(update: UpdateRealmModel) {
        if (showInstallPopupForApkFileIfNeeded(update.getVersion(), true)) {
            return
        }
        if (!shouldPrompt()) return
        AlertDialog.Builder(context)
            .setTitle(R.string.app_update_title)
            .setMessage(StringFormatter.format(context.getString(R.string.warning_update_body), update.getVersion()))
            .setPositiveButton(R.string.btn_yes) { _: DialogInterface?, i: Int -> upgrade(update, true) }
            .setNegativeButton(R.string.btn_no, null)
            .showIfPossible()

        markPrompted()
    }

    /**
     * Handle ad hoc upgrade. In this case, the apk file needs to be downloaded to the app's external
     * files directory. After successful download, the install popup is shown to the user.
     *
     * @param update The UpdateRealmModel object received from the server, that describes
     *               the published version, type and download url.
     */
    private fun handleAdHocUpgrade(update: UpdateRealmModel, dismissible: Boolean) {
        if (showInstallPopupForApkFileIfNeeded(update.getVersion(), dismissible)) {
            return
        }
        upgrade(update, dismissible)
    }

    /**
     * If the apk file for a given version was previously downloaded, show the installation
     * update popup.
     *
     * @param version The version of the APK file.
     * @return True if installation popup was shown.
     */
    private fun showInstallPopupForApkFileIfNeeded(version: String, dismissible: Boolean): Boolean {
        if (!permissionChecker.canInstallPackages()) {
            return false
        }
        val updateFile = getUpdateFile(version)
        if (updateFile != null && updateFile.exists()) {
            showInstallUpdatePopup(updateFile, version, dismissible)
            return true
        }
        return false
    }

    private fun upgrade(update: UpdateRealmModel, dismissible: Boolean) {
        if(!permissionChecker.canInstallPackages()) {
            downloadAPKInExternalBrowser(update.getUrl())
            return
        }
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        val updateFile = getUpdateFile(update.getVersion()) ?: return

        val request = DownloadManager.Request(Uri.parse(update.getUrl()))
        request.setMimeType(MIME_TYPE_APK)
        request.setDestinationUri(Uri.fromFile(updateFile))

        val enqueue = manager.enqueue(request)

        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val extras = intent.getExtras()!!
                val downloadId = extras.getLong(DownloadManager.EXTRA_DOWNLOAD_ID)
                if (enqueue == downloadId) {
                    context.unregisterReceiver(this)
                    showInstallUpdatePopup(updateFile, update.getVersion(), dismissible)
                }
            }
        }, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        SnackbarUtil.show(context, R.string.message_app_download_started)
    }

    private fun downloadAPKInExternalBrowser(url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
        } catch (t: Throwable) {
            Logging.exception(javaClass.name, t)
        }
    }

    /**
     * Display a dialog which asks the user for permission to install an APK file.
     * If the user allows to install the APK, installation intent is opened.
     * When the user clicks the "cancel" button and the popup is not dismissible, the activity finishes.
     *
     * @param apkFile The apk file installation of which should be started after user approval
     * @param version The version of the APK file
     * @param dismissible Determines whether to keep the activity open after the update dialog is canceled.
     */
    @VisibleForTesting
    internal fun showInstallUpdatePopup(apkFile: File, version: String, dismissible: Boolean) {
        if (!shouldShowInstallPopup(version)) {
            return
        }
        showInstallPopup = false
        val dialog = AlertDialog.Builder(context)
                .setTitle(R.string.app_update_title)
                .setPositiveButton(R.string.btn_install_now) { _, _ -> installUpdate(apkFile) }
                .setNegativeButton(R.string.btn_cancel) { _, _ ->
                    if (!dismissible) {
                        context.finish()
                    }
                }
                .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.showIfPossible()
    }

    /**
     * Start installation of the apk.
     *
     * @param apk The apk file to be installed
     */
    private fun installUpdate(apk: File) {
        val intent = if (SDK_INT >= Build.VERSION_CODES.N) {
            Intent(Intent.ACTION_INSTALL_PACKAGE).apply {
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
        } else {
            Intent(Intent.ACTION_VIEW).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }

        intent.setDataAndType(FileUtils.fromFile(context, apk), MIME_TYPE_APK)
        if (!IntentUtils.canIntentBeHandled(context, intent) && SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(apk), MIME_TYPE_APK)
        }
        context.startActivity(intent)
    }

    private val appName: CharSequence
        get() = try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            packageManager.getApplicationLabel(applicationInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            context.packageName
        }

    /**
     * Decide whether the announcement should be shown.
     *
     * @return **true** when the announcement is not dismissible or has not been seen yet, otherwise **false**
     */
    private fun shouldPrompt(announcement: AnnouncementRealmModel): Boolean =
        !announcement.isDismissible() || !preferences.wasAnnouncementSeen(announcement.getId())

    /**
     * Decide whether `AlertDialog` with upgrade should be displayed.
     *
     * @return **true** when is time to display the `AlertDialog` otherwise **false**
     */
    private fun shouldPrompt(): Boolean =
            (System.currentTimeMillis() - preferences.lastUpdatePopupTime) > UPDATE_POPUP_INTERVAL.inWholeMilliseconds

    private fun shouldShowInstallPopup(version: String) =
        showInstallPopup && with(AppVersion) { version.isNewerThan("8.11.0b234") }

    private fun markPrompted(announcementId: String) {
        preferences.addAnnouncementSeen(announcementId)
        markPrompted()
    }

    /**
     * Store the time of the last update prompt.
     */
    private fun markPrompted() {
        preferences.lastUpdatePopupTime = System.currentTimeMillis()
    }

    private fun getUpdateFile(version: String): File? {
        return try {
            File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), getInstallationFileName(version))
        } catch (t: Throwable) {
            Logging.exception(javaClass.name, t)
            null
        }
    }

    private fun getInstallationFileName(version: String): String {
        return URLEncoder.encode("$appName-$version.apk", "UTF-8")
    }

    private fun Context.finish() {
        (this as? Activity)?.finish()
    }

    companion object {

        private const val MIME_TYPE_APK = "application/vnd.android.package-archive"
        private val UPDATE_POPUP_INTERVAL = 24.hours
    }
}
