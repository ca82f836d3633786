package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

/**
 * An [IconButton] with a switch at its end; a tap on the row toggles the switch.
 */
class SwitchIconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : IconButton(context, attrs) {

    private val switch = SwitchCompat(context)

    private var listener: CompoundButton.OnCheckedChangeListener? = null

    var isChecked: Boolean
        get() = switch.isChecked
        set(value) {
            switch.isChecked = value
        }

    init {
        if (!isInEditMode) context.provideUIComponent().inject(this)
        addView(switch)
        setOnClickListener { switch.toggle() }
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        this.listener = listener
        switch.setOnCheckedChangeListener(listener)
    }

    fun setCheckedWithoutNotifyingListener(checked: Boolean) {
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = checked
        switch.setOnCheckedChangeListener(listener)
    }
}
