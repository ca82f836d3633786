/*
 * Drives a PIN-creation screen in which the user types a PIN, retypes it, and the matching value
 * is saved and then authenticated through appLockController. Digit and backspace handlers change
 * typedPinCodeValue or retypedPinCodeValue and then call updateFlowStep, which advances the
 * FlowStep state machine and calls refreshViewState to push partial states through the reducer.
 * Steps listed in flowTransitionSteps re-run updateFlowStep after a 500 ms delay, so those states
 * stay on screen briefly. Subscriptions and the config listener are registered with destroyer, and
 * a config change that disables app lock hides the window.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel

import android.app.Application

import ch.beekeeper.sdk.core.analytics.domains.PinCodeAnalytics
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.domains.config.dbmodels.ClientConfigRealmModel
import ch.beekeeper.sdk.core.utils.extensions.delay
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.controllers.ConfigController
import ch.beekeeper.sdk.ui.pincode.AppLockController
import ch.beekeeper.sdk.ui.pincode.FlowState
import ch.beekeeper.sdk.ui.pincode.ui.activities.EnableBiometricsActivity
import ch.beekeeper.sdk.ui.pincode.ui.state.CreatePinCodeViewState
import ch.beekeeper.sdk.ui.pincode.ui.state.CreatePinCodeViewStateReducer
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialCreatePinCodeViewState
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialCreatePinCodeViewState.Description
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialCreatePinCodeViewState.Dialog
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialCreatePinCodeViewState.Dialog.DialogType
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialCreatePinCodeViewState.DotsState
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialCreatePinCodeViewState.Error
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialCreatePinCodeViewState.InfoButton
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialCreatePinCodeViewState.Title
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CreatePinCodeViewModel @Inject constructor(
    application: Application,
    private val appLockController: AppLockController,
    private val configController: ConfigController,
    private val pinCodeAnalytics: PinCodeAnalytics
) : BaseActivityViewModel<CreatePinCodeViewState, PartialCreatePinCodeViewState>(application) {

    override val viewStateReducer: CreatePinCodeViewStateReducer = CreatePinCodeViewStateReducer

    /**
     * Computed once at construction, unlike isAppLockDisabled below, which reads flowState on
     * every access.
     */
    private val isMandatoryFlowState: Boolean =
        appLockController.flowState == FlowState.MANDATORY_CREATE_PIN

    private val isAppLockDisabled: Boolean
        get() = appLockController.flowState == FlowState.DISABLED

    /**
     * Loaded on first access, which happens no later than the listener registration in init.
     */
    private val config: SingleItemData<ClientConfigRealmModel> by lazy { configController.getClientConfig() }

    init {
        with(destroyer) {
            own { config.removeChangeListeners() }
            own(configController)
        }

        // Every config change re-checks whether app lock has been disabled, see
        // handleConfigChange.
        config.addChangeListener { handleConfigChange() }
    }

    private var typedPinCodeValue: String = ""
    private var retypedPinCodeValue: String = ""

    private var currentFlowStep: FlowStep = FlowStep.TYPE_PIN_CODE

    /**
     * The button shows only in the three input steps, and only while the value shown by the dots
     * is non-empty.
     */
    fun canShowBackspaceButton(): Boolean =
        when (currentFlowStep) {
            FlowStep.TYPE_PIN_CODE,
            FlowStep.RETYPE_PIN_CODE,
            FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED ->
                currentPinCodeValue.isNotEmpty()
            FlowStep.TYPE_PIN_CODE_COMPLETE,
            FlowStep.CONFIRMATION,
            FlowStep.RETYPE_PIN_CODE_ERROR ->
                false
        }

    /**
     * With typed "123", digit 4 gives "1234" and updateFlowStep moves TYPE_PIN_CODE to
     * TYPE_PIN_CODE_COMPLETE. In TYPE_PIN_CODE_WITH_ERROR_DISPLAYED, the first digit moves the
     * step back to TYPE_PIN_CODE.
     */
    fun onDigitClicked(value: Int) {
        when (currentFlowStep) {
            FlowStep.TYPE_PIN_CODE,
            FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED -> {
                if (typedPinCodeValue.canAppendDigit()) {
                    typedPinCodeValue += value
                }
            }
            FlowStep.RETYPE_PIN_CODE -> {
                if (retypedPinCodeValue.canAppendDigit()) {
                    retypedPinCodeValue += value
                } else {
                    // While authentication is pending, the step stays RETYPE_PIN_CODE with a full
                    // value. Returning here keeps extra taps from running the compare, save and
                    // authenticate path again.
                    return
                }
            }
            FlowStep.TYPE_PIN_CODE_COMPLETE,
            FlowStep.CONFIRMATION,
            FlowStep.RETYPE_PIN_CODE_ERROR -> {
                // Do nothing, input is blocked in these states.
            }
        }
        updateFlowStep()
    }

    /**
     * In TYPE_PIN_CODE_WITH_ERROR_DISPLAYED both values were just cleared, so dropLast leaves them
     * empty.
     */
    fun onBackspaceClicked() {
        when (currentFlowStep) {
            FlowStep.TYPE_PIN_CODE,
            FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED -> {
                typedPinCodeValue = typedPinCodeValue.dropLast(1)
            }
            FlowStep.RETYPE_PIN_CODE -> {
                retypedPinCodeValue = retypedPinCodeValue.dropLast(1)
            }
            FlowStep.TYPE_PIN_CODE_COMPLETE,
            FlowStep.CONFIRMATION,
            FlowStep.RETYPE_PIN_CODE_ERROR -> {
                // Do nothing, input is blocked in these states.
            }
        }
        updateFlowStep()
    }

    /**
     * In the mandatory flow, a device with biometric hardware also opens EnableBiometricsActivity
     * before the window is hidden. The explanation dialog is only dismissed.
     */
    fun onDialogConfirmationButtonClicked(dialogType: DialogType) {
        when (dialogType) {
            DialogType.INITIAL_SETUP_EXPLANATION -> updatePartialViewState(Dialog(null))
            DialogType.CONFIRMATION -> {
                if (isMandatoryFlowState && appLockController.hasBiometricsHardware()) {
                    sendIntent(EnableBiometricsActivity.IntentBuilder().build(context))
                }

                emitEvent(BaseActivityEvent.HideWindow)
            }
            else -> {}
        }
    }

    fun onDialogCancelled() {
        updatePartialViewState(Dialog(null))
    }

    /**
     * In the mandatory flow the screen cannot be left without a PIN, so back closes the app.
     */
    fun onBackButtonClicked() {
        if (isMandatoryFlowState) {
            emitEvent(BaseActivityEvent.CloseApp)
        } else {
            emitEvent(BaseActivityEvent.HideWindow)
        }
    }

    fun onPinCodeInfoButtonClicked() {
        updatePartialViewState(getExplanationDialog())
    }

    /**
     * Dismisses any open dialog before hiding, so none stays visible once app lock is turned off.
     */
    private fun handleConfigChange() {
        if (isAppLockDisabled) {
            updatePartialViewState(Dialog(null))
            emitEvent(BaseActivityEvent.HideWindow)
        }
    }

    /**
     * This method handles the transition between different flow states. Every flow step brings
     * with itself a view state update, which is reduced in the [refreshViewState] method.
     */
    private fun updateFlowStep() {
        when (currentFlowStep) {
            FlowStep.TYPE_PIN_CODE -> {
                if (typedPinCodeValue.length == PIN_CODE_LENGTH) {
                    currentFlowStep = FlowStep.TYPE_PIN_CODE_COMPLETE
                }
            }
            FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED -> {
                if (typedPinCodeValue.isNotEmpty()) {
                    currentFlowStep = FlowStep.TYPE_PIN_CODE
                }
            }
            // Nothing happens until four digits are entered. A mismatch or a failed save goes to
            // the error step. A successful save starts asynchronous authentication, and the step
            // stays RETYPE_PIN_CODE until the callback sets it.
            FlowStep.RETYPE_PIN_CODE -> {
                if (retypedPinCodeValue.length == PIN_CODE_LENGTH) {
                    if (typedPinCodeValue != retypedPinCodeValue) {
                        currentFlowStep = FlowStep.RETYPE_PIN_CODE_ERROR
                        pinCodeAnalytics.trackPinCodeRepeatFailed()
                    } else if (appLockController.savePinCode(retypedPinCodeValue)) {
                        pinCodeAuthenticate(retypedPinCodeValue)
                    } else {
                        currentFlowStep = FlowStep.RETYPE_PIN_CODE_ERROR
                    }
                }
            }
            // Reached only through the delayed re-call, 500 ms after the fourth digit was shown.
            FlowStep.TYPE_PIN_CODE_COMPLETE -> {
                currentFlowStep = FlowStep.RETYPE_PIN_CODE
            }
            // The delayed re-call clears both values, so the user starts over from the first entry
            // with the error text still shown.
            FlowStep.RETYPE_PIN_CODE_ERROR -> {
                typedPinCodeValue = ""
                retypedPinCodeValue = ""
                currentFlowStep = FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED
            }
            FlowStep.CONFIRMATION -> {
                // Final step, do nothing.
            }
        }

        // Refresh runs before scheduling, so the transitional step is rendered first. For example,
        // the fourth digit shows four filled dots with the retype description, and 500 ms later
        // RETYPE_PIN_CODE shows zero dots.
        refreshViewState()

        if (flowTransitionSteps.contains(currentFlowStep)) {
            delayAction {
                updateFlowStep()
            }
        }
    }

    /**
     * Success sets CONFIRMATION and records analytics, and failure logs and sets
     * RETYPE_PIN_CODE_ERROR. doAfterTerminate then calls updateFlowStep, which renders the
     * confirmation dialog or schedules the error reset.
     */
    private fun pinCodeAuthenticate(pinCode: String) {
        appLockController.pinCodeAuthenticate(pinCode)
            .subscribeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate {
                updateFlowStep()
            }
            .subscribe(
                {
                    currentFlowStep = FlowStep.CONFIRMATION
                    trackFlowFinish()
                },
                { error ->
                    val errorMessage = "Failed to verify pin code after creation"
                    logException(RuntimeException(errorMessage, error))
                    currentFlowStep = FlowStep.RETYPE_PIN_CODE_ERROR
                }
            ).ownedBy(destroyer)
    }

    /**
     * Wraps the action in a Single that waits LAYOUT_AUTO_REFRESH_DELAY on the computation
     * scheduler and runs it on the main thread. It is registered with destroyer like the other
     * subscriptions.
     */
    private fun delayAction(action: () -> Unit) {
        Single.just(action)
            .subscribeOn(Schedulers.computation())
            .delay(LAYOUT_AUTO_REFRESH_DELAY)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { action() }
            .ownedBy(destroyer)
    }

    private fun refreshViewState() {
        // Both error steps show the no-match text. Only RETYPE_PIN_CODE_ERROR also marks the dots
        // as erroneous, and TYPE_PIN_CODE_WITH_ERROR_DISPLAYED keeps the text while new digits are
        // typed.
        val errorTextResource = when (currentFlowStep) {
            FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED,
            FlowStep.RETYPE_PIN_CODE_ERROR -> R.string.error_create_pin_code_no_match
            else -> null
        }

        updatePartialViewState(
            Error(errorTextResource),
            DotsState(
                filledDots = currentPinCodeValue.length,
                hasError = currentFlowStep == FlowStep.RETYPE_PIN_CODE_ERROR
            ),
            Description(descriptionResource),
            *listOfNotNull(
                Dialog(
                    dialogType = DialogType.CONFIRMATION,
                    titleId = confirmationDialogTitleResource,
                    positiveButtonTextId = R.string.btn_ok
                ).takeIf { currentFlowStep == FlowStep.CONFIRMATION }
            ).toTypedArray()
        )
    }

    /**
     * Selects which buffer the dots reflect. RETYPE_PIN_CODE_ERROR yields "", so the dots empty
     * while the error flag is shown.
     */
    private val currentPinCodeValue: String
        get() = when (currentFlowStep) {
            FlowStep.TYPE_PIN_CODE,
            FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED,
            FlowStep.TYPE_PIN_CODE_COMPLETE ->
                typedPinCodeValue
            FlowStep.RETYPE_PIN_CODE,
            FlowStep.CONFIRMATION ->
                retypedPinCodeValue
            FlowStep.RETYPE_PIN_CODE_ERROR ->
                ""
        }

    private val initialTitleResource: Int
        get() {
            return if (isMandatoryFlowState) R.string.title_create_pin_code
            else R.string.title_change_pin_code
        }

    /**
     * The retype prompt appears as soon as the first entry is complete, during the 500 ms pause
     * before RETYPE_PIN_CODE.
     */
    private val descriptionResource: Int
        get() {
            return when (currentFlowStep) {
                FlowStep.TYPE_PIN_CODE,
                FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED,
                FlowStep.RETYPE_PIN_CODE_ERROR ->
                    initialDescriptionResource
                FlowStep.TYPE_PIN_CODE_COMPLETE,
                FlowStep.RETYPE_PIN_CODE,
                FlowStep.CONFIRMATION ->
                    R.string.description_retype_pin_code
            }
        }

    private val initialDescriptionResource: Int
        get() {
            return if (isMandatoryFlowState) R.string.description_create_pin_code
            else R.string.description_change_pin_code
        }

    private val confirmationDialogTitleResource: Int
        get() {
            return if (isMandatoryFlowState) R.string.title_dialog_pin_code_created
            else R.string.title_dialog_pin_code_changed
        }

    private fun getExplanationDialog(): Dialog {
        return Dialog(
            dialogType = DialogType.INITIAL_SETUP_EXPLANATION,
            titleId = R.string.title_dialog_pin_code_explanation,
            messageId = R.string.message_dialog_pin_code_explanation,
            positiveButtonTextId = R.string.btn_got_it
        )
    }

    private fun trackFlowFinish() {
        if (isMandatoryFlowState) {
            pinCodeAnalytics.trackPinCodeCreated()
        } else {
            pinCodeAnalytics.trackPinCodeChanged()
        }
    }

    /**
     * Caps each buffer at PIN_CODE_LENGTH digits, so "1234" rejects a fifth.
     */
    private fun String.canAppendDigit() = this.length < PIN_CODE_LENGTH

    /**
     * The normal path is TYPE_PIN_CODE, TYPE_PIN_CODE_COMPLETE, RETYPE_PIN_CODE, then
     * CONFIRMATION. The last two steps form the mismatch or failure loop back to typing.
     */
    private enum class FlowStep {
        TYPE_PIN_CODE,
        TYPE_PIN_CODE_COMPLETE,
        RETYPE_PIN_CODE,
        CONFIRMATION,
        RETYPE_PIN_CODE_ERROR,
        TYPE_PIN_CODE_WITH_ERROR_DISPLAYED
    }

    companion object {
        const val PIN_CODE_LENGTH = 4

        private val LAYOUT_AUTO_REFRESH_DELAY = 500.toDuration(DurationUnit.MILLISECONDS)

        /**
         * Steps that updateFlowStep leaves on its own after the delay, without user input.
         */
        private val flowTransitionSteps = listOf(
            FlowStep.TYPE_PIN_CODE_COMPLETE,
            FlowStep.RETYPE_PIN_CODE_ERROR
        )
    }

    /**
     * The mandatory flow opens with the explanation dialog already shown. InfoButton is built from
     * isMandatoryFlowState, and title and description depend on whether the PIN is being created
     * or changed.
     */
    override fun initNewViewState() = CreatePinCodeViewState(
        title = Title(initialTitleResource),
        description = Description(initialDescriptionResource),
        error = Error(null),
        dotsState = DotsState(0),
        infoButton = InfoButton(isMandatoryFlowState),
        dialog = if (isMandatoryFlowState) getExplanationDialog() else Dialog(null)
    )
}
