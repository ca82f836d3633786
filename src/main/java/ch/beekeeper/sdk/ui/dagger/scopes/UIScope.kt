package ch.beekeeper.sdk.ui.dagger.scopes

import javax.inject.Scope

/**
 * ```@UIScope``` the same instance of scoped dependency will be used for all ```@Inject``` requests
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class UIScope
