/*
 * Receives optional shared text and file URIs as intent extras and hosts a SharingFragment built
 * from them. IntentBuilder writes the extras under the same keys that the bound properties read
 * back, so both sides depend on the companion constants. Any extra missing from the intent is left
 * off the fragment arguments instead of being passed as null.
 */
package ch.beekeeper.features.chat.ui.sharing

import android.net.Uri
import ch.beekeeper.features.chat.dagger.provideChatActivitySubcomponent
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra

class SharingActivity : BaseFragmentActivity<SharingFragment>() {

    private val text by bindOptionalExtra<String>(EXTRA_TEXT)
    private val fileUris by bindOptionalExtra<ArrayList<Uri>>(EXTRA_FILE_URIS)

    override val transitionOut: Int = R.anim.slide_out_bottom
    override val hasCrossHomeIcon: Boolean = true
    override val retainFragment: Boolean = false

    override fun inject() {
        provideChatActivitySubcomponent().inject(this)
    }

    /**
     * Each value is forwarded only when its extra was present. An intent with only text gives a
     * fragment with no file argument.
     */
    override fun buildFragment(): SharingFragment {
        return SharingFragment.Builder()
            .apply { text?.let(::text) }
            .apply { fileUris?.let(::files) }
            .build()
    }

    class IntentBuilder : ActivityIntentBuilder(SharingActivity::class.java) {

        /**
         * A text to be shared.
         */
        fun text(text: String) = apply {
            intent.putExtra(EXTRA_TEXT, text)
        }

        /**
         * A list of files to be shared in a chat, can be empty.
         */
        fun files(uris: List<Uri>) = apply {
            // The list is copied into an ArrayList because the parcelable-list extra API accepts
            // only that type. An empty list is stored as an empty extra, not skipped.
            intent.putParcelableArrayListExtra(EXTRA_FILE_URIS, ArrayList(uris))
        }
    }

    companion object {
        private const val EXTRA_TEXT = "text"
        private const val EXTRA_FILE_URIS = "file_uris"
        val transitionIn = R.anim.slide_in_bottom
    }
}
