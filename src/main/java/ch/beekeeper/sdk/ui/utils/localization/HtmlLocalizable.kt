package ch.beekeeper.sdk.ui.utils.localization

import android.content.Context
import ch.beekeeper.sdk.ui.utils.html.htmlSpanned

/**
 * HTML markup, shown as styled text.
 */
data class HtmlLocalizable(private val html: String) : Localizable {

    override fun localize(context: Context): CharSequence = html.htmlSpanned()
}
