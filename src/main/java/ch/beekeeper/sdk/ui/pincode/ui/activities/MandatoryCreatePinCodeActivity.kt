/*
 * Reuses the PIN-creation screen from BaseCreatePinCodeActivity, adding only its own injection, an
 * intent builder and the ActivityNotProtectedByPinCode marker.
 */
package ch.beekeeper.sdk.ui.pincode.ui.activities

import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.ActivityNotProtectedByPinCode
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class MandatoryCreatePinCodeActivity : BaseCreatePinCodeActivity(), ActivityNotProtectedByPinCode {

    override fun inject() {
        provideUIActivitySubcomponent(this).inject(this)
    }

    class IntentBuilder : ActivityIntentBuilder(MandatoryCreatePinCodeActivity::class.java)
}
