/*
 * Contract for objects that produce a configured fragment of type T from build().
 */
package ch.beekeeper.sdk.ui.fragments

import androidx.fragment.app.Fragment

interface FragmentBuilder<T : Fragment> {
    fun build(): T
}
