/*
 * Stands in for the Zendesk Support SDK's conversation screen, which is not served: show() writes
 * to the tenant's support address instead, with the user and tenant in the subject.
 */
package ch.beekeeper.sdk.ui.utils.zendesk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.config.models.TenantConfig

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
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$supportEmail"))
            .putExtra(Intent.EXTRA_SUBJECT, "Support request from ${user?.displayName.orEmpty()} ($userId, $domain)")
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
    }
}
