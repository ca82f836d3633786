package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import javax.inject.Inject
import kotterknife.bindView

/**
 * An image with a title and a text below it, for empty and error states. The first parts of the
 * image are drawn in the tenant's link colour. Title and text can be given in the layout
 * (illustrationTitle, illustrationText).
 */
class Illustration @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var colors: BeekeeperColors

    private val imageView: ImageView by bindView(R.id.illustration_image)
    private val titleView: TextView by bindView(R.id.illustration_title)
    private val textView: TextView by bindView(R.id.illustration_text)

    init {
        orientation = VERTICAL
        setContentView(R.layout.illustration)
        if (!isInEditMode) context.provideUIComponent().inject(this)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.Illustration)
        setTitle(attributes.getText(R.styleable.Illustration_illustrationTitle))
        setText(attributes.getText(R.styleable.Illustration_illustrationText))
        attributes.recycle()
    }

    /**
     * Shows [icon]; when it is made of layers, the first [numberOfColoredElements] of them take the
     * link colour.
     */
    fun setIconWithColor(@DrawableRes icon: Int, numberOfColoredElements: Int = 1) {
        val drawable = ContextCompat.getDrawable(context, icon)?.mutate()
        if (drawable is LayerDrawable) {
            for (i in 0 until minOf(numberOfColoredElements, drawable.numberOfLayers)) {
                drawable.getDrawable(i).mutate().setColorFilter(colors.link, PorterDuff.Mode.SRC_IN)
            }
        }
        imageView.setImageDrawable(drawable)
    }

    fun setTitle(@StringRes title: Int) = setTitle(context.getString(title))

    fun setTitle(title: CharSequence?) {
        titleView.text = title
        titleView.setVisible(!title.isNullOrEmpty())
    }

    fun setText(@StringRes text: Int) = setText(context.getString(text))

    fun setText(text: CharSequence?) {
        textView.text = text
        textView.setVisible(!text.isNullOrEmpty())
    }
}
