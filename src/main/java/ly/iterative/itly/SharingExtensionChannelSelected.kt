/*
 * Builds an event whose only "Channel" property is the selected enum's label.
 */
package ly.iterative.itly

class SharingExtensionChannelSelected(
    channel: Channel,
) : Event(
    "Sharing Extension Channel Selected",
    mapOf(
        "Channel" to channel.value,
    ),
    "9646e80a-c714-458b-a574-945d050acc66",
    "2.0.0",
) {
    /**
     * The property holds "Stream" or "Chat", not the constant's name.
     */
    enum class Channel(val value: String) {
        STREAM("Stream"),
        CHAT("Chat"),
    }
}
