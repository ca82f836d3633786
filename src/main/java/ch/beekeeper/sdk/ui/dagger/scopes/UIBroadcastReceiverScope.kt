package ch.beekeeper.sdk.ui.dagger.scopes

import javax.inject.Scope

/**
 * ```@UIBroadcastReceiverScope``` scope for dependencies of broadcast-receiver-level components
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class UIBroadcastReceiverScope
