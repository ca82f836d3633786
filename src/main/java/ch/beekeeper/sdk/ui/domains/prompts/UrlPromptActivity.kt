/*
 * Opens a single-fragment screen for a prompt's page. The caller puts the page's URI into the
 * intent through IntentBuilder, and the activity reads it back under the same key when it builds
 * the fragment.
 */
package ch.beekeeper.sdk.ui.domains.prompts

import android.net.Uri
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.fragments.UrlPromptFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

/**
 * A prompt's web page; it closes itself once the page reports what the user chose.
 */
class UrlPromptActivity : BaseFragmentActivity<UrlPromptFragment>() {

    /**
     * Read from the starting intent. It has to be put there by IntentBuilder under EXTRA_URI.
     */
    private val uri by bindExtra<Uri>(EXTRA_URI)

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun buildFragment() = UrlPromptFragment.Builder(uri).build()

    class IntentBuilder(uri: Uri) : ActivityIntentBuilder(UrlPromptActivity::class.java) {
        init {
            intent.putExtra(EXTRA_URI, uri)
        }
    }

    companion object {
        private const val EXTRA_URI = "ch.beekeeper.sdk.ui.domains.prompts.UrlPromptActivity.uri"
    }
}
