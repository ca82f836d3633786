package ch.beekeeper.sdk.core.services.realtime

import com.google.gson.annotations.SerializedName
import java.util.Random

/**
 * Class represents the outdated/new State change.
 */
abstract class PresenceStateChange<T> constructor(private val type: String) {

    /**
     * Payload of the state change.
     */
    var data: T? = null

    /**
     * Random value that makes every state change distinct.
     */
    @SerializedName("_state_buster")
    private val stateBuster: Int = random.nextInt()

    /**
     * Subclasses decide whether a received state change can be used.
     */
    abstract fun isValid(): Boolean

    companion object {
        /**
         * One shared generator so every instance gets its own buster value.
         */
        private val random = Random()
    }
}
