package ch.beekeeper.sdk.ui.dagger.scopes

import javax.inject.Scope

/**
 * ```@UIServiceScope``` scope for dependencies of service-level components
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class UIServiceScope
