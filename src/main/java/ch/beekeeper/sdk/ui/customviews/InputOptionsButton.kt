/*
 * Renders a selectable option button whose whole look is driven by the setSelected override. When
 * selected, the background is tinted with the injected link color and the secondary text is shown.
 * When unselected, the plain background and default text color come back and the secondary text is
 * hidden. Dependencies are injected in the first init block; the second init block then inflates
 * the layout and applies the unselected look.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.wrapEmojis
import javax.inject.Inject
import kotterknife.bindView

/**
 * A button with a main text and a secondary text.
 * The secondary text is hidden by default, will only be visible when the button is selected.
 */
class InputOptionsButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  init {
    // Init blocks and property initializers run in declaration order, so colors is already
    // injected when the later init block calls setSelected.
    context.provideUIComponent().inject(this)
  }

  @Inject
  lateinit var colors: BeekeeperColors

  private val container: FrameLayout by bindView(R.id.button_container)

  private val mainText: TextView by bindView(R.id.button_text)

  private val secondaryText: TextView by bindView(R.id.button_text_secondary)

  private val buttonTextColor: Int by lazy { color(R.color.input_options_button_text) }

  init {
    setContentView(R.layout.input_options_button)
    // This goes through the setSelected override, so the unselected style is applied right after
    // inflation; it needs the views from setContentView to exist.
    isSelected = false
  }

  fun setText(text: CharSequence) {
    mainText.text = text.wrapEmojis(context)
  }

  override fun setSelected(selected: Boolean) {
    if (selected) {
      container.setBackgroundResource(R.drawable.input_options_button_selected)
      container.background.setColorFilter(colors.link, PorterDuff.Mode.SRC_ATOP)
      mainText.setTextColor(colors.linkContrast)
      secondaryText.setTextColor(colors.linkContrast)
      secondaryText.setVisible(true)
    } else {
      container.setBackgroundResource(R.drawable.input_options_button)
      // The secondary text color is left as it is here because that text is hidden in the
      // unselected state.
      mainText.setTextColor(buttonTextColor)
      secondaryText.setVisible(false)
    }
  }

}
