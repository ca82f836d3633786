/*
 * Callback invoked on tab fragments when their tab is reselected.
 */
package ch.beekeeper.sdk.ui.fragments

interface TabReselectedListener {
    fun onTabReselected()
}
