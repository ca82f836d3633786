/*
 * Marker interface with no members, implemented by StreamsTabFragment.
 */
package ch.beekeeper.sdk.ui.fragments

interface TabKeepAlive
