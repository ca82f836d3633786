/*
 * Keeps web view screen state: context menu entries built from bridge options, an optional file
 * upload setup, and a stream of bridge events. Selecting a menu entry by id emits its stored event
 * to bridgeEvents subscribers.
 */
package ch.beekeeper.sdk.ui.webviews

import android.app.Application
import ch.beekeeper.sdk.ui.viewmodels.BaseDestroyableViewModel
import ch.beekeeper.sdk.ui.webviews.dtos.BridgeEventMessage
import ch.beekeeper.sdk.ui.webviews.dtos.SelectableOption
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class WebViewModel(application: Application): BaseDestroyableViewModel(application) {

    companion object {
        private const val CONTEXT_MENU_ITEM_ID_OFFSET = 1000
    }

    var contextMenuItems: List<ContextMenuItem> = emptyList()
        private set

    var fileUploadConfig: FileUploadConfig? = null

    private val bridgeEventSubject: PublishSubject<BridgeEventMessage> = PublishSubject.create()

    val bridgeEvents: Observable<BridgeEventMessage>
        get() = bridgeEventSubject

    fun updateContextMenu(items: List<SelectableOption>) {
        // Replaces all entries; each id is the offset plus the index, so the third option gets id
        // 1002.
        contextMenuItems = items.mapIndexed { index, item ->
            ContextMenuItem(CONTEXT_MENU_ITEM_ID_OFFSET + index, item)
        }
    }

    /**
     * Returns false and emits nothing when no entry has the given id.
     */
    fun onMenuItemSelected(itemId: Int) =
        contextMenuItems.firstOrNull { item -> item.id == itemId }?.let {
            bridgeEventSubject.onNext(it.item.event)
            true
        } ?: false

    class FileUploadConfig (
        val title: CharSequence?,
        val mimeTypes: List<String>?,
        val multiple: Boolean,
    )

    class ContextMenuItem (val id: Int, val item: SelectableOption)

}
