package ch.beekeeper.sdk.ui.domains.legacy_chats.addons.inputoptions

import android.content.Context
import android.widget.FrameLayout
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsAddon
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Replaces the message input while a bot offers input options; the message bar lays itself out
 * again whenever [messageBarUpdates] emits.
 */
internal abstract class InputOptionsView(context: Context) : FrameLayout(context) {

    protected val messageBarUpdatesSubject: PublishSubject<Unit> = PublishSubject.create()
    val messageBarUpdates: Observable<Unit> = messageBarUpdatesSubject

    abstract fun setInputOptionsAddon(addon: InputOptionsAddon)

    open fun start() {}

    open fun stop() {}
}
