/*
 * Leads any context or view to the process-wide UI component, always by way of the application
 * context, and from that component to the activity, fragment, service and broadcast-receiver
 * subcomponents.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.app.Application
import android.content.Context
import android.view.View
import ch.beekeeper.sdk.ui.dagger.components.UIComponent
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIActivitySubcomponent
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIBroadcastReceiverSubcomponent
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIFragmentSubcomponent
import ch.beekeeper.sdk.ui.dagger.components.subcomponents.UIServiceSubcomponent

/**
 * The UI component is held by [UIComponentProvider] for the whole process; any context leads to it
 * through its application.
 */
fun Context.provideUIComponent(): UIComponent =
    UIComponentProvider.get(applicationContext as Application)

/**
 * This function and the Context extension above would both compile to a static
 * provideUIComponent(Context) in one file class, so the JVM name keeps them apart; Java callers
 * use provideUIComponentOf.
 */
@JvmName("provideUIComponentOf")
fun provideUIComponent(context: Context): UIComponent = context.provideUIComponent()

fun View.provideUIComponent(): UIComponent = context.provideUIComponent()

fun Context.provideUIActivitySubcomponent(): UIActivitySubcomponent =
    provideUIComponent().getUiActivitySubcomponent()

/**
 * The JVM name avoids the same clash with the extension above.
 */
@JvmName("provideUIActivitySubcomponentOf")
fun provideUIActivitySubcomponent(context: Context): UIActivitySubcomponent =
    context.provideUIActivitySubcomponent()

fun Context.provideUIFragmentSubcomponent(): UIFragmentSubcomponent =
    provideUIComponent().getUiFragmentSubcomponent()

@JvmName("provideUIFragmentSubcomponentOf")
fun provideUIFragmentSubcomponent(context: Context): UIFragmentSubcomponent =
    context.provideUIFragmentSubcomponent()

fun Context.provideUIServiceSubcomponent(): UIServiceSubcomponent =
    provideUIComponent().getUiServiceSubcomponent()

fun Context.provideUIBroadcastReceiverSubcomponent(): UIBroadcastReceiverSubcomponent =
    provideUIComponent().getUiBroadcastReceiverSubcomponent()
