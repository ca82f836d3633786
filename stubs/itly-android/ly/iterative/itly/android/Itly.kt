/*
 * Stand-in for ly.iterative.itly.android.Itly (ly.iterative.itly:sdk-android 1.2.x, not served by
 * Maven Central): the one-user form of the served sdk-core's ly.iterative.itly.core.Itly. The user
 * named by identify() or alias() is the one that later group() and track() calls are made for, until
 * reset().
 */
package ly.iterative.itly.android

import ly.iterative.itly.Event
import ly.iterative.itly.Options
import ly.iterative.itly.Properties

class Itly : IItly {

    private val core = ly.iterative.itly.core.Itly()
    private var userId: String? = null

    fun load(options: Options) {
        core.load(options)
    }

    fun alias(userId: String, previousId: String?) {
        core.alias(userId, previousId)
        this.userId = userId
    }

    fun identify(userId: String?, properties: Properties?) {
        this.userId = userId
        core.identify(userId, properties)
    }

    fun group(groupId: String, properties: Properties?) {
        core.group(userId, groupId, properties)
    }

    override fun track(event: Event) {
        core.track(userId, event)
    }

    override fun reset() {
        userId = null
        core.reset()
    }

    override fun flush() {
        core.flush()
    }

    override fun shutdown() {
        core.shutdown()
    }
}
