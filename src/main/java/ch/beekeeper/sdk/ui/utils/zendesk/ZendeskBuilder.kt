/*
 * Stands in for the Zendesk Support SDK's conversation screen, which is not served: show() writes
 * to the tenant's support address instead (through a chooser of e-mail apps), with the user and
 * tenant in the subject.
 */
package ch.beekeeper.sdk.ui.utils.zendesk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.config.models.TenantConfig
import ch.beekeeper.sdk.ui.R

class ZendeskBuilder {

    private var user: UserRealmModel? = null
    private var config: TenantConfig? = null
    private var userId: String? = null

    fun user(user: UserRealmModel) = apply { this.user = user }

    fun config(config: TenantConfig) = apply { this.config = config }

    fun userId(userId: String) = apply { this.userId = userId }

    fun show(context: Context) {
        val supportEmail = config?.general?.supportEmail.orEmpty()
        val domain = ZendeskUtils.identity?.third.orEmpty()
        val intent = Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$supportEmail"))
            .putExtra(Intent.EXTRA_SUBJECT, "Support request from ${user?.displayName.orEmpty()} ($userId, $domain)"),
            context.getString(R.string.btn_feedback))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
