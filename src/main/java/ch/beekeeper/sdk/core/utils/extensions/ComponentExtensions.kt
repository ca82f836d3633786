/*
 * Shortcuts that reach the core component from any Context and return its broadcast receiver,
 * service and worker subcomponents. Each call goes through provideCoreComponent, which casts the
 * application context to Application.
 */
package ch.beekeeper.sdk.core.utils.extensions

import android.app.Application
import android.content.Context
import ch.beekeeper.sdk.core.dagger.components.CoreComponent
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.core.dagger.components.subcomponents.CoreBroadcastReceiverSubcomponent
import ch.beekeeper.sdk.core.dagger.components.subcomponents.CoreServiceSubcomponent
import ch.beekeeper.sdk.core.dagger.components.subcomponents.CoreWorkerSubcomponent

/**
 * The process's core graph, built on first use from the application.
 */
fun Context.provideCoreComponent(): CoreComponent =
    CoreComponentProvider.get(applicationContext as Application)

/**
 * Nothing is cached here; each call asks the core component again.
 */
fun Context.provideCoreBroadcastReceiverSubcomponent(): CoreBroadcastReceiverSubcomponent =
    provideCoreComponent().getCoreBroadcastReceiverSubcomponent()

fun provideCoreServiceSubcomponent(context: Context): CoreServiceSubcomponent =
    context.provideCoreComponent().getCoreServiceSubcomponent()

fun provideCoreWorkerSubcomponent(context: Context): CoreWorkerSubcomponent =
    context.provideCoreComponent().getCoreWorkerSubcomponent()
