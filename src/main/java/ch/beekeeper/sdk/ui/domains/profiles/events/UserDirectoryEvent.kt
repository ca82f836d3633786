/*
 * Events the user directory screen can raise: set a new search query, or reset the search.
 */
package ch.beekeeper.sdk.ui.domains.profiles.events

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

open class UserDirectoryEvent : BaseActivityEvent() {

    data class SetSearchQuery(val query: String) : UserDirectoryEvent()
    object ResetSearch : UserDirectoryEvent()
}
