/*
 * Builds an explicit Intent for one activity class. Subclasses add extras at construction or in
 * onBuild, and the start helpers launch the Intent from a context or a fragment.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.content.Intent
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.extensions.startActivity

abstract class ActivityIntentBuilder(private val activityClass: Class<*>) {

    protected val intent = Intent()

    protected open fun onBuild(context: Context) = Unit

    /**
     * Returns the same Intent instance each time, so repeated builds share their extras and
     * onBuild changes.
     */
    fun build(context: Context): Intent {
        return intent.apply {
            setClass(context, activityClass)
            onBuild(context)
        }
    }

    fun startActivity(context: Context, requestCode: Int? = null) {
        build(context).startActivity(context, requestCode)
    }

    fun startActivity(fragment: BaseFragment, requestCode: Int? = null) {
        val context = fragment.requireContext()
        build(context).startActivity(fragment, requestCode)
    }
}
