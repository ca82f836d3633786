/*
 * Dagger scope annotation, kept at runtime, that AppComponent uses for its app-wide bindings.
 */
package ch.beekeeper.app.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Retention(AnnotationRetention.RUNTIME)
@Scope
@MustBeDocumented
annotation class AppScope
