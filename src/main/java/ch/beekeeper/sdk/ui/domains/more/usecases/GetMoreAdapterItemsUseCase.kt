/*
 * Builds the ordered list of items for the more screen from the current user, the feature flags
 * and the stored navigation extensions. buildUseCase reads the current user once, then follows the
 * navigation extensions stream, so each new extension list rebuilds the whole item list with that
 * same user. The list is built on the computation scheduler and delivered on the main thread.
 * buildList fixes the order: the account section and its buttons, then the extension entries, then
 * the general section, with logout last; the add helpers wrap each entry in its MoreItem type.
 */
package ch.beekeeper.sdk.ui.domains.more.usecases

import android.net.Uri

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import ch.beekeeper.sdk.core.domains.config.ConfigRepository
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository
import ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.toOptional
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.more.models.ActionId
import ch.beekeeper.sdk.ui.domains.more.models.MoreItem
import ch.beekeeper.sdk.ui.domains.more.models.MoreItem.IconButton
import ch.beekeeper.sdk.ui.domains.more.models.MoreItem.NavigationExtension
import ch.beekeeper.sdk.ui.domains.more.models.MoreItem.SectionHeader
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase

import io.reactivex.Observable

import javax.inject.Inject

class GetMoreAdapterItemsUseCase @Inject constructor(
    private val featureFlags: FeatureFlags,

    private val configRepository: ConfigRepository,
    private val navigationExtensionRepository: NavigationExtensionRepository,

    private val schedulerProvider: SchedulerProvider,
) : UseCase<Observable<List<MoreItem>>>() {

    override fun buildUseCase(): Observable<List<MoreItem>> {
        // The user is wrapped in an optional so the chain continues even without a user; buildList
        // then gets null and leaves out the buttons that depend on the user.
        return configRepository.getCurrentUser()
            .toOptional()
            .observeOn(schedulerProvider.computation())
            .flatMapObservable { userOptional ->
                navigationExtensionRepository.getObservableNavigationExtensions()
                    .map { navigationExtensions ->
                        buildList(user = userOptional.value, navigationExtensions = navigationExtensions)
                    }
            }
            .observeOn(schedulerProvider.mainThread())
    }

    /**
     * Feature flags are read again on every call, so each extension emission uses their current
     * values. Example: no user, all three flags off, and two supported extensions [section, url]
     * give nine items: Account header, user directory, settings, extension header, extension link,
     * General header, support, information, logout.
     */
    private fun buildList(user: UserRealmModel?, navigationExtensions: List<NavigationExtensionRealmModel>): List<MoreItem> =
        buildList {
            addSection(R.string.section_title_account)
            // The profile entry appears only when a user exists and has an avatar, and it shows
            // that avatar URI instead of a drawable icon.
            user?.avatar?.let { avatar ->
                addIconButton(
                    actionId = ActionId.PROFILE,
                    text = R.string.title_user_profile,
                    avatarUrl = avatar.toUri(),
                )
            }
            addIconButton(
                actionId = ActionId.USER_DIRECTORY,
                text = R.string.title_user_directory,
                iconRes = R.drawable.ic_user_directory_on_more,
            )

            // Invite needs both the flag and a global admin, so it is left out whenever there is
            // no user.
            if (featureFlags.shouldShowInviteUserInMoreTab() && user != null && user.isGlobalAdmin) {
                addIconButton(
                    actionId = ActionId.INVITE_USER,
                    text = R.string.title_invite_user,
                    iconRes = R.drawable.ic_add_user,
                )
            }

            if (featureFlags.shouldShowCompanyIdButtonInMoreTab()) {
                addIconButton(
                    actionId = ActionId.MY_COMPANY_ID,
                    text = R.string.title_invite_via_company_id,
                    iconRes = R.drawable.ic_qr_code,
                )
            }

            addIconButton(ActionId.SETTINGS, text = R.string.title_settings, iconRes = R.drawable.ic_settings_on_more)

            // Unsupported extensions are skipped. isSection is tested first, so an extension
            // flagged as both becomes a header, and one that is neither adds nothing.
            navigationExtensions
                .filter { it.isSupported }
                .forEach { navigationExtension ->
                    when {
                        navigationExtension.isSection -> addSection(navigationExtension.title)
                        navigationExtension.isUrl -> addNavigationExtension(navigationExtension)
                    }
                }

            addSection(R.string.section_title_general)
            addIconButton(ActionId.SUPPORT, text = R.string.title_help_and_support, iconRes = R.drawable.ic_help_on_more)
            addIconButton(ActionId.INFORMATION, text = R.string.btn_information, iconRes = R.drawable.ic_info_on_more)

            if (featureFlags.isOnboardingRestartEnabled()) {
                addIconButton(
                    actionId = ActionId.RESTART_ONBOARDING,
                    text = R.string.title_restart_onboarding,
                    iconRes = R.drawable.ic_restart,
                )
            }

            // Logout is always the final item, whatever flags or extensions are present.
            addIconButton(ActionId.LOGOUT, R.string.btn_logout, iconRes = R.drawable.ic_logout)
        }

    private fun MutableList<MoreItem>.addSection(@StringRes title: Int) {
        add(SectionHeader(title = StringResLocalizable(title)))
    }

    /**
     * Extension titles come as plain strings, unlike the resource ids used for the fixed sections.
     */
    private fun MutableList<MoreItem>.addSection(title: String) {
        add(SectionHeader(title = title.toLocalizable()))
    }

    /**
     * Every call in buildList keeps the default of one divider. Only the profile entry passes
     * avatarUrl; the others pass iconRes.
     */
    private fun MutableList<MoreItem>.addIconButton(
        actionId: ActionId,
        @StringRes text: Int,
        @DrawableRes iconRes: Int? = null,
        avatarUrl: Uri? = null,
        dividers: Int = 1,
    ) {
        add(
            IconButton(
                actionId = actionId,
                title = StringResLocalizable(text),
                iconRes = iconRes,
                avatarUrl = avatarUrl,
                dividers = dividers,
            )
        )
    }

    /**
     * Maps a URL-type extension to an item that keeps its id, title and file and turns its icon
     * string into a Uri.
     */
    private fun MutableList<MoreItem>.addNavigationExtension(navigationExtension: NavigationExtensionRealmModel) {
        add(
            NavigationExtension(
                id = navigationExtension.id,
                title = navigationExtension.title.toLocalizable(),
                icon = navigationExtension.icon!!.toUri(),
                file = navigationExtension.file,
            )
        )
    }
}
