/*
 * Shows an icon, a prompt and a list of input options, and reports which option index the user
 * picks through selection. The order in init matters: injection comes first, then custom_keyboard
 * is inflated, and only then is the list touched. The lazy adapter reads the injected colors, and
 * the bound views exist only after setContentView. The adapter's callback forwards each picked
 * index into a PublishSubject. The setters either pass state to the adapter or show and hide the
 * header views.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.ui.chat.adapters.InputOptionsAdapter
import ch.beekeeper.features.chat.ui.chat.models.InputOption
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotterknife.bindView

class CustomKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView by bindView<ImageView>(R.id.icon)
    private val promptLabel by bindView<TextView>(R.id.prompt)
    private val optionsList by bindView<RecyclerView>(R.id.options_list)

    /**
     * Emits each index the adapter callback reports. Nothing is replayed to late subscribers.
     */
    private val selectionSubject = PublishSubject.create<Int>()

    @Inject
    lateinit var colors: BeekeeperColors

    val selection: Observable<Int>
        get() = selectionSubject

    /**
     * Lazy, so the lateinit colors is read only on first access. Creating the adapter before
     * inject runs would throw UninitializedPropertyAccessException.
     */
    private val adapter by lazy {
        InputOptionsAdapter(colors) { selectedIndex ->
            selectionSubject.onNext(selectedIndex)
        }
    }

    init {
        provideChatComponent(context).inject(this)

        setContentView(R.layout.custom_keyboard)

        optionsList.layoutManager = NPALinearLayoutManager(context)
        optionsList.adapter = adapter
    }

    fun setInputOptions(inputOptions: List<InputOption>) {
        adapter.setItems(inputOptions)
    }

    fun setSelectedIndex(selectedIndex: Int?) {
        adapter.setSelectedIndex(selectedIndex)
    }

    /**
     * A null or unknown icon name hides the icon instead of leaving a stale image. For example,
     * "envelope" shows input_options_envelope, while "mail" or null hides the view.
     */
    fun setIcon(icon: String?) {
        val resId = findIconResource(icon)

        if (resId != null) {
            iconView.setVisible(true)
            iconView.setImageResource(resId)
        } else {
            iconView.setVisible(false)
        }
    }

    /**
     * The label is hidden when the prompt is null or localizes to an empty string.
     */
    fun setPrompt(prompt: Localizable?) {
        promptLabel.setText(prompt)
        promptLabel.setVisible(!prompt?.localize(context).isNullOrEmpty())
    }

    companion object {

        private const val ICON_ENVELOPE = "envelope"
        private const val ICON_CLIPBOARD = "clipboard"
        private const val ICON_CHECKMARK = "checkmark"

        /**
         * Maps the three known names to drawables and returns null for anything else, including
         * null.
         */
        private fun findIconResource(icon: String?): Int? {
            return when (icon) {
                ICON_ENVELOPE -> R.drawable.input_options_envelope
                ICON_CLIPBOARD -> R.drawable.input_options_clipboard
                ICON_CHECKMARK -> R.drawable.input_options_checkmark
                else -> null
            }
        }
    }
}
