/*
 * Wraps FileConfirmationFragment in a screen that receives a list of file Uris, plus an optional
 * subtitle and avatar URL, as intent extras written by IntentBuilder. onCreate applies the
 * subtitle and avatar to the toolbar, and buildFragment turns the Uri list into the fragment.
 */
package ch.beekeeper.sdk.ui.activities

import android.net.Uri
import android.os.Bundle
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.AvatarToolbar
import ch.beekeeper.sdk.ui.fragments.FileConfirmationFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class FileConfirmationActivity : BaseFragmentActivity<FileConfirmationFragment>() {

    companion object {
        const val EXTRA_FILES = "ch.beekeeper.sdk.ui.activities.FileConfirmationActivity.files"
        const val EXTRA_SUBTITLE = "ch.beekeeper.sdk.ui.activities.FileConfirmationActivity.subtitle"
        const val EXTRA_AVATAR_URL = "ch.beekeeper.sdk.ui.activities.FileConfirmationActivity.avatarUrl"
    }

    private val subtitle: String? by bindOptionalExtra(EXTRA_SUBTITLE)
    private val avatarUrl: String? by bindOptionalExtra(EXTRA_AVATAR_URL)
    private val files: ArrayList<Uri>? by bindOptionalExtra(EXTRA_FILES)

    override val layoutResource = R.layout.file_confirmation_activity

    override val hasCrossHomeIcon = true

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The subtitle is applied only when it is present and not empty.
        subtitle?.takeUnlessEmpty()?.apply(::setSubtitle)
        (toolbar as? AvatarToolbar)?.setAvatarUrl(avatarUrl, glide)
    }

    /**
     * Returns null when the files extra is missing or the list is empty, so no fragment is built.
     */
    override fun buildFragment(): FileConfirmationFragment? = files
        ?.takeUnlessEmpty()
        ?.let { uris -> FileConfirmationFragment.Builder(uris).build() }

    class IntentBuilder(files: List<Uri>) : ActivityIntentBuilder(FileConfirmationActivity::class.java) {

        init {
            // Copied into an ArrayList because putParcelableArrayListExtra accepts only ArrayList.
            intent.putParcelableArrayListExtra(EXTRA_FILES, ArrayList(files))
        }

        /**
         * A null subtitle still writes the key, with a null value, which the activity's optional
         * binding treats as absent.
         */
        fun subtitle(subtitle: String?): IntentBuilder = apply {
            intent.putExtra(EXTRA_SUBTITLE, subtitle)
        }

        fun avatarUrl(url: String?): IntentBuilder = apply {
            intent.putExtra(EXTRA_AVATAR_URL, url)
        }
    }
}
