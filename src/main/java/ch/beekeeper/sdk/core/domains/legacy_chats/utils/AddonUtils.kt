/*
 * Picks one addon of a wanted class out of a list of wrapped addons.
 */
package ch.beekeeper.sdk.core.domains.legacy_chats.utils

import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.Addon
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.AddonWrapper

object AddonUtils {
    /**
     * Unwraps every addon, then returns the first one whose instance check against clazz passes,
     * so subclasses count; a null collection or no match gives null.
     */
    fun <T : Addon> getFirstAddonOfType(addons: Collection<AddonWrapper>?, clazz: Class<T>): T? {
        val firstAddon = addons
            ?.map { it.getAddon() }
            ?.find { clazz.isInstance(it) }
        return firstAddon?.let { clazz.cast(it) }
    }
}
