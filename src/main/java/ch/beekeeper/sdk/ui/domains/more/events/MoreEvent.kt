/*
 * Two singleton activity events, Logout and RestartOnboarding, extend this open base event.
 */
package ch.beekeeper.sdk.ui.domains.more.events

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

open class MoreEvent : BaseActivityEvent() {

    object Logout : MoreEvent()
    object RestartOnboarding : MoreEvent()
}
