/*
 * Shows a settings screen with buttons that open notification settings, a password-change dialog
 * and PIN code settings, each icon tinted with the theme's link color. A DataLoader checks whether
 * the cached current user should be refreshed and updates it only if so. Each onResume shows or
 * hides the password and PIN buttons based on the current feature flags, so flag changes take
 * effect on return. The page-view analytics event is recorded only when the activity is not
 * recreated.
 */
package ch.beekeeper.sdk.ui.activities

import android.os.Bundle
import ch.beekeeper.sdk.core.analytics.domains.SettingsAnalytics
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.dialogs.PasswordDialog
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeSettingsActivity
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import javax.inject.Inject
import kotterknife.bindView

class SettingsActivity : BaseActivity() {

    companion object {
        /**
         * Slide-in enter animation paired with transitionOut; this class does not apply it itself.
         */
        val transitionIn = R.anim.slide_in_bottom
    }

    @Inject
    lateinit var settingsAnalytics: SettingsAnalytics

    override val transitionOut = R.anim.slide_out_bottom

    private val notificationSettingsButton by bindView<IconButton>(R.id.notification_settings_button)
    private val changePasswordButton by bindView<IconButton>(R.id.change_password_button)
    private val pinCodeSettingsButton by bindView<IconButton>(R.id.pin_code_settings_button)

    /**
     * Created lazily on first use and registered with destroyer through own.
     */
    private val userController by lazy { destroyer own UserController(context) }
    /**
     * Read once from currentUser and then shared by the loader and the password dialog; it is not
     * re-read afterwards.
     */
    private val userData by lazy { userController.currentUser }

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)

        if (isRecreated.not()) {
            settingsAnalytics.trackSettingsOverviewPageViewed()
        }

        setupOnClickListeners()
        setupUserLoading()
    }

    private fun setupOnClickListeners() {
        notificationSettingsButton.setOnClickListener { showNotificationSettings() }
        changePasswordButton.setOnClickListener { showPasswordChangeDialog() }
        pinCodeSettingsButton.setOnClickListener { showPinCodeSettings() }
    }

    private fun setupUserLoading() {
        restarter own DataLoader(context) {
            // update runs only when shouldUpdate returns true for the cached userData.
            userController.shouldUpdate(userData).onTrue {
                userController.update(userData)
            }
        }
    }

    private fun showNotificationSettings() {
        LinkHandler.handle(context, UrlRepository.notificationSettingsUrl())
    }

    private fun showPasswordChangeDialog() {
        // Clicks are ignored while userData has no item, so the dialog never opens without a user.
        if (userData.hasItem()) {
            PasswordDialog
                .build(baseView!!, userController, credentials)
                .showIfPossible()
        }
    }

    private fun showPinCodeSettings() {
        PinCodeSettingsActivity.IntentBuilder().startActivity(this)
    }

    private fun refreshViews() {
        changePasswordButton.setVisible(featureFlags.canEditPassword())
        pinCodeSettingsButton.setVisible(featureFlags.isPinCodeAuthEnabled())
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluated on every resume, not only in onCreate, so button visibility tracks the
        // feature flags.
        refreshViews()
    }

    override fun applyThemeColors() {
        super.applyThemeColors()

        notificationSettingsButton.setIconColor(colors.link)
        changePasswordButton.setIconColor(colors.link)
        pinCodeSettingsButton.setIconColor(colors.link)
    }

    class IntentBuilder : ActivityIntentBuilder(SettingsActivity::class.java)
}
