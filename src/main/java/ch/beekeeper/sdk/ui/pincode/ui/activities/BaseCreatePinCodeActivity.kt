/*
 * Runs a four-dot PIN creation screen whose content comes from a view model. Keypad presses, the
 * info button, back and dialog buttons are passed to the view model. Each view state it emits
 * redraws the title, description, dots, error label, info button and dialog. The layout must be
 * set before the bound views are touched, so onCreate sets the content, wires the views and only
 * then subscribes. Both subscriptions are registered with the restarter, and events go to
 * handleEvent.
 */
package ch.beekeeper.sdk.ui.pincode.ui.activities

import android.os.Bundle
import android.view.animation.Animation
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.customviews.ThemedButton
import ch.beekeeper.sdk.ui.dialogs.applyThemeColorsToButtons
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.pincode.ui.state.CreatePinCodeViewState
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialCreatePinCodeViewState
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.CreatePinCodeViewModel
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButton
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonType
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadView
import ch.beekeeper.sdk.ui.pincode.ui.views.PinCodeDotsView
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.animation.AnimationListener
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.extensions.visible
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import kotlin.reflect.KProperty
import kotterknife.bindView

abstract class BaseCreatePinCodeActivity : BaseActivity() {

    // Resolved lazily through the injected view model factory
    private val viewModel: CreatePinCodeViewModel by LazyWithTarget { _: Activity, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(CreatePinCodeViewModel::class.java)
    }

    private val titleLabel: TextView by bindView(R.id.pin_code_title)
    private val descriptionLabel: TextView by bindView(R.id.pin_code_description)
    private val errorLabel: TextView by bindView(R.id.pin_code_error_label)
    private val dotsView: PinCodeDotsView by bindView(R.id.pin_code_dots_view)
    private val keypadView: KeypadView by bindView(R.id.pin_code_keypad_view)
    private val pinCodeInfoButton: ThemedButton by bindView(R.id.pin_code_info_button)

    /**
     * The dialog currently built from dialogConfig. It is dismissed before any replacement is
     * created.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * The last dialog config that was applied, compared by equality so repeated states carrying
     * the same dialog don't rebuild it.
     */
    private var dialogConfig: PartialCreatePinCodeViewState.Dialog? = null
    /**
     * True from the start of a fade-out until its end. It lets a new error interrupt the fade and
     * blocks a second fade-out from starting.
     */
    private var isFadingOutErrorLabel = false

