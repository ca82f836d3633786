/*
 * Shows a fixed screen for a missing profile with a not-found illustration and reads no extras,
 * and its IntentBuilder only targets this class.
 */
package ch.beekeeper.sdk.ui.activities

import android.os.Bundle
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.Illustration
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import kotterknife.bindView

class MissingProfileActivity : BaseActivity() {

    private val illustration by bindView<Illustration>(R.id.error_illustration)

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.missing_profile_activity)
        // This must follow setContentView, because the bound illustration view is looked up lazily
        // in this layout on first access.
        illustration.setIconWithColor(R.drawable.illustration_not_found)
    }

    class IntentBuilder : ActivityIntentBuilder(MissingProfileActivity::class.java)

}
