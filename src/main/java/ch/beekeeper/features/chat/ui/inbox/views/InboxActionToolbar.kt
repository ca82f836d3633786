/*
 * Wraps a bulk-action toolbar for the chat inbox. Setting actions to a new non-null value redraws
 * the menu and enables the toolbar, and setting it to null disables it. The toolbar callback shows
 * each menu item from the matching ToolbarActions flag and turns clicks and disable notices into
 * UserEvent values. Those values go out on userEvents until destroy completes the stream.
 */
package ch.beekeeper.features.chat.ui.inbox.views

import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import ch.beekeeper.features.chat.ui.inbox.models.ToolbarActions
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.BulkActionToolbar

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class InboxActionToolbar(private val activity: AppCompatActivity) : Destroyable {

    /**
     * Assigning a value equal to the current one does nothing, so the menu is not redrawn and the
     * toolbar is not re-enabled. Equality follows ToolbarActions' equals.
     */
    var actions: ToolbarActions? = null
        set(value) {
            if (field != value) {
                field = value
                when (value) {
                    null -> toolbar.disable()
                    else -> {
                        // The field is already assigned at this point, so onDrawMenu reads the new
                        // value and not the old one.
                        toolbar.invalidateMenu()
                        toolbar.enable(activity)
                    }
                }
            }
        }

    /**
     * PublishSubject delivers events only to observers subscribed at that moment, so events sent
     * while nobody listens are lost.
     */
    private val userEventSubject = PublishSubject.create<UserEvent>()
    val userEvents: Observable<UserEvent> get() = userEventSubject

    private val toolbar = BulkActionToolbar(
        R.menu.conversation_bulk_actions,
        object : BulkActionToolbar.Callback {
            override fun onDrawMenu(menu: Menu) {
                // The !! throws if the menu is drawn while actions is null. The setter only
                // invalidates the menu after it stores a non-null value.
                val actions = this@InboxActionToolbar.actions!!
                menu.findItem(R.id.menubtn_mute).isVisible = actions.mute
                menu.findItem(R.id.menubtn_unmute).isVisible = actions.unmute
                menu.findItem(R.id.menubtn_mark_as_read).isVisible = actions.markAsRead
                menu.findItem(R.id.menubtn_mark_as_unread).isVisible = actions.markAsUnread

                menu.findItem(R.id.menubtn_archive).isVisible = actions.archive
                menu.findItem(R.id.menubtn_unarchive).isVisible = actions.unarchive
            }

            override fun onDisable() {
                sendEvent(UserEvent.ToolbarDisabled)
            }

            // Returns true after emitting the matching event for the six known ids. Any other id
            // returns false so the click stays unhandled.
            override fun onActionItemClicked(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.menubtn_archive -> sendEvent(UserEvent.ArchiveClicked)
                    R.id.menubtn_unarchive -> sendEvent(UserEvent.UnarchiveClicked)
                    R.id.menubtn_mute -> sendEvent(UserEvent.MuteClicked)
                    R.id.menubtn_unmute -> sendEvent(UserEvent.UnmuteClicked)
                    R.id.menubtn_mark_as_read -> sendEvent(UserEvent.MarkAsReadClicked)
                    R.id.menubtn_mark_as_unread -> sendEvent(UserEvent.MarkAsUnreadClicked)
                    else -> return false
                }

                return true
            }
        }
    )

    fun setTitle(title: String) {
        toolbar.setTitle(title)
    }

    private fun sendEvent(event: UserEvent) {
        userEventSubject.onNext(event)
    }

    /**
     * Actions are cleared before the subject completes, so anything emitted while disabling still
     * reaches subscribers. After onComplete the subject ignores further onNext calls.
     */
    override fun destroy() {
        actions = null
        userEventSubject.onComplete()
    }

    sealed class UserEvent {
        object ToolbarDisabled : UserEvent()
        object MarkAsReadClicked : UserEvent()
        object MarkAsUnreadClicked : UserEvent()
        object ArchiveClicked : UserEvent()
        object UnarchiveClicked : UserEvent()
        object MuteClicked : UserEvent()
        object UnmuteClicked : UserEvent()
    }
}
