/*
 * Connects each activity's resume and pause events to AppLockController and opens the matching PIN
 * screen when the lock demands it. Every registered activity gets its own observer, which holds
 * the activity only through a weak reference so it does not keep the activity alive. A pause
 * records the background time and the next resume checks the 30-second grace window, so moving
 * between protected activities normally stays unlocked.
 */
package ch.beekeeper.sdk.ui.pincode

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import ch.beekeeper.sdk.ui.activities.ActivityNotProtectedByPinCode
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.pincode.FlowState.MANDATORY_CREATE_PIN
import ch.beekeeper.sdk.ui.pincode.FlowState.PIN_CODE_FORGOTTEN
import ch.beekeeper.sdk.ui.pincode.FlowState.PIN_CODE_REQUIRED
import ch.beekeeper.sdk.ui.pincode.ui.activities.ForgotPinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.MandatoryCreatePinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeActivity
import java.lang.ref.WeakReference

class AppLockRouter private constructor(
    private val appLockController: AppLockController,
    private val activityReference: WeakReference<BaseActivity>
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppReturnedFromBackground(): Unit? {
        // Returns null once the activity has been garbage collected, which is why the return type
        // is a nullable Unit.
        val ctx = activityReference.get() ?: return null

        // Routing happens only when the activity's own isAuthenticated is true and the activity is
        // not marked as unprotected.
        if (ctx.isAuthenticated && ctx !is ActivityNotProtectedByPinCode) {
            appLockController.onAppReturnedFromBackground()

            when (appLockController.flowState) {
                MANDATORY_CREATE_PIN -> MandatoryCreatePinCodeActivity.IntentBuilder()
                    .startActivity(ctx)

                PIN_CODE_REQUIRED -> PinCodeActivity.IntentBuilder().startActivity(ctx)

                PIN_CODE_FORGOTTEN -> {
                    ForgotPinCodeActivity.IntentBuilder().startActivity(ctx)
                    // The current activity is finished so that back navigation from the forgot-PIN
                    // screen does not return to it.
                    ctx.finish()
                }

                else -> {
                    // No action needed in these flow states.
                }
            }
        }
        return Unit
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onAppBackgrounded() {
        // Runs for every activity, unprotected ones included, so the background time is recorded
        // whenever the controller is authenticated.
        appLockController.onAppBackgrounded()
    }

    companion object {
        fun registerLifecycle(
            activity: BaseActivity,
            appLockController: AppLockController
        ) {
            activity.lifecycle.addObserver(
                AppLockRouter(appLockController, WeakReference(activity))
            )
        }
    }
}
