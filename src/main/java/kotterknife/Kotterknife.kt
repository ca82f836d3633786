/*
 * Provides bindView property delegates for View, Activity, Dialog and RecyclerView.ViewHolder
 * owners. Each overload hands its owner's viewFinder lambda to required, which wraps the lookup in
 * LazyWithTarget. A read calls the finder with the ID, casts the result to V and throws through
 * viewNotFound when the lookup returns null.
 */
package kotterknife

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <V : View> View.bindView(id: Int): ReadOnlyProperty<View, V> = required(id, viewFinder)

fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> =
    required(id, viewFinder)

fun <V : View> Dialog.bindView(id: Int): ReadOnlyProperty<Dialog, V> = required(id, viewFinder)

fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> = required(id, viewFinder)

private val View.viewFinder: View.(Int) -> View?
    get() = { findViewById(it) }

private val Activity.viewFinder: Activity.(Int) -> View?
    get() = { findViewById(it) }

private val Dialog.viewFinder: Dialog.(Int) -> View?
    get() = { findViewById(it) }

/**
 * ViewHolder lookups search itemView, because a holder has no findViewById of its own.
 */
private val RecyclerView.ViewHolder.viewFinder: RecyclerView.ViewHolder.(Int) -> View?
    get() = { itemView.findViewById(it) }

private fun viewNotFound(id: Int, desc: KProperty<*>): Nothing =
    throw IllegalStateException("View ID $id for '${desc.name}' not found.")

/**
 * The cast to V is erased at runtime, so a view of the wrong type fails with ClassCastException
 * where the caller uses it, not here.
 */
@Suppress("UNCHECKED_CAST")
private fun <T, V : View> required(id: Int, finder: T.(Int) -> View?) =
    LazyWithTarget { thisRef: T, desc -> thisRef.finder(id) as V? ?: viewNotFound(id, desc) }
