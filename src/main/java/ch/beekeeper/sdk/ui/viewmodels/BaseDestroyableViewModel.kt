/*
 * Ties a Destroyer to the view model lifecycle: context resolves to the Application, and onCleared
 * destroys the destroyer after the superclass cleanup.
 */
package ch.beekeeper.sdk.ui.viewmodels

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel

import ch.beekeeper.sdk.core.utils.destroyer.Destroyer

abstract class BaseDestroyableViewModel(application: Application) : AndroidViewModel(application), ViewModel {

    override val context: Context
        get() = getApplication()

    val destroyer = Destroyer()

    override fun onCleared() {
        super.onCleared()
        destroyer.destroy()
    }
}
