/*
 * Lets the user review picked file URIs one at a time, showing an image preview or the file's name
 * and size, and returns the ones they confirm. fileIndex points at the URI on screen. Confirming
 * adds it to confirmedUris and moves on, while back moves on without adding it. After the last
 * reviewable file, the confirmed list goes back as the activity result and the screen finishes.
 * updateViews runs on onStart and after each step, then rebuilds the options menu so the send
 * button hides for files over the tenant's size limit.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.Formatter
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.GlideImageView
import ch.beekeeper.sdk.ui.utils.PermissionChecker
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import kotterknife.bindView

import javax.inject.Inject
import kotlin.math.min

class FileConfirmationFragment : BaseFragment() {
    companion object {
        /**
         * Only the first six URIs are ever shown; any beyond that are neither reviewed nor
         * returned.
         */
        private const val MAX_FILES = 6
        private const val ARG_FILES = "files"
    }

    private var fileIndex = 0
    /**
     * Falls back to an empty list when the argument is absent; currentFile indexes this list
     * directly, so fileIndex must stay below its size.
     */
    private val fileUris: ArrayList<Uri> by bindArgument(ARG_FILES, arrayListOf())
    /**
     * Holds URIs in the order they were confirmed; each index is visited once, so a URI is only
     * added again if it appears twice in fileUris.
     */
    private val confirmedUris = arrayListOf<Uri>()

    private val imageView: GlideImageView by bindView(R.id.fullscreen_media)
    private val fileView by bindView<View>(R.id.file_info_container)
    private val fileNameView by bindView<TextView>(R.id.file_info_name)
    private val fileSizeView by bindView<TextView>(R.id.file_info_size)
    private val fileSizeErrorView by bindView<TextView>(R.id.file_info_size_error)

    @Inject
    lateinit var permissionChecker: PermissionChecker

    override val layoutResource: Int = R.layout.file_confirmation_fragment

    override fun inject() {
        provideUIFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The error text is built once per view from the tenant limit, formatted as a readable
        // size, and shown later only when the current file exceeds it.
        fileSizeErrorView.text = StringFormatter.format(getString(R.string.error_file_too_big), Formatter.formatFileSize(context!!, maxFileSize))
    }

    override fun onStart() {
        super.onStart()
        // Refreshing here puts the preview and menu back in step with fileIndex whenever the
        // fragment becomes visible again.
        updateViews()
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.file_confirmation_fragment)
        // The menu is rebuilt through invalidateOptionsMenu in updateViews, so this check runs
        // again for each file, images included.
        menu.findItem(R.id.menubtn_confirm_send).isVisible = !isFileTooLarge()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menubtn_confirm_send) {
            confirmCurrentFile()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Back never leaves directly: it skips the current file, and on the last one it submits
     * whatever was confirmed so far.
     */
    override fun handleBackPressed(): Boolean {
        advanceOrCommit()
        return true
    }

    private val maxFileSize get() = preferences.tenantConfig.maxFileSize

    private fun confirmCurrentFile() {
        confirmedUris.add(currentFile)
        advanceOrCommit()
    }

    private fun advanceOrCommit() {
        if (hasNextFile) {
            advanceToNextFile()
        } else {
            submitConfirmedFiles()
        }
    }

    /**
     * With 8 URIs the bound is min(8, 6) = 6, so at fileIndex 5 the check 6 < 6 fails and the
     * files are submitted; with 3 URIs, index 2 gives 3 < 3 and submits.
     */
    private val hasNextFile: Boolean get() = fileIndex + 1 < min(fileUris.size, MAX_FILES)

    private fun advanceToNextFile() {
        fileIndex++
        updateViews()
    }

    private fun submitConfirmedFiles() {
        val data = Intent().apply {
            // The caller must read the result with this same key; the list is copied into a new
            // ArrayList for the Intent.
            putParcelableArrayListExtra("ch.beekeeper.sdk.ui.activities.FileConfirmationActivity.files", ArrayList(confirmedUris))
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun updateViews() {
        val context = this.context!!
        val contentResolver = context.contentResolver
        if (FileUtils.isImage(currentFile, contentResolver)) {
            setTitle(R.string.title_send_photo)
            imageView.setVisible(true)
            fileView.setVisible(false)
            imageView.loadUri(currentFile, glide)
        } else {
            setTitle(R.string.title_send_file)
            imageView.setVisible(false)
            fileView.setVisible(true)
            // An unknown name is shown as empty text.
            val fileName = FileUtils.getFileName(context, currentFile) ?: ""
            fileNameView.text = fileName
            val fileSize = FileUtils.getSize(context, currentFile)
            // When the size is unknown the label is hidden, and isFileTooLarge counts it as 0, so
            // such a file can always be sent.
            if (fileSize != null) {
                fileSizeView.text = Formatter.formatShortFileSize(context, fileSize)
                fileSizeView.setVisible(true)
            } else {
                fileSizeView.setVisible(false)
            }

            fileSizeErrorView.setVisible(isFileTooLarge())
        }
        invalidateOptionsMenu()
    }

    /**
     * The size is queried again on each call rather than cached, so it reflects the file at the
     * moment the menu is built.
     */
    private fun isFileTooLarge() = (FileUtils.getSize(context!!, currentFile) ?: 0L) > maxFileSize

    private val currentFile get() = this.fileUris[this.fileIndex]

    /**
     * Stores the URIs under ARG_FILES, which the fileUris delegate reads back once the fragment is
     * attached.
     */
    class Builder(files: List<Uri>) : FragmentBuilder<FileConfirmationFragment> {
        private val arguments = Bundle().apply {
            putParcelableArrayList(ARG_FILES, ArrayList(files))
        }

        override fun build(): FileConfirmationFragment {
            return FileConfirmationFragment().apply {
                this.arguments = this@Builder.arguments
            }
        }
    }
}
