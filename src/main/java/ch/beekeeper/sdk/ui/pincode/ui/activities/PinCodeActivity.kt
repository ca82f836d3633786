/*
 * Runs the PIN entry screen: a four-dot indicator, a keypad, an error label and a forgot-PIN
 * button, all driven by PinCodeViewModel. Key presses, the forgot button and the back button go to
 * the view model. Its view state comes back through subscribeObservers, which updates the error
 * label, the dots and the updatable keypad button. onCreate sets up the views before it
 * subscribes, so the bound views exist when the first state arrives.
 */
package ch.beekeeper.sdk.ui.pincode.ui.activities

import android.os.Bundle
import android.view.animation.Animation
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.ActivityNotProtectedByPinCode
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.customviews.ThemedButton
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialPinCodeViewState.DotsState
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialPinCodeViewState.Error
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeViewModel
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButton
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonType
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonType.Backspace
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonType.Biometrics
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonType.Digit
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonType.Empty
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonView
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadView
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadView.KeypadViewListener
import ch.beekeeper.sdk.ui.pincode.ui.views.PinCodeDotsView
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.QuantityStrings
import ch.beekeeper.sdk.ui.utils.animation.AnimationListener
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.visible
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import kotterknife.bindView
import kotlin.reflect.KProperty

class PinCodeActivity : BaseActivity(), ActivityNotProtectedByPinCode {
    override val transitionOut = 0

    companion object {
        val transitionIn = 0
    }

    class IntentBuilder : ActivityIntentBuilder(PinCodeActivity::class.java)

    /**
     * Built on first access from viewModelFactory, so the factory must be set before anything
     * reads viewModel. ViewModelProvider returns the same instance for this activity across
     * configuration changes.
     */
    private val viewModel: PinCodeViewModel by LazyWithTarget { _: Activity, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(PinCodeViewModel::class.java)
    }

    private val errorLabel: TextView by bindView(R.id.pin_code_error_label)
    private val dotsView: PinCodeDotsView by bindView(R.id.pin_code_dots_view)
    private val keypadView: KeypadView by bindView(R.id.pin_code_keypad_view)
    private val forgotPinCodeButton: ThemedButton by bindView(R.id.forgot_pin_code_button)

    /**
     * True while a fade-out of the error label is running. A new error can then fade the label
     * back in, and a second fade-out is not started on top of the first.
     */
    private var isFadingOutErrorLabel = false

    /**
     * Re-evaluated on every read, so biometrics availability is checked again each time the button
     * is rebuilt.
     */
    private val updatableButtonDefaultType: KeypadButtonType
        get() = if (viewModel.canUseBiometricsButton()) Biometrics else Empty

    // Switches to backspace whenever the view model allows it
    private val updatableKeypadButton: KeypadButton
        get() = KeypadButton(updatableButtonDefaultType, Backspace) { viewModel.canShowBackspaceButton() }

    /**
     * The button view at grid position (4, 3), which refreshKeypadButtons replaces. It is
     * nullable, so callers skip the update when no view is there.
     */
    private val updatableKeypadButtonView: KeypadButtonView?
        get() = keypadView.getButtonAt(4, 3)

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pin_code_activity)
        initViews()
        subscribeObservers()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onViewResumed(this)
    }

    override fun onPause() {
        // The view model is told before super.onPause runs.
        viewModel.onViewPaused()
        super.onPause()
    }

    override fun onBackButton() {
        viewModel.onBackButtonClicked()
    }

    private fun initViews() {
        dotsView.setDotCount(4)
        keypadView.setButtonsConfig(getKeypadButtonsConfig())
        keypadView.setListener(object : KeypadViewListener {
            override fun onDigitClicked(digit: Int) {
                viewModel.onDigitClicked(digit)
            }

            override fun onBackspaceClicked() {
                viewModel.onBackspaceClicked()
            }

            override fun onBiometricsButtonClicked() {
                viewModel.onBiometricsButtonClicked(fragmentActivity = this@PinCodeActivity)
            }
        })
        forgotPinCodeButton.setOnClickListener { viewModel.onForgotPinCodeClicked() }
    }

    /**
     * Builds a fresh KeypadButton each time, so both the default type and the backspace condition
     * are read again after every view state.
     */
    private fun refreshKeypadButtons() {
        updatableKeypadButtonView?.setButton(updatableKeypadButton)
        updatableKeypadButtonView?.refreshButton()
    }

    /**
     * Rows run top to bottom: 1–3, 4–6, 7–9, then an empty slot, 0 and the updatable button.
     */
    private fun getKeypadButtonsConfig(): Array<Array<KeypadButton>> {
        return arrayOf(
            arrayOf(
                KeypadButton(Digit(1)),
                KeypadButton(Digit(2)),
                KeypadButton(Digit(3))
            ),
            arrayOf(
                KeypadButton(Digit(4)),
                KeypadButton(Digit(5)),
                KeypadButton(Digit(6))
            ),
            arrayOf(
                KeypadButton(Digit(7)),
                KeypadButton(Digit(8)),
                KeypadButton(Digit(9))
            ),
            arrayOf(
                KeypadButton(Empty),
                KeypadButton(Digit(0)),
                updatableKeypadButton
            )
        )
    }

    private fun subscribeObservers() {
        // Fields of a view state that are null leave the earlier label or dots display as it was.
        // The updatable button is refreshed on every state.
        restarter.own(RestarterUtil.attach(viewModel.viewState) { viewState ->
            viewState.error?.let { updateErrorLabel(it) }
            viewState.dotsState?.let { updateDotsView(it) }
            refreshKeypadButtons()
        })
        restarter.own(RestarterUtil.attach(viewModel.events) { handleEvent(it) })
    }

    /**
     * With a messageId, the text comes from a quantity string when a quantity is set and from a
     * plain string otherwise. For example, if the label is mid fade-out (flag true) and a new
     * error arrives, the text is set, the flag is cleared and the label fades in again. Without a
     * messageId, the label fades out only if it is visible and not already fading.
     */
    private fun updateErrorLabel(error: Error) {
        when {
            error.messageId != null -> {
                errorLabel.text = error.quantity?.let { quantity ->
                    QuantityStrings.get(context, error.messageId, quantity)
                } ?: getString(error.messageId)

                if (!errorLabel.visible || isFadingOutErrorLabel) {
                    isFadingOutErrorLabel = false
                    AnimationUtils.fadeIn(errorLabel)
                }
            }
            errorLabel.visible && !isFadingOutErrorLabel -> {
                AnimationUtils.fadeOut(errorLabel, object : AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        isFadingOutErrorLabel = true
                    }

                    // Hides the label only once the fade completes, then clears the flag so later
                    // errors can show it again.
                    override fun onAnimationEnd(animation: Animation) {
                        errorLabel.visible = false
                        isFadingOutErrorLabel = false
                    }
                })
            }
        }
    }

    private fun updateDotsView(dotsState: DotsState) {
        // An error state takes precedence, and filledDots is then ignored.
        if (dotsState.hasError) {
            dotsView.setErrorState()
        } else {
            dotsView.fillDots(dotsState.filledDots)
        }
    }
}
