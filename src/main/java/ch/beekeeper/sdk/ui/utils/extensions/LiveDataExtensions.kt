/*
 * Observes a SingleItemData through RestarterUtil.attach and hands the attachment to a restarter
 * that owns it. The observer receives Unit on each callback, not the item itself.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import androidx.lifecycle.Observer
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil

fun SingleItemData<out Any>.observe(activity: Activity, observer: Observer<Unit>) {
    activity.restarter.own(RestarterUtil.attach(this) {
        observer.onChanged(Unit)
    })
}

/**
 * The attachment is owned by the fragment's viewRestarter, whereas the activity variant uses
 * restarter.
 */
fun SingleItemData<out Any>.observe(fragment: BaseFragment, observer: Observer<Unit>) {
    fragment.viewRestarter
        .own(RestarterUtil.attach(this) {
            observer.onChanged(Unit)
        })
}
