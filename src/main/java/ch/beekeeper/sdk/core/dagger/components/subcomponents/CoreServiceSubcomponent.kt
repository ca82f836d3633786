/*
 * Dagger subcomponent of CoreComponent that member-injects the two real-time service classes with
 * core bindings plus those in CoreServiceScope.
 */
package ch.beekeeper.sdk.core.dagger.components.subcomponents

import ch.beekeeper.sdk.core.dagger.scopes.CoreServiceScope
import ch.beekeeper.sdk.core.services.realtime.RealTimePresenceService
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateService

import dagger.Subcomponent

@CoreServiceScope
@Subcomponent
interface CoreServiceSubcomponent {
    fun inject(realTimeUpdateService: RealTimeUpdateService)

    fun inject(realTimePresenceService: RealTimePresenceService)
}