    override val transitionOut = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.create_pin_code_activity)
        initViews()
        subscribeObservers()
    }

    /**
     * Back is handed to the view model instead of closing the screen directly.
     */
    override fun onBackButton() {
        viewModel.onBackButtonClicked()
    }

    private fun initViews() {
        dotsView.setDotCount(4)

        keypadView.setButtonsConfig(getKeypadButtonsConfig())
        keypadView.setListener(object : KeypadView.KeypadViewListener {
            override fun onDigitClicked(value: Int) {
                viewModel.onDigitClicked(value)
            }

            override fun onBackspaceClicked() {
                viewModel.onBackspaceClicked()
            }
        })
        pinCodeInfoButton.setOnClickListener { viewModel.onPinCodeInfoButtonClicked() }
    }

    /**
     * Three rows of three digits, then a bottom row of an empty cell, 0, and a cell with Empty and
     * Backspace. The view model's canShowBackspaceButton is the condition attached to that last
     * cell.
     */
    private fun getKeypadButtonsConfig(): Array<Array<KeypadButton>> {
        return arrayOf(
                arrayOf(
                        KeypadButton(KeypadButtonType.Digit(1)),
                        KeypadButton(KeypadButtonType.Digit(2)),
                        KeypadButton(KeypadButtonType.Digit(3))),
                arrayOf(
                        KeypadButton(KeypadButtonType.Digit(4)),
                        KeypadButton(KeypadButtonType.Digit(5)),
                        KeypadButton(KeypadButtonType.Digit(6))),
                arrayOf(
                        KeypadButton(KeypadButtonType.Digit(7)),
                        KeypadButton(KeypadButtonType.Digit(8)),
                        KeypadButton(KeypadButtonType.Digit(9))),
                arrayOf(
                        KeypadButton(KeypadButtonType.Empty),
                        KeypadButton(KeypadButtonType.Digit(0)),
                        KeypadButton(KeypadButtonType.Empty, KeypadButtonType.Backspace) { viewModel.canShowBackspaceButton() }))
    }

    private fun subscribeObservers() {
        with(RestarterUtil) {
            restarter.own(viewModel.viewState attach { viewState: CreatePinCodeViewState ->
                viewState.title?.messageId?.let(::updateTitle)
                viewState.description?.messageId?.let(::updateDescription)
                viewState.dotsState?.let(::updateDotsView)
                handleDialog(viewState.dialog)
                updateErrorLabel(viewState.error?.messageId)

                updateInfoButton(viewState.infoButton?.visible)
            })
            restarter.own(viewModel.events attach this@BaseCreatePinCodeActivity::handleEvent)
        }
    }

    /**
     * A non-null id sets the text and fades in when the label is hidden or mid fade-out. A null id
     * fades out only a visible label that isn't already fading.
     */
    private fun updateErrorLabel(messageId: Int?) {
        if (messageId != null) {
            errorLabel.text = getString(messageId)

            if (!errorLabel.visible || isFadingOutErrorLabel) {
                // because error label is changing, we need to be sure that fade out animation has ended
                isFadingOutErrorLabel = false
                AnimationUtils.fadeIn(errorLabel)
            }
        } else if (errorLabel.visible && !isFadingOutErrorLabel) {
            AnimationUtils.fadeOut(errorLabel, object : AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    isFadingOutErrorLabel = true
                }

                override fun onAnimationEnd(animation: Animation) {
                    errorLabel.visible = false
                    isFadingOutErrorLabel = false
                }
            })
        }
    }

    private fun updateDotsView(dotsState: PartialCreatePinCodeViewState.DotsState) {
        // An error state takes precedence over the filled count.
        if (dotsState.hasError) {
            dotsView.setErrorState()
        } else {
            dotsView.fillDots(dotsState.filledDots)
        }
    }

    private fun updateTitle(messageId: Int) {
        titleLabel.text = getString(messageId)
    }

    private fun updateDescription(messageId: Int) {
        descriptionLabel.text = getString(messageId)
    }

    private fun updateInfoButton(visible: Boolean?) {
        // Missing info-button state hides the button.
        pinCodeInfoButton.visible = visible ?: false
    }

    /**
     * Equal configs return early. Otherwise the old dialog is dismissed and the new config is
     * stored, even a null one, so a later identical dialog is shown again.
     */
    private fun handleDialog(newDialogConfig: PartialCreatePinCodeViewState.Dialog?) {
        if (dialogConfig == newDialogConfig) {
            return
        }

        dialogConfig = newDialogConfig
        alertDialog?.dismiss()

        // A config without a dialog type only clears the dialog.
        if (newDialogConfig == null || newDialogConfig.dialogType == null) {
            return
        }

        // A CONFIRMATION dialog can't be cancelled and gets no cancel listener. Any other type can
        // be, and cancelling reports onDialogCancelled to the view model.
        val isCancelable = newDialogConfig.dialogType != PartialCreatePinCodeViewState.Dialog.DialogType.CONFIRMATION
        alertDialog = AlertDialog.Builder(context)
                .apply {
                    newDialogConfig.titleId?.let(::setTitle)
                    newDialogConfig.messageId?.let(::setMessage)
                    // The positive button reports the dialog type so the view model knows which
                    // dialog was confirmed.
                    newDialogConfig.positiveButtonTextId?.let { setPositiveButton(it) { _, _ ->
                        viewModel.onDialogConfirmationButtonClicked(newDialogConfig.dialogType)
                    }}
                }
                .setCancelable(isCancelable)
                .apply { if (isCancelable) { setOnCancelListener { viewModel.onDialogCancelled() }}}
                .create()
                .apply { setOnShowListener { applyThemeColorsToButtons(colors) }}
                .apply { showIfPossible() }
    }

    companion object {
        val transitionIn = 0
    }
}
