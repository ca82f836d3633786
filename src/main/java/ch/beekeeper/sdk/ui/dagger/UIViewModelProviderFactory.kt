/*
 * View model factory backed by an injected map of providers keyed by view model class.
 */
package ch.beekeeper.sdk.ui.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import javax.inject.Inject
import javax.inject.Provider

@UIScope
class UIViewModelProviderFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    /**
     * An exact key wins; otherwise the first key in the map's iteration order that is a subclass
     * of modelClass is used. No match throws IllegalArgumentException, and an exception from the
     * provider comes back wrapped in RuntimeException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        val creator = creators[modelClass] ?: creators.entries.firstOrNull {
            modelClass.isAssignableFrom(it.key)
        }?.value ?: throw IllegalArgumentException("Unknown model class $modelClass")
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

}
