package ch.beekeeper.sdk.ui.utils.animation

import android.view.animation.Animation

/**
 * An [Animation.AnimationListener] whose callbacks do nothing unless overridden.
 */
interface AnimationListener : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
