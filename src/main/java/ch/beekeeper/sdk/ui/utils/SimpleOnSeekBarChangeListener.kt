package ch.beekeeper.sdk.ui.utils

import android.widget.SeekBar

/**
 * A [SeekBar.OnSeekBarChangeListener] whose callbacks do nothing; subclasses override the ones
 * they need.
 */
open class SimpleOnSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
