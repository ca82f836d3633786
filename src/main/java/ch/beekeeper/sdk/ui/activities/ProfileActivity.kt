/*
 * Loads a profile by the username or id from the intent and keeps the screen in step with it. The
 * controller returns a data holder, and the restarter-owned attachment to it runs updateViews as
 * its callback. A DataLoader asks the controller to refresh the holder and switches to the
 * missing-profile screen on a not-found error. Button clicks read the most recently loaded item,
 * so before the first load the call action does nothing and the QR action falls back to the raw
 * extra. updateViews is also called once directly, so the views start from the empty state.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import ch.beekeeper.sdk.core.analytics.domains.LegacyChatAnalytics
import ch.beekeeper.sdk.core.analytics.domains.MiscAnalytics
import ch.beekeeper.sdk.core.analytics.domains.ProfilesAnalytics
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.ProfileController
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.ProfileFieldView
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import javax.inject.Inject
import kotterknife.bindView

/**
 * A person's profile: picture, name and the custom fields the tenant shows, with buttons to
 * write to the person or call them.
 */
class ProfileActivity : BaseActivity() {

    @Inject
    lateinit var profilesAnalytics: ProfilesAnalytics

    @Inject
    lateinit var chatAnalytics: LegacyChatAnalytics

    @Inject
    lateinit var miscAnalytics: MiscAnalytics

    /**
     * Holds either a username or a user id as a string, and the QR login falls back to it when no
     * profile item is loaded yet.
     */
    private val usernameOrId by bindExtra<String>(EXTRA_USER_ID)

    private val avatarView: AvatarView by bindView(R.id.profile_avatar)
    private val displayNameView: TextView by bindView(R.id.profile_display_name)
    private val displayNameExtensionView: TextView by bindView(R.id.profile_display_name_extension)
    private val fieldsContainer: ViewGroup by bindView(R.id.profile_field_container)
    private val sendMessageButton: Button by bindView(R.id.profile_send_message_button)
    private val callButton: Button by bindView(R.id.profile_call_button)
    private val editButton: Button by bindView(R.id.profile_edit_button)
    private val qrLoginButton: Button by bindView(R.id.profile_qr_login_button)

    private val profileController by lazy { ProfileController(this) }
    /**
     * Created on first access, once the intent extra can be read, and every later use shares this
     * one holder.
     */
    private val profileData by lazy { profileController.getProfile(usernameOrId) }

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skips the layout and the loading when finish() was already called during super.onCreate.
        if (isFinishing) return
        setContentView(R.layout.profile_activity)

        restarter.own(RestarterUtil.attach(profileData) { updateViews() })
        restarter.own(DataLoader(this) {
            profileController.update(profileData).doOnError {
                // A profile that doesn't exist shows the missing-profile page instead.
                if (it is BeekeeperServiceException && it.isNotFoundError) {
                    MissingProfileActivity.IntentBuilder().startActivity(this)
                    finish()
                }
            }
        })

        sendMessageButton.setOnClickListener {
            ConversationActivity.IntentBuilder(usernameOrId).startActivity(this)
        }
        callButton.setOnClickListener {
            // Does nothing when the loaded profile has no phone number; otherwise the dialer opens
            // with the number filled in, and no call is placed.
            profileData.item?.phoneNumber?.let { phoneNumber ->
                profilesAnalytics.trackCallButtonClicked()
                startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)))
            }
        }
        editButton.setOnClickListener {
            // Opens the editor for the signed-in user; updateViews shows this button only when the
            // profile's userId matches the stored one.
            authenticationManager.user?.let { ProfileEditorActivity.IntentBuilder(it).startActivity(this) }
        }
        // The login QR code of a user one manages, for an admin to sign them in.
        qrLoginButton.setOnClickListener {
            miscAnalytics.trackQrCodeAdminLogin()
            QrOnboardingActivity.IntentBuilder(profileData.item?.userId ?: usernameOrId).startActivity(this)
        }
        updateViews()
    }

    private fun updateViews() {
        val profile = profileData.item
        title = profile?.displayName.orEmpty()
        displayNameView.text = profile?.displayName
        displayNameExtensionView.text = profile?.displayNameExtension
        avatarView.setAvatarUrl(profile?.avatar, glide)
        // The message button shows only for a loaded profile that is not suspended and belongs to
        // someone other than the current user.
        sendMessageButton.setVisible(profile != null && profile.userId != preferences.userId && !profile.isSuspended)
        callButton.setVisible(!profile?.phoneNumber.isNullOrEmpty())
        editButton.setVisible(profile != null && profile.userId == preferences.userId)
        // Comparing with true turns a null profile or a null flag into hidden.
        qrLoginButton.setVisible(profile?.isManagedByMe == true)

        // Drops fields whose value is null or empty, and clears the container before adding, so
        // repeated updates don't stack duplicate views.
        val fields = profile?.customFields.orEmpty().filter { !it.value.isNullOrEmpty() }
        fieldsContainer.removeAllViews()
        fields.forEach { field ->
            fieldsContainer.addView(ProfileFieldView(this).apply { setField(field, false) })
        }
    }

    class IntentBuilder(usernameOrId: String) : ActivityIntentBuilder(ProfileActivity::class.java) {
        init {
            intent.putExtra(EXTRA_USER_ID, usernameOrId)
        }
    }

    companion object {
        private const val EXTRA_USER_ID = "ch.beekeeper.sdk.ui.activities.ProfileActivity.userId"
    }
}
