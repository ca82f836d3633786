/*
 * Builds the chat component for an Application, taking its UIComponent dependency from
 * UIComponentProvider.
 */
package ch.beekeeper.features.chat.dagger.components

import android.app.Application
import ch.beekeeper.sdk.core.dagger.ComponentProvider
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider

object ChatComponentProvider : ComponentProvider<ChatComponent>() {

    override fun initComponent(application: Application): ChatComponent {
        // DaggerChatComponent is generated from ChatComponent, and both builder setters must run
        // before build.
        return DaggerChatComponent
            .builder()
            .application(application)
            .uiComponent(UIComponentProvider.get(application))
            .build()
    }

}
