package ch.beekeeper.sdk.ui.dagger.scopes

import javax.inject.Scope

/**
 * ```@UIActivityScope``` scope for dependencies of activity-level components
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class UIActivityScope
