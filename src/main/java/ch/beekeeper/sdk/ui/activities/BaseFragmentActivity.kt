package ch.beekeeper.sdk.ui.activities

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.BaseFragment

/**
 * An activity that shows one fragment in R.id.fragment_container below its toolbar.
 */
abstract class BaseFragmentActivity<T : Fragment> : BaseActivity() {

    @LayoutRes
    open val layoutResource: Int = R.layout.base_fragment_activity

    /**
     * When true, the fragment restored after recreation is kept; when false a new one is built
     * from the intent extras.
     */
    open val retainFragment: Boolean = true

    var fragment: T? = null
        private set

    abstract fun buildFragment(): T?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return

        setContentView(layoutResource)

        @Suppress("UNCHECKED_CAST")
        val restored = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? T
        fragment = if (restored != null && retainFragment) {
            restored
        } else {
            buildFragment()?.also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, it, FRAGMENT_TAG)
                    .commitNow()
            }
        }
    }

    override fun onBackButton() {
        if ((fragment as? BaseFragment)?.handleBackPressed() == true) return
        super.onBackButton()
    }

    companion object {
        private const val FRAGMENT_TAG = "BaseFragmentActivity.fragment"
    }
}
