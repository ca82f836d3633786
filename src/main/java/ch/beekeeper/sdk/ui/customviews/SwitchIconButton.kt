/*
 * Adds a SwitchCompat to the IconButton row and themes its thumb: link colour when checked and
 * light grey otherwise. A tap anywhere on the row toggles the switch, which fires the stored
 * listener. setCheckedWithoutNotifyingListener detaches that same listener and attaches it again,
 * so the state changes silently.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

/**
 * An [IconButton] with a switch at its end, in the link colour when on; a tap on the row toggles
 * the switch.
 */
class SwitchIconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : IconButton(context, attrs) {

    @Inject
    lateinit var colors: BeekeeperColors

    private val switch = SwitchCompat(context)

    /**
     * Kept so that the silent setter can attach the listener again.
     */
    private var listener: CompoundButton.OnCheckedChangeListener? = null

    var isChecked: Boolean
        get() = switch.isChecked
        set(value) {
            switch.isChecked = value
        }

    init {
        (getChildAt(0) as ViewGroup).addView(switch)
        if (!isInEditMode) {
            context.provideUIComponent().inject(this)
            // The empty state set matches every state, so it has to come after state_checked to
            // act only as the fallback.
            val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
            switch.thumbTintList = ColorStateList(states, intArrayOf(colors.link, Color.LTGRAY))
        }
        setOnClickListener { switch.toggle() }
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        this.listener = listener
        switch.setOnCheckedChangeListener(listener)
    }

    fun setCheckedWithoutNotifyingListener(checked: Boolean) {
        // The listener is detached first; otherwise the change would reach it.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = checked
        switch.setOnCheckedChangeListener(listener)
    }
}
