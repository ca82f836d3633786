/*
 * Builds a chooser Intent for picking stored content, capturing a new photo or video, or both, and
 * turns the activity result back into a list of URIs. Builder collects options, and build() points
 * each camera intent at a fixed-name cache file. Parser checks those same names first, so a
 * capture is recognised by its file existing, not by the result Intent. That means build() must
 * run before the result is parsed. Parser then moves a found capture to a UUID-named file.
 */
package ch.beekeeper.sdk.ui.utils.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.annotation.StringRes
import ch.beekeeper.sdk.core.utils.CacheFileManager
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.IntentUtils
import java.io.File

object FilePickerIntent {

    private const val MEDIA_TYPE_IMAGES = "image/*"
    private const val MEDIA_TYPE_VIDEOS = "video/*"
    private const val MEDIA_TYPE_FILES = "*/*"

    private const val CAMERA_IMAGE_FILE_NAME = "cam-capture.jpg"
    private const val CAMERA_VIDEO_FILE_NAME = "cam-capture.mp4"

    class Builder(private val context: Context) {

        private val mediaTypes: MutableSet<String> = mutableSetOf(MEDIA_TYPE_IMAGES)
        private var includeCamera = true
        private var includeStorage = true
        private var multiple = true
        private var title: CharSequence? = null

        fun includeStorage(includeStorage: Boolean) = apply {
            this.includeStorage = includeStorage
        }

        fun includeCamera(includeCamera: Boolean) = apply {
            this.includeCamera = includeCamera
        }

        fun imagesAndVideos() = apply {
            mediaTypes.clear()
            mediaTypes.add(MEDIA_TYPE_IMAGES)
            mediaTypes.add(MEDIA_TYPE_VIDEOS)
        }

        fun files() = apply {
            mediaTypes.clear()
            mediaTypes.add(MEDIA_TYPE_FILES)
        }

        fun mimeTypes(mimeTypes: Collection<String>) = apply {
            mediaTypes.clear()
            mediaTypes.addAll(mimeTypes)
        }

        fun multiple(multiple: Boolean) = apply {
            this.multiple = multiple
        }

        fun title(@StringRes resId: Int) = title(context.getString(resId))

        fun title(title: CharSequence?) = apply {
            this.title = title
        }

        fun build(): Intent {
            val intent: Intent

            if (includeStorage) {
                intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                intent.type = MEDIA_TYPE_FILES
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mediaTypes.toTypedArray())
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            } else {
                intent = Intent()
            }

            val chooserIntent = Intent.createChooser(intent, title)

            if (includeCamera) {
                val camIntents = ArrayList<Intent>()

                if (MEDIA_TYPE_IMAGES in mediaTypes) {
                    val camIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                    // The camera app writes into this fixed-name cache file through the URI from
                    // FileUtils.fromFile. The grant below lets it write there, and Parser later
                    // looks for the same name.
                    val file = CacheFileManager.createCacheFile(context, CAMERA_IMAGE_FILE_NAME)
                    val fileUri = FileUtils.fromFile(context, file)
                    camIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
                    camIntents.add(camIntent)

                    IntentUtils.grantPermissionForUri(context, fileUri, camIntent)
                }

                if (MEDIA_TYPE_VIDEOS in mediaTypes) {
                    val camIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)

                    val file = CacheFileManager.createCacheFile(context, CAMERA_VIDEO_FILE_NAME)
                    val fileUri = FileUtils.fromFile(context, file)
                    camIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
                    // A quality of 1 asks MediaStore for high quality, and the duration limit in
                    // seconds comes from the video_max_length resource.
                    camIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                    camIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, context.resources.getInteger(R.integer.video_max_length))
                    camIntents.add(camIntent)

                    IntentUtils.grantPermissionForUri(context, fileUri, camIntent)
                }

                // Camera intents become initial intents shown beside the wrapped storage intent.
                // The list is empty when neither wildcard is in the media set.
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, camIntents.toTypedArray())
            }

            chooserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return chooserIntent
        }
    }

    class Parser {

        fun isFromCamera(context: Context): Boolean =
            getCamImageFile(context).exists() || getCamVideoFile(context).exists()

        /**
         * A camera capture wins, image before video, and is returned alone as a file URI. Only
         * otherwise is the picker result read, and a null intent then gives an empty list.
         */
        fun getFiles(context: Context, intent: Intent?): List<Uri> {
            val uris = ArrayList<Uri>()

            // check if result is from camera
            val camImageFile = getCamImageFile(context)
            if (camImageFile.exists()) {
                val file = CacheFileManager.createCacheFile(context, "${UUIDUtils.createUUID()}.jpg")
                // Renaming moves the capture off the fixed name, so later calls no longer treat it
                // as a camera result. If the rename fails, the code falls through to the video
                // check and then to the intent.
                if (camImageFile.renameTo(file)) {
                    uris.add(Uri.fromFile(file))
                    return uris
                }
            }
            val camVideoFile = getCamVideoFile(context)
            if (camVideoFile.exists()) {
                val file = CacheFileManager.createCacheFile(context, "${UUIDUtils.createUUID()}.mp4")
                if (camVideoFile.renameTo(file)) {
                    uris.add(Uri.fromFile(file))
                    return uris
                }
            }

            // no result from camera was found, check result from open documents
            if (intent != null) {
                val data = intent.clipData
                // Keeps only the read-grant bit, so takeFlags is either that flag or 0, depending
                // on the result intent.
                val takeFlags = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION
                // A multiple selection arrives as clipData and is preferred. data is read only
                // when clipData is null.
                if (data != null) {
                    for (i in 0 until data.itemCount) {
                        val item = data.getItemAt(i)
                        val uri = item.uri
                        uris.add(uri)
                        persistPermissions(uri, takeFlags, context)
                    }
                } else {
                    val singleUri = intent.data
                    if (singleUri != null) {
                        uris.add(singleUri)
                        persistPermissions(singleUri, takeFlags, context)
                    }
                }
            }

            return uris
        }

        private fun getCamImageFile(context: Context): File =
            CacheFileManager.createCacheFile(context, CAMERA_IMAGE_FILE_NAME)

        private fun getCamVideoFile(context: Context): File =
            CacheFileManager.createCacheFile(context, CAMERA_VIDEO_FILE_NAME)

        /**
         * Any Throwable from the resolver is swallowed, so a URI without a persistable grant is
         * still returned and does not stop the rest of the loop.
         */
        private fun persistPermissions(uri: Uri, takeFlags: Int, context: Context) {
            try {
                context.contentResolver.takePersistableUriPermission(uri, takeFlags)
            } catch (ignore: Throwable) {
                // No permission available to take. File might be not accessed later. Just ignore here.
            }
        }
    }
}
