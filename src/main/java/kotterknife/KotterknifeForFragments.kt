/*
 * Provides bindView for Fragment owners through LazyNoCache, so every read looks the view up again
 * in the fragment's current root view.
 */
package kotterknife

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <V : View> Fragment.bindView(id: Int): ReadOnlyProperty<Fragment, V> =
    required(id, viewFinder)

@Suppress("UNCHECKED_CAST")
private fun <T, V : View> required(id: Int, finder: T.(Int) -> View?) =
    LazyNoCache { thisRef: T, desc -> thisRef.finder(id) as V? ?: viewNotFound(id, desc) }

/**
 * Before the fragment has a view, this yields null, so reading the property then throws via
 * viewNotFound.
 */
private val Fragment.viewFinder: Fragment.(Int) -> View?
    get() = { view?.findViewById(it) }

private fun viewNotFound(id: Int, desc: KProperty<*>): Nothing =
    throw IllegalStateException("View ID $id for '${desc.name}' not found.")
