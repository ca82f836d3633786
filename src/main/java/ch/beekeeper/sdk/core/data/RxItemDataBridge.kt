/*
 * Turns an RxJava Observable into SingleItemData: each emission, observed on the main thread,
 * replaces the latest value and notifies listeners. All subscriptions made by get are owned by one
 * Destroyer and end together on destroy.
 */
package ch.beekeeper.sdk.core.data

import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class RxItemDataBridge<T>() : Destroyable {

    private val destroyer = Destroyer()

    /**
     * Each call subscribes anew; item stays null until the first emission.
     */
    fun get(observable: Observable<T>): SingleItemData<T> {
        var latest: T? = null
        val data = object : SingleItemData<T>() {

            override val item: T? get() = latest

        }

        observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                latest = it
                data.notifyChangeListeners()
            }, {
                // The last delivered value is kept when the source fails.
            })
            .ownedBy(destroyer)

        return data
    }

    override fun destroy() {
        destroyer.destroy()
    }

}
