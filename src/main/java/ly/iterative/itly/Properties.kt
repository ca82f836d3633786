/*
 * Wraps a nullable string-keyed map, treating null as an empty map, and gives it value equality
 * and hashing that compare arrays by content.
 */
package ly.iterative.itly

open class Properties(properties: Map<String, Any?>? = null) {
    val properties: Map<String, Any?> = properties ?: emptyMap()

    companion object {
        @JvmStatic
        fun combine(properties: Map<String, Any?>) : Properties {
            return Properties(properties)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Requires the exact same class, so a subclass never equals a plain Properties even when
        // the maps match.
        if (other?.javaClass != javaClass) {
            return false
        }

        other as Properties

        if (properties.keys != other.properties.keys) {
            return false
        }

        for ((key, v) in properties) {
            // The same reference, including both values being null, counts as equal. A missing key
            // can't reach this point, since the key sets already matched.
            if (v === other.properties[key]) {
                continue
            } else if (v?.javaClass != other.properties[key]?.javaClass) {
                return false
            }

            // Arrays are compared by content rather than by reference
            val equal =
                when (v) {
                    is Array<*> -> v.contentEquals(other.properties[key] as Array<*>)
                    else -> v == other.properties[key]
                }
            if (!equal) {
                return false
            }

        }

        return true
    }

    override fun hashCode(): Int {
        var hash = 0
        for ((k, v) in properties) {
            // Summing the per-entry hashes makes the result independent of iteration order, as
            // equals is. Null values add 0, and arrays hash by content so that equal arrays hash
            // alike.
            hash += k.hashCode() + when (v) {
                is Array<*> -> v.contentHashCode()
                else -> v.hashCode()
            }
        }
        return hash
    }
}
