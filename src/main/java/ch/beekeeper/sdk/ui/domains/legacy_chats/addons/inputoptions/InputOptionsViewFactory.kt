package ch.beekeeper.sdk.ui.domains.legacy_chats.addons.inputoptions

import android.content.Context
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.Action
import io.reactivex.subjects.PublishSubject

internal object InputOptionsViewFactory {

    /**
     * Every input type offers its options as a list to pick from; the picked option's actions go
     * to [actions].
     */
    fun createView(context: Context, actions: PublishSubject<Action>, inputType: String): InputOptionsView =
        SelectInputOptionsView(context, actions)
}
