/*
 * A change-PIN variant of the shared PIN creation screen, adding only its own injection and an
 * intent builder.
 */
package ch.beekeeper.sdk.ui.pincode.ui.activities

import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class ChangePinCodeActivity : BaseCreatePinCodeActivity() {

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    class IntentBuilder : ActivityIntentBuilder(ChangePinCodeActivity::class.java)
}
