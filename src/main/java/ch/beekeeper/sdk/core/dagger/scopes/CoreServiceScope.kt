package ch.beekeeper.sdk.core.dagger.scopes

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

/**
 * CoreServiceScope is a special internal SDK DI scope for Service that have to be shared with Core
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class CoreServiceScope
