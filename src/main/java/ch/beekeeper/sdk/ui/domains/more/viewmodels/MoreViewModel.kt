/*
 * Drives the more screen. initialize subscribes to the item stream and starts a fetch of
 * navigation extensions when an update is due. Icon button clicks map each ActionId either to a
 * URL opened through openLink or to a MoreEvent, and extension clicks get their URL from
 * ClickNavigationExtensionUseCase. Screen state changes go through updatePartialViewState as
 * Items, SearchVisible or Dialog parts handed to MoreViewStateReducer, and each subscription is
 * tied to destroyer. Logout is confirmed in a dialog before its event is emitted.
 */
package ch.beekeeper.sdk.ui.domains.more.viewmodels

import android.app.Application

import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.subscribeWithExceptionLogging
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.domains.more.events.MoreEvent
import ch.beekeeper.sdk.ui.domains.more.models.ActionId
import ch.beekeeper.sdk.ui.domains.more.usecases.ClickNavigationExtensionUseCase
import ch.beekeeper.sdk.ui.domains.more.usecases.FetchNavigationExtensionsUseCase
import ch.beekeeper.sdk.ui.domains.more.usecases.GetMoreAdapterItemsUseCase
import ch.beekeeper.sdk.ui.domains.more.usecases.UpdateNavigationExtensionsIfNeededUseCase
import ch.beekeeper.sdk.ui.domains.more.viewstate.MoreViewState
import ch.beekeeper.sdk.ui.domains.more.viewstate.MoreViewStateReducer
import ch.beekeeper.sdk.ui.domains.more.viewstate.PartialMoreViewState
import ch.beekeeper.sdk.ui.domains.more.viewstate.PartialMoreViewState.Dialog
import ch.beekeeper.sdk.ui.domains.more.viewstate.PartialMoreViewState.Items
import ch.beekeeper.sdk.ui.domains.more.viewstate.PartialMoreViewState.SearchVisible
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

import javax.inject.Inject

/**
 * ViewModel of the more screen.
 *
 * Provides its items, opens the links behind its actions and navigation extensions and handles the logout dialog.
 */
