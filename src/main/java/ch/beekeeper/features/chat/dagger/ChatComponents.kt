/*
 * Top-level functions that take the context as a parameter and delegate to the matching extension,
 * so both forms go through the same application-level lookup. There is no service subcomponent
 * function here, and the activity one requires an Activity.
 */
package ch.beekeeper.features.chat.dagger

import android.app.Activity
import android.content.Context
import ch.beekeeper.features.chat.dagger.components.ChatComponent
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatActivitySubcomponent
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatFragmentSubcomponent

/**
 * The same accessors as in ChatComponentExtensions.kt, taking the context as an argument.
 */
fun provideChatComponent(context: Context): ChatComponent = context.provideChatComponent()

fun provideChatFragmentSubcomponent(context: Context): ChatFragmentSubcomponent =
    context.provideChatFragmentSubcomponent()

fun provideChatActivitySubcomponent(activity: Activity): ChatActivitySubcomponent =
    activity.provideChatActivitySubcomponent()
