/*
 * Opens a support channel for the signed-in user, then closes itself. onCreate shows a loading
 * indicator and picks a path from a feature flag. With Zendesk on, the user is first registered
 * under the stored domain name, and the Zendesk screen opens only after that completes. Otherwise
 * an email chooser starts at once, addressed to the tenant's support address and carrying a JSON
 * file of app details when one could be written.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Intent
import android.content.Intent.ACTION_SENDTO
import android.content.Intent.EXTRA_EMAIL
import android.content.Intent.EXTRA_STREAM
import android.content.Intent.EXTRA_SUBJECT
import android.net.Uri
import android.os.Bundle
import android.view.View

import ch.beekeeper.sdk.core.client.v2.dto.AppDetails
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.toJson
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.zendesk.ZendeskBuilder
import ch.beekeeper.sdk.ui.utils.zendesk.ZendeskUtils

import io.reactivex.Completable

import java.io.File
import java.io.IOException
import java.io.PrintWriter

import kotterknife.bindView

class SupportActivity : BaseActivity() {

    companion object {
        private const val SUPPORT_EMAIL_SUBJECT = "Beekeeper for Android Feedback"
    }

    private val loadingView by bindView<View>(R.id.beekeeper_loading)

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.loading_indicator_activity)
        loadingView.setVisible(true)
        openSupportOption()
    }

    private fun openSupportOption() {
        if (featureFlags.isZendeskEnabled()) {
            // finish sits inside the callback, so the loading screen stays up until registration
            // completes; with no signed-in user by then, Zendesk is skipped but the activity still
            // finishes.
            startOpeningZendesk().subscribe {
                authenticationManager.user?.let {
                    openZendesk(it)
                }
                finish()
            }.ownedBy(destroyer)
        } else {
            sendEmail()
            finish()
        }
    }

    /**
     * Completes at once when there is no user or no domain name; onErrorComplete turns a failed
     * registration into completion, so the caller's callback still runs and the activity does not
     * stay on the spinner.
     */
    private fun startOpeningZendesk(): Completable {
        return authenticationManager.user?.let { user ->
            if (credentials.hasDomainName()) {
                ZendeskUtils.registerUser(user, credentials.domainName)
                        .bindBlocking(this)
                        .onErrorComplete()
            } else Completable.complete()
        } ?: Completable.complete()
    }

    private fun openZendesk(user: UserRealmModel) {
        ZendeskBuilder().apply {
            user(user)
            config(preferences.getTenantConfig())
            userId(preferences.userId)
        }.show(context)
    }

    /**
     * SENDTO with a bare mailto: URI limits the chooser to email apps; the recipient and subject
     * travel as extras, not in the URI.
     */
    private fun sendEmail() {
        Intent(ACTION_SENDTO, Uri.parse("mailto:")).let { emailIntent ->
            emailIntent.putExtra(EXTRA_EMAIL, arrayOf(preferences.getTenantConfig().general.supportEmail))
            emailIntent.putExtra(EXTRA_SUBJECT, SUPPORT_EMAIL_SUBJECT)
            val emailFile = createMetaDataFile()

            // The attachment is optional: a null file means an invalid tenant config or a failed
            // write, and the email goes out without it.
            if (emailFile != null) {
                val emailFileUri = FileUtils.fromFile(context, emailFile)

                emailIntent.putExtra(EXTRA_STREAM, emailFileUri)
            }
            Intent.createChooser(emailIntent, getString(R.string.btn_feedback))
        }.let { startActivity(it) }
    }

    /**
     * Writes AppDetails as JSON to appdetails.json in the external cache directory, replacing any
     * earlier file, and returns null instead of throwing when the tenant config is invalid or the
     * write fails.
     */
    private fun createMetaDataFile(): File? {
        val tenantConfig = preferences.getTenantConfig()

        if (!tenantConfig.isValid) {
            return null
        }

        return try {
            val parent = context.externalCacheDir
            val file = File(parent, "appdetails.json")
            PrintWriter(file).use { printWriter ->
                printWriter.write(AppDetails(
                        preferences.userId,
                        "8.11.0b234",
                        tenantConfig).toJson())
                printWriter.flush()
            }
            file
        } catch (e: IOException) {
            logException(e)
            null
        }
    }

    class IntentBuilder : ActivityIntentBuilder(SupportActivity::class.java)
}
