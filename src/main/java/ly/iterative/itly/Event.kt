package ly.iterative.itly

/**
 * Base event, contains a name and optional properties. All events extend Event.
 */
open class Event @JvmOverloads constructor(
    /**
     * Event name (free form).
     */
    val name: String,
    /**
     * Optional event properties.
     */
    properties: Map<String, Any?>? = null,
    /** @hidden */
    val id: String? = null,
    /** @hidden */
    val version: String? = null,
    val metadata: Map<String, Map<String, Any?>>? = null
) : Properties(properties) {
    /**
     * Returns whether the event object is equivalent to another.
     * @param other Other event.
     */
    override fun equals(other: Any?): Boolean {
        // Two references to the same object are equal without comparing their maps.
        if (this === other) return true
        // Exact class match is required, so a subclass never equals its parent even with identical
        // fields.
        if (this.javaClass != other?.javaClass) return false
        (other as Event).let {
            // Metadata is left out, so events that differ only in metadata are equal.
            return it.name == name && it.id == id && it.version == version && super.equals(
                it
            )
        }
    }

    /**
     * Returns the hash code value for the object.
     */
    override fun hashCode(): Int {
        // Metadata is left out here as in equals, keeping equal events on equal hash codes;
        // addition may overflow and wrap, which is harmless.
        var hashCode = name.hashCode() + super.hashCode()
        if (id != null) hashCode += id.hashCode()
        if (version != null) hashCode += version.hashCode()
        return hashCode
    }
}
