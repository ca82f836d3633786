/*
 * Declares a Dagger scope, retained at runtime; a binding marked with it lives once per matching
 * component.
 */
package ch.beekeeper.features.chat.dagger.scopes

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ChatServiceScope
