package ch.beekeeper.sdk.ui.dagger.scopes

import javax.inject.Scope

/**
 * ```@UIFragmentScope``` scope for dependencies of fragment-level components
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class UIFragmentScope
