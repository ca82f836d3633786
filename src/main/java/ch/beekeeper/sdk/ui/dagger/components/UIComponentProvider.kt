package ch.beekeeper.sdk.ui.dagger.components

import android.app.Application
import ch.beekeeper.sdk.core.dagger.ComponentProvider
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider

object UIComponentProvider : ComponentProvider<UIComponent>() {

    /**
     * The component depends on CoreComponent, so that provider is resolved first from the same
     * Application before the UI graph is built.
     */
    override fun initComponent(application: Application): UIComponent {
        return DaggerUIComponent
            .builder()
            .application(application)
            .coreComponent(CoreComponentProvider.get(application))
            .build()
    }

}