class MoreViewModel @Inject constructor(
    application: Application,
    private val featureFlags: FeatureFlags,

    private val getMoreAdapterItemsUseCase: GetMoreAdapterItemsUseCase,
    private val clickNavigationExtensionUseCase: ClickNavigationExtensionUseCase,
    private val updateNavigationExtensionsIfNeededUseCase: UpdateNavigationExtensionsIfNeededUseCase,
    private val fetchNavigationExtensionsUseCase: FetchNavigationExtensionsUseCase,
    private val userPreferences: UserPreferences,
) : BaseActivityViewModel<MoreViewState, PartialMoreViewState>(application), WithDialog {

    /**
     * The getter returns the same reducer object on every access.
     */
    override val viewStateReducer: MoreViewStateReducer
        get() = MoreViewStateReducer

    /**
     * Search visibility is taken from the flag once, when the state is created; a null dialog
     * means no dialog is shown.
     */
    override fun initNewViewState(): MoreViewState = MoreViewState(
        items = Items(emptyList()),
        searchVisible = SearchVisible(featureFlags.isExternalSearchEnabled()),
        dialog = Dialog(null),
    )

    /**
     * Guards initialize so repeated calls do not add duplicate subscriptions to the item and
     * update streams.
     */
    private var initialized = false

    fun initialize() {
        if (initialized) return
        initialized = true

        // Each emission replaces the whole item list in the view state, so extension changes show
        // up without calling initialize again.
        getMoreAdapterItemsUseCase()
            .subscribe(
                { items -> updatePartialViewState(Items(items)) },
                { e -> handleError(e) },
            )
            .ownedBy(destroyer)

        // The fetch starts on any success, whatever value is emitted, and its own subscription is
        // also owned by destroyer. Errors from either step are only logged, never shown to the
        // user.
        updateNavigationExtensionsIfNeededUseCase()
            .subscribe(
                { fetchNavigationExtensionsUseCase().subscribeWithExceptionLogging().ownedBy(destroyer) },
                { logException(it) },
            )
            .ownedBy(destroyer)
    }

    /**
     * MY_COMPANY_ID opens the peer-to-peer onboarding page. LOGOUT only shows a confirmation, and
     * RESTART_ONBOARDING emits an event instead of opening a link.
     */
    fun onIconButtonClicked(actionId: ActionId) {
        when (actionId) {
            ActionId.PROFILE -> openUserProfile()
            ActionId.USER_DIRECTORY -> openUserDirectory()
            ActionId.SETTINGS -> openSettings()
            ActionId.SUPPORT -> openSupport()
            ActionId.INFORMATION -> openInformationPage()
            ActionId.LOGOUT -> showLogoutDialog()
            ActionId.INVITE_USER -> openInviteUser()
            ActionId.MY_COMPANY_ID -> openPeerToPeerOnboardingPage()
            ActionId.RESTART_ONBOARDING -> restartOnboarding()
        }
    }

    private fun openUserProfile() = openLink(UrlRepository.profileUrl(userPreferences.getUserId()))
    private fun openUserDirectory() = openLink(UrlRepository.profilesUrl())
    private fun openSettings() = openLink(UrlRepository.settingsUrl())
    private fun openSupport() = openLink(UrlRepository.supportUrl())
    private fun openInformationPage() = openLink(UrlRepository.informationUrl())
    private fun openInviteUser() = openLink(UrlRepository.inviteUserUrl())
    /**
     * If the tenant's general URL is empty, the method returns without opening anything or
     * reporting it.
     */
    private fun openPeerToPeerOnboardingPage() {
        val urlForInviteViaCompanyId = userPreferences.getTenantConfig()
            .general.url.takeUnlessEmpty()
            ?.toUri()
            ?: return
        openLink(UrlRepository.peerToPeerOnboardingUrl(urlForInviteViaCompanyId))
    }

    /**
     * Reached only through onSearchButtonClicked.
     */
    private fun openSearch() = openLink(UrlRepository.searchUrl())

    /**
     * Only sets dialog state; the actual logout happens in onDialogEvent after confirmation.
     */
    private fun showLogoutDialog() {
        updatePartialViewState(
            Dialog(
                data = AlertDialogConfig(
                    message = StringResLocalizable(R.string.warning_confirm_logout),
                    positiveButtonLabel = StringResLocalizable(R.string.btn_logout),
                    negativeButtonLabel = StringResLocalizable(R.string.btn_cancel),
                ),
            )
        )
    }

    /**
     * Any dialog event closes the dialog first. Only the positive button of an alert dialog logs
     * out; the negative button and other events just close it.
     */
    override fun onDialogEvent(event: WithDialog.DialogEvent) {
        dismissDialog()
        if (event is AlertDialogButtonClicked) {
            if (event.button == AlertDialogButtonClicked.Button.POSITIVE) {
                logout()
            }
        }
    }

    /**
     * The Logout event is emitted for the screen to handle; no logout work is done here.
     */
    private fun logout() {
        emitEvent(MoreEvent.Logout)
    }

    /**
     * Cancelling closes the dialog without logging out.
     */
    override fun onDialogCancelled() {
        dismissDialog()
    }

    private fun dismissDialog() = updatePartialViewState(
        Dialog(
            data = null,
        )
    )

    /**
     * The flag is checked again at click time, so a click is ignored if search was turned off
     * after the state was created.
     */
    fun onSearchButtonClicked() {
        if (featureFlags.isExternalSearchEnabled()) {
            openSearch()
        }
    }

    private fun restartOnboarding() {
        emitEvent(MoreEvent.RestartOnboarding)
    }

    /**
     * Each click starts its own subscription; the use case turns the id into the URL to open, and
     * failures go to handleError.
     */
    fun onNavigationExtensionClicked(navigationExtensionId: String) {
        clickNavigationExtensionUseCase(ClickNavigationExtensionUseCase.Params(navigationExtensionId))
            .subscribe(
                { url -> openLink(url) },
                { e -> handleError(e) },
            )
            .ownedBy(destroyer)
    }
}
