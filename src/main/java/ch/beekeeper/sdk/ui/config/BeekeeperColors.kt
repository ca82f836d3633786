/*
 * Holds the tenant's styling colors as color ints, parsed from the tenant config in user
 * preferences. The constructor calls update once. After the config changes, update has to be
 * called again, because the setters are private and update is the only writer. The two low-opacity
 * link colors are always derived from link after it is parsed.
 */
package ch.beekeeper.sdk.ui.config

import android.content.Context
import android.graphics.Color

import androidx.annotation.ColorInt

import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.ColorUtils
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import ch.beekeeper.sdk.ui.utils.extensions.color

import javax.inject.Inject

@UIScope
class BeekeeperColors @Inject constructor(
    private val context: Context,
    private val preferences: UserPreferences
) {

    @ColorInt
    var link: Int = 0
        private set

    @ColorInt
    var linkContrast: Int = 0
        private set

    @ColorInt
    var linkLowOpacity: Int = 0
        private set

    @ColorInt
    var linkVeryLowOpacity: Int = 0
        private set

    @Deprecated("Not used anymore")
    @ColorInt
    var background: Int = 0
        private set

    @Deprecated("Not used anymore")
    @ColorInt
    var backgroundContrast: Int = 0
        private set

    @Deprecated("Use link color instead")
    @ColorInt
    var main: Int = 0
        private set

    @Deprecated("Use linkContrast color instead")
    @ColorInt
    var mainContrast: Int = 0
        private set

    /**
     * Because update runs here, building this class fails if a config color string cannot be
     * parsed.
     */
    init {
        update()
    }

    /**
     * Color.parseColor throws IllegalArgumentException on an unknown format. Fields assigned
     * before the bad value keep their new values, and later ones keep their old ones. Deprecated
     * fields are still refreshed.
     */
    fun update() {
        val tenantConfigStylingColors = preferences.tenantConfig.styling
        link = Color.parseColor(tenantConfigStylingColors.colorLink)
        linkContrast = adjustToComponentLibrary(Color.parseColor(tenantConfigStylingColors.colorLinkContrast))
        background = Color.parseColor(tenantConfigStylingColors.colorBackground)
        backgroundContrast = Color.parseColor(tenantConfigStylingColors.colorBackgroundContrast)
        main = Color.parseColor(tenantConfigStylingColors.color)
        mainContrast = adjustToComponentLibrary(Color.parseColor(tenantConfigStylingColors.colorContrast))
        generateSupplementaryColors()
    }

    /**
     * Changes #000000 to [R.color.cl_black] to be the same as Component Library's cl_black.
     */
    @ColorInt
    private fun adjustToComponentLibrary(@ColorInt color: Int): Int =
        if (color == -0x1000000) context.color(R.color.cl_black) else color

    /**
     * This must run after link is assigned. For example, after link changes, both variants follow
     * it with alpha factors 0.16 and 0.06.
     */
    private fun generateSupplementaryColors() {
        linkLowOpacity = ColorUtils.adjustAlpha(link, 0.16f)
        linkVeryLowOpacity = ColorUtils.adjustAlpha(link, 0.06f)
    }
}
