package ch.beekeeper.sdk.ui.sharing

import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope

import javax.inject.Inject

/**
 * Allows adding various URLs as sharing targets.
 */
@UIScope
class SharingTargetProvider @Inject constructor(
    private val featureFlags: FeatureFlags
) {

    /**
     * Order of registration matters: lookups return the earliest matching entry, so a target
     * registered first takes priority over later ones of the same type.
     */
    private val sharingTargets: MutableList<SharingTargetConfig> = mutableListOf()

    /**
     * Registers a new sharing target.
     */
    fun registerTarget(sharingTargetConfig: SharingTargetConfig) {
        // Duplicates are not checked; registering the same config twice just adds a second entry
        // that can never be reached before the first.
        sharingTargets.add(sharingTargetConfig)
    }

    /**
     * Returns a [SharingTargetConfig] of the specified type that can be applied.
     * @return the first target found that matches the given [shareType] and for which [SharingTargetConfig.condition]
     * is true; otherwise, `null`
     */
    fun findSharingTarget(shareType: SharingTargetConfig.ShareType): SharingTargetConfig? {
        // Conditions are evaluated lazily in registration order against the current feature flags,
        // so the result can change between calls if the flags change.
        return sharingTargets
            .filter { it.type == shareType }
            .firstOrNull { it.condition(featureFlags) }
    }

}
