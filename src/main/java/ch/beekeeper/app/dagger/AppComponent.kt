/*
 * Dagger component for the app-wide @AppScope graph. It builds on the bindings that UIComponent
 * and ChatComponent expose, binds the Application directly, and injects BeekeeperApplication. The
 * builder must receive both dependency components and the Application before build() is called.
 */
package ch.beekeeper.app.dagger

import android.app.Application
import ch.beekeeper.app.BeekeeperApplication
import ch.beekeeper.features.chat.dagger.components.ChatComponent
import ch.beekeeper.sdk.ui.dagger.components.UIComponent
import dagger.BindsInstance
import dagger.Component

@AppScope
@Component(
    dependencies = [
        UIComponent::class,
        ChatComponent::class
    ]
)
interface AppComponent {

    @Component.Builder
    interface Builder {
        fun build(): AppComponent

        @BindsInstance
        fun application(application: Application): Builder

        fun uiComponent(uiComponent: UIComponent): Builder

        fun chatComponent(chatComponent: ChatComponent): Builder
    }

    fun inject(application: BeekeeperApplication)
}
