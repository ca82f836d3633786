/*
 * Drives a PIN lock screen: digits gather into a four-character buffer, which is checked through
 * AppLockController once full, and biometric prompts can unlock instead. Each input handler edits
 * typedPinCodeValue and then calls updateFlowStep, which moves currentFlowStep along and calls
 * refreshViewState to push error and dot partials through the reducer. While the step is
 * PIN_CODE_INVALID, refreshViewState schedules a delayed updateFlowStep, so a wrong PIN first
 * shows red dots and then clears them. The biometric prompt is tied to the view lifecycle through
 * flags set on pause and read on resume. A config change that disables app lock hides the window.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel

import android.app.Application

import androidx.fragment.app.FragmentActivity

import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.delay
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.controllers.ConfigController
import ch.beekeeper.sdk.ui.pincode.AppLockAuthException
import ch.beekeeper.sdk.ui.pincode.AppLockController
import ch.beekeeper.sdk.ui.pincode.FlowState
import ch.beekeeper.sdk.ui.pincode.ui.activities.ForgotPinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialPinCodeViewState
import ch.beekeeper.sdk.ui.pincode.ui.state.PinCodeViewState
import ch.beekeeper.sdk.ui.pincode.ui.state.PinCodeViewStateReducer
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class PinCodeViewModel @Inject constructor(
    application: Application,
    private val appLockController: AppLockController,
    private val configController: ConfigController
) : BaseActivityViewModel<PinCodeViewState, PartialPinCodeViewState>(application) {

    override val viewStateReducer = PinCodeViewStateReducer

    private val config by lazy { configController.getClientConfig() }
    /**
     * Handle to the running biometric subscription; it is destroyed before each new prompt and on
     * pause, so at most one prompt stays live.
     */
    private var currentBiometricPrompt: Destroyable? = null
    private var currentFlowStep = FlowStep.TYPE_PIN_CODE
    private var typedPinCodeValue = ""
    private var isBiometricsPromptActive = false
    /**
     * Set on pause when a prompt was showing, or by the back button when biometrics are usable,
     * and cleared by the next onViewResumed.
     */
    private var openBiometricsPromptOnViewResume = false
    /**
     * Stays false until the first resume, so the first resume always tries the biometric prompt.
     */
    private var isViewInitialized = false

    private val pinCodeAttempts: Int
        get() = appLockController.getInvalidPinCodeTries()

    /**
     * The result is passed as the plural quantity of the invalid-PIN message; for example, one
     * recorded invalid try gives 3 - 1 = 2.
     */
    private val pinCodeTriesLeft: Int
        get() = 3 - pinCodeAttempts

    private val isAppLockDisabled: Boolean
        get() = appLockController.flowState == FlowState.DISABLED

    fun canUseBiometricsButton(): Boolean = appLockController.canUseBiometricAuth()

    init {
        // Registers cleanup with the destroyer so the config listeners are removed when the view
        // model is torn down.
        destroyer.own {
            config.removeChangeListeners()
        }
        destroyer.own(configController)

        config.addChangeListener {
            handleConfigChange()
        }
    }

    /**
     * While the wrong PIN is shown as errored dots, the buffer is about to be cleared, so
     * backspace is hidden.
     */
    fun canShowBackspaceButton(): Boolean = when (currentFlowStep) {
        FlowStep.PIN_CODE_INVALID -> false

        else -> typedPinCodeValue.isNotEmpty()
    }

    fun onViewResumed(fragmentActivity: FragmentActivity) {
        // Reopens the prompt that a pause interrupted, or opens it on the first resume.
        if (openBiometricsPromptOnViewResume || !isViewInitialized) {
            biometricAuthenticate(fragmentActivity)
        }

        isViewInitialized = true
        openBiometricsPromptOnViewResume = false
    }

    fun onViewPaused() {
        // The flag must be read before destroy, because destroying the subscription runs
        // doOnDispose, which resets it to false.
        if (isBiometricsPromptActive) {
            openBiometricsPromptOnViewResume = true
        }
        currentBiometricPrompt?.destroy()
    }

    fun onDigitClicked(value: Int) {
        when (currentFlowStep) {
            FlowStep.TYPE_PIN_CODE,
            FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED -> {
                // Extra digits past PIN_CODE_LENGTH are dropped; the fourth digit makes
                // updateFlowStep start authentication.
                if (canAppendDigit(typedPinCodeValue)) {
                    typedPinCodeValue += value
                }
            }

            else -> Unit
        }
        updateFlowStep()
    }

    fun onBackspaceClicked() {
        when (currentFlowStep) {
            FlowStep.TYPE_PIN_CODE,
            FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED -> {
                typedPinCodeValue = typedPinCodeValue.dropLast(1)
            }

            else -> Unit
        }
        updateFlowStep()
    }

    fun onBiometricsButtonClicked(fragmentActivity: FragmentActivity) {
        biometricAuthenticate(fragmentActivity)
    }

    fun onForgotPinCodeClicked() {
        sendIntent(ForgotPinCodeActivity.IntentBuilder().build(context))
    }

    fun onBackButtonClicked() {
        // When digits were typed, a 200 ms delay lets the cleared dots render before the app goes
        // to the background; when none were typed, the delay is 0.
        val buttonResetState = typedPinCodeValue.isNotEmpty()
        val delay = (if (buttonResetState) 200 else 0).toDuration(DurationUnit.MILLISECONDS)

        when (currentFlowStep) {
            FlowStep.TYPE_PIN_CODE,
            FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED -> {
                typedPinCodeValue = ""
            }

            else -> Unit
        }
        updateFlowStep()

        delayAction(delay) {
            // Makes the biometric prompt reopen when the user comes back to the app.
            openBiometricsPromptOnViewResume = appLockController.canUseBiometricAuth()
            emitEvent(BaseActivityEvent.PutAppToBackground)
        }
    }

    private fun handleConfigChange() {
        if (isAppLockDisabled) {
            emitEvent(BaseActivityEvent.HideWindow)
        }
    }

    private fun biometricAuthenticate(fragmentActivity: FragmentActivity) {
        // Cancels any earlier prompt first, so that two subscriptions never update the state at
        // once.
        currentBiometricPrompt?.destroy()

        if (!appLockController.canUseBiometricAuth()) {
            return
        }

        // Clears a shown error message before a new prompt appears.
        updatePartialViewState(
            PartialPinCodeViewState.Error(messageId = null)
        )

        currentBiometricPrompt = appLockController.biometricAuthenticate(fragmentActivity)
            .doOnSubscribe {
                isBiometricsPromptActive = true
            }
            .doOnTerminate {
                isBiometricsPromptActive = false
            }
            .doOnDispose {
                isBiometricsPromptActive = false
            }
            .subscribe(
                ::onUserAuthenticated
            ) { error ->
                currentFlowStep = FlowStep.TYPE_PIN_CODE
                val errorMessage = when {
                    // A cancelled prompt shows no message; the user simply returns to typing.
                    error is AppLockAuthException.Cancellation -> null
                    // Error code 7: biometrics locked out after too many attempts
                    error is AppLockAuthException.Failure &&
                            error.errorCode == 7 -> ch.beekeeper.sdk.ui.R.string.error_biometrics_auth_too_many_attempts

                    else -> ch.beekeeper.sdk.ui.R.string.error_biometrics_auth_generic
                }
                updatePartialViewState(
                    PartialPinCodeViewState.Error(messageId = errorMessage)
                )
            }
            .ownedBy(destroyer)
    }

    /**
     * Runs the step machine: PIN_CODE_INVALID clears the buffer and moves to
     * TYPE_PIN_CODE_WITH_ERROR_DISPLAYED; a full buffer in TYPE_PIN_CODE starts authentication and
     * returns early, because its doAfterTerminate does the refresh; the first digit typed while
     * the error is displayed returns to TYPE_PIN_CODE.
     */
    private fun updateFlowStep() {
        when (currentFlowStep) {
            FlowStep.PIN_CODE_INVALID -> {
                typedPinCodeValue = ""
                currentFlowStep = FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED
            }

            FlowStep.TYPE_PIN_CODE -> {
                if (typedPinCodeValue.length == PIN_CODE_LENGTH) {
                    pinCodeAuthenticate()
                    return
                }
            }

            FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED -> {
                if (typedPinCodeValue.isNotEmpty()) {
                    currentFlowStep = FlowStep.TYPE_PIN_CODE
                }
            }

            else -> Unit
        }
        refreshViewState()
    }

    /**
     * On success the screen is validated and hidden. A PermanentFailure opens the forgot-PIN
     * screen and hides this one. Any other error sets PIN_CODE_INVALID, so the refresh after
     * termination shows red dots and schedules the clearing step.
     */
    private fun pinCodeAuthenticate() {
        appLockController.pinCodeAuthenticate(typedPinCodeValue)
            .subscribeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                refreshViewState()
            }
            .subscribe(
                {
                    onUserAuthenticated()
                },
                {
                    if (it is AppLockAuthException.PermanentFailure) {
                        currentFlowStep = FlowStep.PIN_CODE_FORGOTTEN
                        sendIntent(ForgotPinCodeActivity.IntentBuilder().build(context))
                        emitEvent(BaseActivityEvent.HideWindow)
                    } else {
                        currentFlowStep = FlowStep.PIN_CODE_INVALID
                    }
                }
            )
            .ownedBy(destroyer)
    }

    private fun onUserAuthenticated() {
        currentFlowStep = FlowStep.PIN_CODE_VALIDATED
        updatePartialViewState(
            PartialPinCodeViewState.DotsState(
                filledDots = PIN_CODE_LENGTH
            )
        )
        emitEvent(BaseActivityEvent.HideWindow)
    }

    /**
     * Waits on the computation scheduler and runs the action on the main thread; the destroyer
     * owns the subscription, so pending actions are cancelled on teardown.
     */
    private fun delayAction(
        delay: Duration = LAYOUT_AUTO_REFRESH_DELAY,
        action: () -> Unit
    ) {
        Single.just(action)
            .subscribeOn(Schedulers.computation())
            .delay(delay)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                action()
            }
            .ownedBy(destroyer)
    }

    /**
     * Example: after a wrong PIN with two tries left, the state shows four filled dots with
     * hasError and the plural message at quantity 2. Then, 500 ms later, updateFlowStep clears the
     * buffer and the refresh shows zero plain dots with the message still visible.
     */
    private fun refreshViewState() {
        val errorState = when (currentFlowStep) {
            FlowStep.PIN_CODE_INVALID,
            FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED -> PartialPinCodeViewState.Error(
                messageId = ch.beekeeper.sdk.ui.R.plurals.error_invalid_pin_code,
                quantity = pinCodeTriesLeft
            )

            else -> PartialPinCodeViewState.Error(
                messageId = null
            )
        }

        val dotsState = PartialPinCodeViewState.DotsState(
            filledDots = typedPinCodeValue.length,
            hasError = currentFlowStep == FlowStep.PIN_CODE_INVALID
        )

        updatePartialViewState(errorState, dotsState)

        // Steps listed here resolve on their own after LAYOUT_AUTO_REFRESH_DELAY, with no user
        // input.
        if (TRANSITION_STEPS.contains(currentFlowStep)) {
            delayAction {
                updateFlowStep()
            }
        }
    }

    private fun canAppendDigit(currentValue: String): Boolean {
        return currentValue.length < PIN_CODE_LENGTH
    }

    /**
     * The screen starts with no message and no filled dots.
     */
    override fun initNewViewState(): PinCodeViewState {
        return PinCodeViewState(
            error = PartialPinCodeViewState.Error(
                messageId = null,
                quantity = null
            ),
            dotsState = PartialPinCodeViewState.DotsState(
                filledDots = 0
            )
        )
    }

    /**
     * PIN_CODE_INVALID is a short-lived step that shows the error;
     * TYPE_PIN_CODE_WITH_ERROR_DISPLAYED keeps the message until the next digit is typed.
     */
    private enum class FlowStep {
        TYPE_PIN_CODE,
        PIN_CODE_INVALID,
        TYPE_PIN_CODE_WITH_ERROR_DISPLAYED,
        PIN_CODE_FORGOTTEN,
        PIN_CODE_VALIDATED
    }

    companion object {
        /**
         * Sets both the buffer limit and the dot count filled on success.
         */
        const val PIN_CODE_LENGTH = 4

        /**
         * Default wait used by delayAction, including the pause before a wrong PIN is cleared.
         */
        private val LAYOUT_AUTO_REFRESH_DELAY = 500.toDuration(DurationUnit.MILLISECONDS)

        private val TRANSITION_STEPS = listOf(
            FlowStep.PIN_CODE_INVALID
        )
    }
}
