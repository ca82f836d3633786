package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity

/**
 * "/privacy-policy": the tenant's page, shown in the in-app browser under its title.
 */
class PrivacyPolicyUrl(result: MatchResult) : MatchedInternalUrl(result) {

    override fun execute(context: Context) {
        val uri = url.buildUpon()
            .appendQueryParameter("bkpr_title", context.getString(R.string.title_privacy_policy))
            .build()
        InternalBrowserActivity.IntentBuilder(uri).startActivity(context)
    }
}
