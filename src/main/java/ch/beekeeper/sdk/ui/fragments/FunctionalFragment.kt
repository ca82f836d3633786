package ch.beekeeper.sdk.ui.fragments

/**
 * Marker interface for fragments.
 */
interface FunctionalFragment
