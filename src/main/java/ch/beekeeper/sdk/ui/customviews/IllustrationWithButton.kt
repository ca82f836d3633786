/*
 * Shows an illustration with a single button below it and inflates its own layout on construction.
 * Callers fill it through updateIllustration, which localizes the config's title and description
 * against the illustration's context, and they attach the button's click handler with
 * setOnButtonClickListener.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.viewconfig.IllustrationConfig
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import kotterknife.bindView

class IllustrationWithButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val illustration: Illustration by bindView(R.id.illustration)

    private val illustrationButton: ThemedButton by bindView(R.id.illustration_button)

    init {
        // Must run before either bound view is read, because bindView looks up illustration and
        // illustrationButton lazily in this inflated layout.
        setContentView(R.layout.illustration_with_button)
    }

    fun setOnButtonClickListener(listener: OnClickListener?) {
        illustrationButton.setThrottledOnClickListener(listener = listener)
    }

    fun updateIllustration(config: IllustrationConfig) {
        // The image and the count of colored elements are passed together, so the coloring always
        // matches the image it is applied to.
        illustration.setIconWithColor(config.imageRes, config.numberOfColoredElements)
        illustration.setTitle(config.titleText.localize(illustration.context))
        illustration.setText(config.descriptionText.localize(illustration.context))
        illustrationButton.setText(config.buttonText, true)
    }

}
