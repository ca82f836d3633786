/*
 * Makes one shared provider whose first get call builds the Dagger CoreComponent with the given
 * Application bound in.
 */
package ch.beekeeper.sdk.core.dagger.components

import android.app.Application

import ch.beekeeper.sdk.core.dagger.ComponentProvider

object CoreComponentProvider : ComponentProvider<CoreComponent>() {
    override fun initComponent(application: Application): CoreComponent =
        DaggerCoreComponent
            .builder()
            .application(application)
            .build()
}
