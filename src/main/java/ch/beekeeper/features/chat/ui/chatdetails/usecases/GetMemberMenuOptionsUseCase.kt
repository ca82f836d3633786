/*
 * Builds the menu dialog for one group chat member, titled with the profile's name. Which actions
 * appear depends on whether the profile is disabled, on the member's permission flags, on the
 * chat-creation feature flag and on whether the member is the current user. Every action carries
 * the member's user id as its payload, and an ActionType tells the handler which command was
 * picked.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialChatDetailsViewState
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.dialogs.configs.MenuDialogConfig
import ch.beekeeper.sdk.ui.domains.profiles.getLocalizableName
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import javax.inject.Inject

internal class GetMemberMenuOptionsUseCase @Inject constructor(
  private val featureFlags: FeatureFlags,
) : ParamsUseCase<GetMemberMenuOptionsUseCase.Params, PartialChatDetailsViewState.Dialog>() {

  override fun buildUseCase(params: Params): PartialChatDetailsViewState.Dialog {
    val config = MenuDialogConfig(
        title = params.profile.getLocalizableName(),
        actions = getActions(params.member, params.currentUserId, !params.profile.isDisabled),
    )
    return PartialChatDetailsViewState.Dialog(config)
  }

  private fun getActions(
    member: GroupChatMemberRealmModel,
    currentUserId: String,
    isActive: Boolean,
  ): List<MenuDialogConfig.Action<ActionType, String>> = buildList {
    if (isActive) {
      add(MenuDialogConfig.Action(member.userId, StringResLocalizable(R.string.btn_show_profile), ActionType.SHOW_PROFILE))
    }
    if (isActive && featureFlags.isChatCreationEnabled() && member.userId != currentUserId) {
      add(MenuDialogConfig.Action(member.userId, StringResLocalizable(R.string.btn_send_message), ActionType.SEND_MESSAGE))
    }
    if (isActive && member.canGrantAdmin) {
      add(MenuDialogConfig.Action(member.userId, StringResLocalizable(R.string.btn_make_admin), ActionType.GRANT_ADMIN))
    }
    // Unlike granting, revoking admin does not require an active profile.
    if (member.canRevokeAdmin) {
      add(MenuDialogConfig.Action(member.userId, StringResLocalizable(R.string.btn_unmake_admin), ActionType.REVOKE_ADMIN))
    }
    if (member.canRemove && member.userId != currentUserId) {
      add(MenuDialogConfig.Action(member.userId, StringResLocalizable(R.string.btn_remove_from_chat), ActionType.REMOVE))
    }
  }

  data class Params(
    val member: GroupChatMemberRealmModel,
    val profile: SimpleProfileRealmModel,
    val currentUserId: String,
  )

  /**
   * Each action carries its ActionType, so the handler can tell which command was picked.
   */
  enum class ActionType {
    SHOW_PROFILE,
    SEND_MESSAGE,
    GRANT_ADMIN,
    REVOKE_ADMIN,
    REMOVE
  }
}
