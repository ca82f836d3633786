package ch.beekeeper.sdk.ui.activities

import android.net.Uri
import androidx.core.view.ViewCompat
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.InternalBrowserFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import com.google.android.material.appbar.AppBarLayout

/**
 * The in-app browser: a web page of the tenant (or another http page) below the app's toolbar.
 */
class InternalBrowserActivity : BaseFragmentActivity<InternalBrowserFragment>() {

    private val uri by bindExtra<Uri>(EXTRA_URI)

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun buildFragment() = InternalBrowserFragment.Builder(uri).build()

    /**
     * The page scrolled below the toolbar shows a shadow under it.
     */
    fun showToolbarShadow(show: Boolean) {
        findViewById<AppBarLayout>(R.id.app_bar)?.let {
            ViewCompat.setElevation(it, if (show) dimen(R.dimen.material_std_dim_2dp).toFloat() else 0f)
        }
    }

    class IntentBuilder(uri: Uri) : ActivityIntentBuilder(InternalBrowserActivity::class.java) {
        init {
            intent.putExtra(EXTRA_URI, uri)
        }
    }

    companion object {
        private const val EXTRA_URI = "ch.beekeeper.sdk.ui.activities.InternalBrowserActivity.uri"

        /**
         * Only web pages can be shown in the in-app browser.
         */
        fun isSupported(uri: Uri): Boolean = uri.scheme.equals("http", true) || uri.scheme.equals("https", true)
    }
}
