/*
 * Shows an input-options addon as a header above a vertical list of its options, and turns a
 * tapped option into actions pushed to the shared actions subject. Setting an addon fills the
 * header and the list, then signals that the message bar should lay out again.
 */
package ch.beekeeper.sdk.ui.domains.legacy_chats.addons.inputoptions

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.InputOptionsAddon
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.addons.actions.Action
import io.reactivex.subjects.PublishSubject

/**
 * The addon's prompt above its options; tapping an option sends the option's actions.
 */
internal class SelectInputOptionsView(
    context: Context,
    private val actions: PublishSubject<Action>
) : InputOptionsView(context) {

    private val headerView = InputOptionsHeaderView(context)
    /**
     * Actions without a value are dropped by mapNotNull, and the rest are emitted one by one in
     * the option's order.
     */
    private val adapter = InputOptionsSelectAdapter(context) { option ->
        option.actions.mapNotNull { it.action }.forEach(actions::onNext)
    }

    init {
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SelectInputOptionsView.adapter
        }
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(headerView)
            addView(list, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        })
    }

    override fun setInputOptionsAddon(addon: InputOptionsAddon) {
        headerView.setPromptText(addon.prompt)
        headerView.setPromptIcon(addon.icon)
        adapter.setOptions(addon.options.toList())
        // Emitted last, after the header and list hold the new content, so a relayout measures the
        // new prompt and options.
        messageBarUpdatesSubject.onNext(Unit)
    }
}
