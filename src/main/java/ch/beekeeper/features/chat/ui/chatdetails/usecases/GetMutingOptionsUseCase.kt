/*
 * Builds an untitled menu dialog of fixed mute durations. Each entry is labelled through
 * DateIntervalLocalizable and carries a MuteOption holding that duration. The use case takes no
 * input, so every call yields the same six options in the same order.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialChatDetailsViewState
import ch.beekeeper.sdk.ui.dialogs.configs.MenuDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.DateIntervalLocalizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class GetMutingOptionsUseCase @Inject constructor() : UseCase<PartialChatDetailsViewState.Dialog>() {

  override fun buildUseCase(): PartialChatDetailsViewState.Dialog {
    return PartialChatDetailsViewState.Dialog(
        MenuDialogConfig(
            actions = getActions(),
        ),
    )
  }

  /**
   * The action's data type is Unit, so the chosen duration reaches the handler only through
   * MuteOption.time.
   */
  private fun getActions(): List<MenuDialogConfig.Action<MuteOption, Unit>> {
    return MUTE_OPTIONS.map {
      MenuDialogConfig.Action(
          type = MuteOption(time = it),
          label = DateIntervalLocalizable(it),

          )
    }
  }

  data class MuteOption(
    val time: Duration,
  )

  companion object {
    /**
     * The durations run from 1 hour to 365 days, shortest first, and the menu lists them in this
     * order.
     */
    private val MUTE_OPTIONS = listOf(
        1.toDuration(DurationUnit.HOURS),
        12.toDuration(DurationUnit.HOURS),
        24.toDuration(DurationUnit.HOURS),
        7.toDuration(DurationUnit.DAYS),
        14.toDuration(DurationUnit.DAYS),
        365.toDuration(DurationUnit.DAYS),
    )
  }
}
