/*
 * Compares version names of the form major.minor.patch, then "b", then a build number, by packing
 * each one into a single Long.
 */
package ch.beekeeper.sdk.core.utils

object AppVersion {
    const val CURRENT_VERSION_NAME: String = "8.11.0b234"
    private const val MAX_PATCH_VERSIONS_AMOUNT = 100
    private const val MAX_MINOR_VERSION_AMOUNT = 100
    private const val MAX_BUILDS_AMOUNT = 1000

    /**
     * Returns false when either version cannot be parsed, so an unparsable name is never treated
     * as newer.
     */
    fun String.isNewerThan(versionName: String): Boolean {
        val newVersionCode = convertToVersionCode(this) ?: return false
        val oldVersionCode = convertToVersionCode(versionName) ?: return false
        return newVersionCode > oldVersionCode
    }

    /**
     * Any missing or non-numeric part gives null. Example: "8.11.0b234" gives 234 + 0·1000 +
     * 11·100000 + 8·10000000 = 81100234. A patch of 100 or more, or a build of 1000 or more,
     * spills over into the next field.
     */
    fun convertToVersionCode(version: String): Long? {
        val userVersionTokens = version.split("b")
        val userVersionPartsRange = userVersionTokens.getOrNull(0)?.split(".")
        val major = userVersionPartsRange?.getOrNull(0)?.toLongOrNull() ?: return null
        val minor = userVersionPartsRange.getOrNull(1)?.toLongOrNull() ?: return null
        val patch = userVersionPartsRange.getOrNull(2)?.toLongOrNull() ?: return null
        val build = userVersionTokens.getOrNull(1)?.toLongOrNull() ?: return null
        return build + patch * MAX_BUILDS_AMOUNT +
                minor * MAX_BUILDS_AMOUNT * MAX_PATCH_VERSIONS_AMOUNT +
                major * MAX_BUILDS_AMOUNT * MAX_PATCH_VERSIONS_AMOUNT * MAX_MINOR_VERSION_AMOUNT
    }
}
