/*
 * Extension functions that reach the chat dependency-injection component from any Context. The
 * component is looked up through ChatComponentProvider with the application context, so every
 * receiver of one application gets it through the same lookup; the cast throws if that context is
 * not an Application. Each subcomponent getter fetches the component first.
 */
package ch.beekeeper.features.chat.dagger

import android.app.Activity
import android.app.Application
import android.content.Context
import ch.beekeeper.features.chat.dagger.components.ChatComponent
import ch.beekeeper.features.chat.dagger.components.ChatComponentProvider
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatActivitySubcomponent
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatFragmentSubcomponent
import ch.beekeeper.features.chat.dagger.components.subcomponents.ChatServiceSubcomponent

/**
 * The chat component of the application this context belongs to.
 */
fun Context.provideChatComponent(): ChatComponent =
    ChatComponentProvider.get(applicationContext as Application)

fun Context.provideChatServiceSubcomponent(): ChatServiceSubcomponent =
    provideChatComponent().getChatServiceSubcomponent()

fun Context.provideChatFragmentSubcomponent(): ChatFragmentSubcomponent =
    provideChatComponent().getChatFragmentSubcomponent()

/**
 * Offered only on Activity receivers, unlike the service and fragment getters.
 */
fun Activity.provideChatActivitySubcomponent(): ChatActivitySubcomponent =
    provideChatComponent().getChatActivitySubcomponent()
