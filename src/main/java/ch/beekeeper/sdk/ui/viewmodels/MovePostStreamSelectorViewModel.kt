/*
 * Exposes one observable holder for the selected StreamRealmModel, shared with whoever observes or
 * sets it.
 */
package ch.beekeeper.sdk.ui.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel

@Deprecated("Should be moved into product domain package, and possibly refactored to use MVI")
class MovePostStreamSelectorViewModel(application: Application) : BaseDestroyableViewModel(application) {

    /**
     * Holds no value until first set, so observers get nothing before then.
     */
    val selectedStream = MutableLiveData<StreamRealmModel>()
}
