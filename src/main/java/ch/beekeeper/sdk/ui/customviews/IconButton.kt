/*
 * Builds a clickable vertical row from a layout holding an icon, a main text, a sub text and a
 * divider, and fills it from layout attributes during construction. The icon comes either from a
 * drawable resource, tinted with the colour kept by setIconColor, or from a URI that Glide loads
 * with the injected credentials and crops round or with rounded corners. Remote loads clear any
 * tint first. The stored colour persists: one set before setIcon is applied when a tinted icon is
 * set, and one set later is applied at once to whatever the icon view shows.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.PorterDuff
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.utils.extensions.load
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import javax.inject.Inject
import kotterknife.bindView

/**
 * A row with an icon, a main text and an optional sub text, used as a settings-like button.
 * Icon and texts can be given in the layout (iconButtonIcon, iconButtonMainText, iconButtonSubText).
 */
open class IconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Filled by the injection in init everywhere except the layout editor preview, where it stays
     * uninitialised; both URI loaders read it.
     */
    @Inject
    lateinit var credentials: BeekeeperCredentials

    private val iconView: ImageView by bindView(R.id.icon_button_icon)
    private val mainTextView: TextView by bindView(R.id.icon_button_main_text)
    private val subTextView: TextView by bindView(R.id.icon_button_sub_text)
    private val dividerView: View by bindView(R.id.icon_button_divider)

    /**
     * Stays null until setIconColor is called; while null, tinted icons keep their own colours.
     */
    @ColorInt
    private var iconColor: Int? = null

    init {
        orientation = VERTICAL
        setContentView(R.layout.icon_button)
        // Injection is skipped in the layout editor preview.
        if (!isInEditMode) context.provideUIComponent().inject(this)
        isClickable = true
        isFocusable = true

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.IconButton)
        // A resource id of 0 means the attribute is absent, so no icon is set. Absent texts come
        // back as null, which setSubText turns into a hidden sub text line.
        attributes.getResourceId(R.styleable.IconButton_iconButtonIcon, 0).takeIf { it != 0 }?.let { setIcon(it) }
        setMainText(attributes.getText(R.styleable.IconButton_iconButtonMainText))
        setSubText(attributes.getText(R.styleable.IconButton_iconButtonSubText))
        // Called only after all three reads, because a typed array must not be read once it is
        // recycled.
        attributes.recycle()
    }

    /**
     * Shows [icon]; a tinted icon takes the colour given to [setIconColor].
     */
    fun setIcon(@DrawableRes icon: Int, tinted: Boolean = true) {
        iconView.setImageResource(icon)
        // An untinted icon needs the filter removed, because the view keeps the filter left by an
        // earlier tinted icon.
        if (tinted) applyIconColor() else iconView.clearColorFilter()
    }

    fun setRoundedIcon(url: Uri, glide: RequestManager) {
        // Cleared so that the colour of an earlier tinted icon does not paint over the loaded
        // picture.
        iconView.clearColorFilter()
        glide.load(url, credentials).circleCrop().into(iconView)
    }

    fun setRoundedSquareIcon(url: Uri, glide: RequestManager) {
        iconView.clearColorFilter()
        glide.load(url, credentials)
            .transform(RoundedCorners(resources.getDimensionPixelSize(R.dimen.cell_corner_radius)))
            .into(iconView)
    }

    fun setIconColor(@ColorInt color: Int) {
        iconColor = color
        applyIconColor()
    }

    private fun applyIconColor() {
        // SRC_IN keeps the icon's shape from its alpha and replaces its colours with the stored
        // one; nothing happens while no colour is stored.
        iconColor?.let { iconView.setColorFilter(it, PorterDuff.Mode.SRC_IN) }
    }

    fun setMainText(@StringRes text: Int) = setMainText(context.getString(text))

    fun setMainText(text: Localizable) = setMainText(text.localize(context))

    fun setMainText(text: CharSequence?) {
        mainTextView.text = text
    }

    fun setMainTextColor(@ColorInt color: Int) {
        mainTextView.setTextColor(color)
    }

    fun setSubText(text: Localizable) = setSubText(text.localize(context))

    fun setSubText(text: CharSequence?) {
        subTextView.text = text
        // Null or empty text hides the sub text line, so the main text stands alone.
        subTextView.setVisible(!text.isNullOrEmpty())
    }

    /**
     * Shows the divider below the row when [dividers] is above zero.
     */
    fun setDividers(dividers: Int) {
        // Every count above zero shows the same single divider; zero or a negative count hides it.
        dividerView.setVisible(dividers > 0)
    }
}
