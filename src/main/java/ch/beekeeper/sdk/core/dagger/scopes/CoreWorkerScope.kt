package ch.beekeeper.sdk.core.dagger.scopes

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

/**
 * CoreWorkerScope is a special internal SDK DI scope for Worker that have to be shared with Core
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class CoreWorkerScope
