/*
 * Supplies the UI layer's shared helpers through Dagger, most of them built from the injected
 * application `Context`. Methods marked `@UIScope` give one instance per scoped component;
 * `provideAudioPlayer` and `providePushNotificationPublisher` have no scope, so each injection
 * point gets a new object. `provideViewModelProviderFactory` takes the class-to-provider map that
 * `UIViewModelModule` fills through `@IntoMap`. That ties the two modules together: a view model
 * is only available to the factory if it has an entry there.
 */
package ch.beekeeper.sdk.ui.dagger.modules

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.dagger.UIViewModelProviderFactory
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import ch.beekeeper.sdk.ui.pincode.AppLockStorage
import ch.beekeeper.sdk.ui.pincode.AppLockStorageImpl
import ch.beekeeper.sdk.ui.pincode.DeviceBiometrics
import ch.beekeeper.sdk.ui.pincode.DeviceBiometricsImpl
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationPublisher
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayerImpl
import ch.beekeeper.sdk.ui.utils.bottomnavigation.HomeTabProvider
import ch.beekeeper.sdk.ui.utils.device.DeviceUtils
import ch.beekeeper.sdk.ui.utils.device.DeviceUtilsImpl
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtilsImpl
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import kotlin.jvm.JvmStatic

@Module
internal object UIModule {

    @Provides
    @UIScope
    @JvmStatic
    fun provideDeviceBiometrics(context: Context): DeviceBiometrics = DeviceBiometricsImpl(context)

    @Provides
    @UIScope
    @JvmStatic
    fun provideAppLockStorage(context: Context): AppLockStorage = AppLockStorageImpl(context)

    @Provides
    @UIScope
    @JvmStatic
    fun provideDeviceUtils(context: Context): DeviceUtils = DeviceUtilsImpl(context)

    @Provides
    @UIScope
    @JvmStatic
    fun provideResourceUtils(context: Context): ResourceUtils = ResourceUtilsImpl(context)

    @Provides
    @JvmStatic
    fun provideAudioPlayer(context: Context): AudioPlayer = AudioPlayerImpl(context)

    @Provides
    @UIScope
    @JvmStatic
    fun provideHomeTabProvider(featureFlags: FeatureFlags) = HomeTabProvider(featureFlags)

    @Provides
    @JvmStatic
    fun providePushNotificationPublisher(
        context: Context,
        credentials: BeekeeperCredentials,
        beekeeperColors: BeekeeperColors
    ): PushNotificationPublisher {
        // The constructor takes colors before credentials, which is the reverse of this method's
        // parameter order, so keep that order if either signature changes.
        return PushNotificationPublisher(context, beekeeperColors, credentials)
    }

    @Provides
    @UIScope
    @JvmStatic
    fun provideViewModelProviderFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): ViewModelProvider.Factory = UIViewModelProviderFactory(creators)
}
