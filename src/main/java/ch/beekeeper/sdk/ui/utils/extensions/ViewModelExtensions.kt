/*
 * Property delegates that fetch a ViewModel for an activity or fragment through androidx
 * ViewModelProvider. The plain variants go through bind, which pairs a ViewModel class with a
 * function that turns the delegate's host into a provider, and fragments resolve to their
 * activity's provider. The injectable variants build a provider from the receiver and its
 * viewModelFactory instead. Each delegate is a LazyWithTarget whose lambda receives the host.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import kotlin.properties.ReadOnlyProperty

inline fun <reified V : ViewModel> FragmentActivity.bindViewModel() = bindViewModelOf(V::class.java)

inline fun <reified V : ViewModel> Fragment.bindViewModel() = bindViewModelOf(V::class.java)

inline fun <reified V : ViewModel> Activity.bindInjectableViewModel(): ReadOnlyProperty<Activity, V> {
    return LazyWithTarget<Activity, V> { _, _ -> ViewModelProvider(this, viewModelFactory).get(V::class.java) }
}

inline fun <reified V : ViewModel> BaseFragment.bindInjectableViewModel(): ReadOnlyProperty<Fragment, V> {
    // The provider is built on this receiver, so for a BaseFragment the model is scoped to the
    // fragment itself, not to its hosting activity as with bindViewModel.
    return LazyWithTarget<Fragment, V> { _, _ -> ViewModelProvider(this, viewModelFactory).get(V::class.java) }
}

fun <V : ViewModel> FragmentActivity.bindViewModelOf(clazz: Class<V>): ReadOnlyProperty<FragmentActivity, V> =
    bind(clazz, viewModelProviderFinder)

fun <V : ViewModel> Fragment.bindViewModelOf(clazz: Class<V>): ReadOnlyProperty<Fragment, V> =
    bind(clazz, viewModelProviderFinder)

private val FragmentActivity.viewModelProviderFinder: (FragmentActivity) -> ViewModelProvider
    get() = { ViewModelProviders.of(it) }

// Fragments share the view model scope of their hosting activity
private val Fragment.viewModelProviderFinder: (host: Fragment) -> ViewModelProvider
    get() = { ViewModelProviders.of(it.requireActivity()) }

private fun <T, V : ViewModel> bind(
    clazz: Class<V>,
    viewModelProvider: (host: T) -> ViewModelProvider
): LazyWithTarget<T, V> {
    return LazyWithTarget { host, _ -> viewModelProvider.invoke(host).get(clazz) }
}
