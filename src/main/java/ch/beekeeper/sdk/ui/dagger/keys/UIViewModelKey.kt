package ch.beekeeper.sdk.ui.dagger.keys

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.reflect.KClass

/**
 * ```@UIViewModelKey``` map key for the view model bindings in
 * [ch.beekeeper.sdk.ui.dagger.modules.UIViewModelModule]
 */
@MapKey
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class UIViewModelKey(val value: KClass<out ViewModel>)
