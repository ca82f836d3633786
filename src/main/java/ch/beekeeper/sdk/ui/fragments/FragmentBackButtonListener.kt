/*
 * Declares one callback, onBackButton, that implementors answer with a Boolean.
 */
package ch.beekeeper.sdk.ui.fragments

interface FragmentBackButtonListener {
    fun onBackButton(): Boolean
}
