/*
 * Stand-in for ly.iterative.itly.android.IItly (ly.iterative.itly:sdk-android 1.2.x, not served by
 * Maven Central): the calls the generated Itly object passes on.
 */
package ly.iterative.itly.android

import ly.iterative.itly.Event

interface IItly {
    fun track(event: Event)
    fun reset()
    fun flush()
    fun shutdown()
}
