/*
 * Shows the onboarding start screen with two buttons and forwards each tap to an optional
 * StartOnboardingListener, so the hosting code decides what starting or skipping the video means.
 * The Builder creates the fragment with no arguments, and the click handlers are attached only
 * once the view exists, in onViewCreated.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import kotterknife.bindView

class OnboardingStartFragment : BaseFragment() {

    override val layoutResource = R.layout.onboarding_start_fragment

    private val startVideoButton: Button by bindView(R.id.start_video_onboarding_video_button)

    private val skipVideoButton: Button by bindView(R.id.skip_video_onboarding_video_button)

    /**
     * Set by the host; while it is null, taps on either button do nothing.
     */
    var listener: StartOnboardingListener? = null

    override fun inject() {
        provideUIFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        startVideoButton.setOnClickListener {
            listener?.startVideo()
        }

        skipVideoButton.setOnClickListener {
            listener?.skipVideo()
        }
    }

    class Builder : FragmentBuilder<OnboardingStartFragment> {

        override fun build(): OnboardingStartFragment {
            return OnboardingStartFragment()
        }
    }

    interface StartOnboardingListener {

        fun startVideo()

        fun skipVideo()
    }

}
