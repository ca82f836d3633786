/*
 * Supplies the fragments of a tabbed pager, caching each one by position; subclasses give the
 * count and build new fragments.
 */
package ch.beekeeper.sdk.ui.adapters

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.BaseFragment

abstract class BaseTabAdapter(private val fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments: Array<BaseFragment?> by lazy {
        arrayOfNulls<BaseFragment?>(count)
    }

    override fun getItem(position: Int): BaseFragment {
        if (fragments[position] == null) {
            // Reuse a fragment the manager already restored before creating a new one
            fragments[position] = (fragmentManager.findFragmentByTag(makeFragmentName(position)) as? BaseFragment)
                    ?: createFragment(position)
        }
        return fragments[position]!!
    }

    /**
     * Matches the tag FragmentPagerAdapter gives its fragments, so reuse works only when the
     * pager's id is R.id.viewpager; position 2 gives android:switcher:<that id>:2.
     */
    private fun makeFragmentName(position: Int) = "android:switcher:${R.id.viewpager}:$position"

    protected abstract fun createFragment(position: Int): BaseFragment

    abstract override fun getCount(): Int
}
