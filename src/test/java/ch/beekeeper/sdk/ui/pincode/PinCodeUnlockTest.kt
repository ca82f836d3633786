/*
 * Drives the app-lock controller and the create-pin view model of the shared UI component through
 * pin creation, unlocking and lockout under Robolectric. Both tests get the component from
 * component(), which switches the pin feature on and adds the account before any flow runs. Each
 * test then calls reset() first, because the component, with the controller's stored pin and try
 * count, lives beyond a single test. Rx schedulers are swapped for trampoline around every test,
 * so blockingGet and the view model's state updates complete on the test thread.
 */
package ch.beekeeper.sdk.ui.pincode

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import ch.beekeeper.sdk.core.authentication.BeekeeperAuthentication
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dagger.components.UIComponent
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.CreatePinCodeViewModel
import ch.beekeeper.sdk.ui.pincode.ui.state.CreatePinCodeViewState
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialCreatePinCodeViewState
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Jobs: create a pin code and unlock the app with it. A wrong pin is refused and counted, the
// right one unlocks, and the third wrong pin in a row locks the pin out (forgotten pin flow).
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class PinCodeUnlockTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun runRxOnTheTestThread() {
        // Trampoline runs scheduled work at once on the calling thread, so each result and view
        // state is already in place when the next line reads it.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetRx() {
        // Resetting after each test keeps the trampoline handlers from leaking into other test
        // classes that run in the same process.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun wrongPinIsRefusedRightPinUnlocksAndThreeWrongPinsLockOut() {
        val controller = component().appLockController()
        // Clearing the stored pin puts the controller back into mandatory creation, whatever an
        // earlier test left behind.
        controller.reset()
        assertEquals(FlowState.MANDATORY_CREATE_PIN, controller.flowState)

        assertTrue(controller.savePinCode("1234"))
        assertEquals(FlowState.PIN_CODE_REQUIRED, controller.flowState)

        // A wrong pin comes back as the emitted value, not as a thrown error, and a right pin
        // gives null, so both are read through blockingGet without catching.
        val wrong = controller.pinCodeAuthenticate("0000").blockingGet()
        assertTrue(wrong is AppLockAuthException.Failure)
        assertEquals(1, controller.getInvalidPinCodeTries())
        assertEquals(FlowState.PIN_CODE_REQUIRED, controller.flowState)

        // The right pin also resets the try counter, from 1 back to 0.
        assertNull(controller.pinCodeAuthenticate("1234").blockingGet())
        assertEquals(FlowState.AUTH_STILL_VALID, controller.flowState)
        assertEquals(0, controller.getInvalidPinCodeTries())

        // A fresh pin starts the count at zero: tries one and two give Failure as above, and the
        // third gives the PermanentFailure object, checked by identity with assertSame.
        controller.reset()
        assertTrue(controller.savePinCode("4321"))
        controller.pinCodeAuthenticate("0000").blockingGet()
        controller.pinCodeAuthenticate("1111").blockingGet()
        assertSame(AppLockAuthException.PermanentFailure, controller.pinCodeAuthenticate("2222").blockingGet())
        assertEquals(FlowState.PIN_CODE_FORGOTTEN, controller.flowState)
        // Once locked out even the right pin is refused.
        assertSame(AppLockAuthException.PermanentFailure, controller.pinCodeAuthenticate("4321").blockingGet())
    }

    @Test
    fun creatingAPinCodeNeedsTheSamePinTwice() {
        val component = component()
        val controller = component.appLockController()
        controller.reset()
        // The view model comes from the same component's factory, so the pin it saves is expected
        // to reach the controller asserted on below.
        val viewModel = component.uiViewModelProviderFactory().create(CreatePinCodeViewModel::class.java)

        "1234".forEach { viewModel.onDigitClicked(it.digitToInt()) }
        "1235".forEach { viewModel.onDigitClicked(it.digitToInt()) }
        // The first four digits are the entry and the next four the confirmation; 1234 against
        // 1235 saves nothing, and the flow stays at mandatory creation.
        assertEquals(R.string.error_create_pin_code_no_match, viewModel.currentViewState.error?.messageId)
        assertEquals(FlowState.MANDATORY_CREATE_PIN, controller.flowState)

        "1234".forEach { viewModel.onDigitClicked(it.digitToInt()) }
        "1234".forEach { viewModel.onDigitClicked(it.digitToInt()) }
        // After the mismatch a new pair of entries is taken; 1234 twice saves the pin, shows the
        // confirmation dialog and moves the flow to unlocked.
        assertEquals(
            PartialCreatePinCodeViewState.Dialog.DialogType.CONFIRMATION,
            viewModel.currentViewState.dialog?.dialogType
        )
        assertEquals(FlowState.AUTH_STILL_VALID, controller.flowState)
        // The pin typed digit by digit is the one stored, as the controller's own check shows.
        assertNull(controller.pinCodeAuthenticate("1234").blockingGet())
    }

    /**
     * The component is built once per process, so the test works through its own context and
     * preferences: pin codes on, a tenant account to keep the pin in.
     */
    private fun component(): UIComponent {
        val component = UIComponentProvider.get(context)
        // This JSON turns the pin code flag on, and clearing the cached flags makes the next read
        // use it rather than a value kept from an earlier call.
        component.userPreferences().tenantConfigJson = """{"feature_flags":{"pin_code_authentication":true}}"""
        component.featureFlags().clearCachedFlags()
        component.beekeeperCredentials().domainName = DOMAIN
        // The account is named after the same domain just set in the credentials and uses the
        // SDK's account type.
        AccountManager.get(component.context()).addAccountExplicitly(
            Account(DOMAIN, BeekeeperAuthentication.getAccountType(context)), null, null
        )
        return component
    }

    private companion object {
        const val DOMAIN = "demo.bkpr.link"
    }
}
