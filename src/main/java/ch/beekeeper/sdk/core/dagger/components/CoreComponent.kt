/*
 * Declares the CoreScope Dagger graph, built from CoreModule with the Application bound at build
 * time, and exposes its objects to code outside the graph. Callers get an instance through the
 * Builder. They then pull objects with the provision methods, member-inject a RealmFileManager, or
 * open one of three subcomponents for broadcast receivers, services and workers. Bindings scoped
 * to CoreScope return one instance per built component. Unscoped bindings, such as the DAOs and
 * the clock, are rebuilt on each request.
 */
package ch.beekeeper.sdk.core.dagger.components

import android.app.Application
import android.content.Context

import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.PendoWrapper
import ch.beekeeper.sdk.core.analytics.domains.LegacyChatAnalytics
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.dagger.components.subcomponents.CoreBroadcastReceiverSubcomponent
import ch.beekeeper.sdk.core.dagger.components.subcomponents.CoreServiceSubcomponent
import ch.beekeeper.sdk.core.dagger.components.subcomponents.CoreWorkerSubcomponent
import ch.beekeeper.sdk.core.dagger.modules.CoreModule
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.database.RealmFileManager
import ch.beekeeper.sdk.core.domains.artifacts.ArtifactRepository
import ch.beekeeper.sdk.core.domains.artifacts.ArtifactServiceProvider
import ch.beekeeper.sdk.core.domains.config.ConfigDAO
import ch.beekeeper.sdk.core.domains.config.ConfigRepository
import ch.beekeeper.sdk.core.domains.files.FileDAO
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionDAO
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionServiceProvider
import ch.beekeeper.sdk.core.domains.notifications.NotificationDAO
import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository
import ch.beekeeper.sdk.core.domains.notifications.NotificationServiceProvider
import ch.beekeeper.sdk.core.domains.profiles.ProfileDAO
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider
import ch.beekeeper.sdk.core.domains.status.StatusRepository
import ch.beekeeper.sdk.core.domains.streams.PromptServiceProvider
import ch.beekeeper.sdk.core.domains.streams.StreamRepository
import ch.beekeeper.sdk.core.domains.streams.comments.CommentRepository
import ch.beekeeper.sdk.core.domains.streams.posts.PostDAO
import ch.beekeeper.sdk.core.domains.streams.posts.PostServiceProvider
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftDAO
import ch.beekeeper.sdk.core.domains.videos.VideoRepository
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.CacheFileManager
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.LanguageUtils
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.core.utils.workers.WorkUtil

import dagger.BindsInstance
import dagger.Component

/**
 * CoreScope ties each CoreScope binding to one instance per built component, for example Context,
 * Retrofit and Analytics in CoreModule and the BeekeeperConfig class.
 */
@CoreScope
@Component(modules = [CoreModule::class])
interface CoreComponent {
    /**
     * Dagger's generated builder throws at build time if application was never called, because the
     * bound Application has no default.
     */
    @Component.Builder
    interface Builder {
        /**
         * The bound Application feeds provideContext, provideAnalytics and every other binding
         * that asks for Application.
         */
        fun application(@BindsInstance application: Application): Builder
        fun build(): CoreComponent
    }

    /**
     * Fills the injectable members of a RealmFileManager created elsewhere instead of constructing
     * one, so the caller must already hold the instance.
     */
    fun inject(realmFileManager: RealmFileManager)

    /**
     * Each subcomponent getter returns a new subcomponent instance that inherits every binding of
     * this component, so bindings in the child's own scope live only as long as that instance.
     */
    fun getCoreBroadcastReceiverSubcomponent(): CoreBroadcastReceiverSubcomponent

    fun getCoreServiceSubcomponent(): CoreServiceSubcomponent

    fun getCoreWorkerSubcomponent(): CoreWorkerSubcomponent

    /**
     * ConfigDAO and the other DAO getters here are unscoped in CoreModule, so each call constructs
     * a fresh DAO implementation.
     */
    fun configDAO(): ConfigDAO

    fun fileDAO(): FileDAO

    fun navigationExtensionDAO(): NavigationExtensionDAO

    fun notificationDAO(): NotificationDAO

    fun postDAO(): PostDAO

    fun postDraftDAO(): PostDraftDAO

    fun profileDAO(): ProfileDAO

    fun apiManager(): APIManager

    fun configRepository(): ConfigRepository

    /**
     * Returns the bound Application itself, cast to Context by provideContext.
     */
    fun context(): Context

    fun profileRepository(): ProfileRepository

    fun profileServiceProvider(): ProfileServiceProvider

    fun postServiceProvider(): PostServiceProvider

    fun fileDownloadUtils(): FileDownloadUtils

    fun fileRepository(): FileRepository

    fun artifactRepository(): ArtifactRepository

    fun streamRepository(): StreamRepository

    fun beekeeperClient(): BeekeeperClient

    fun artifactServiceProvider(): ArtifactServiceProvider

    fun connectivityService(): ConnectivityService

    fun notificationServiceProvider(): NotificationServiceProvider

    fun promptServiceProvider(): PromptServiceProvider

    fun notificationRepository(): NotificationRepository

    fun commentRepository(): CommentRepository

    /**
     * Returns the DefaultClock object on every call, even though the binding is unscoped.
     */
    fun clock(): Clock

    fun appPreferences(): AppPreferences

    fun userPreferences(): UserPreferences

    /**
     * There is one BeekeeperConfig per component, so a change to isDebug or customAppTenantUrl is
     * seen by every holder from the same component.
     */
    fun beekeeperConfig(): BeekeeperConfig

    fun authenticationErrorManager(): AuthenticationErrorManager

    fun beekeeperCredentials(): BeekeeperCredentials

    fun navigationExtensionServiceProvider(): NavigationExtensionServiceProvider

    fun navigationExtensionRepository(): NavigationExtensionRepository

    fun appLifecycleObserver(): AppLifecycleObserver

    fun pendoWrapper(): PendoWrapper

    fun fileUtils(): FileUtils

    /**
     * The first call builds the Mixpanel tracker and loads Itly. Later calls on the same component
     * return that same Analytics instance.
     */
    fun analytics(): Analytics

    fun legacyChatAnalytics(): LegacyChatAnalytics

    fun statusRepository(): StatusRepository

    fun workUtil(): WorkUtil

    fun videoRepository(): VideoRepository

    fun featureFlags(): FeatureFlags

    fun schedulerProvider(): SchedulerProvider

    fun cacheFileManager(): CacheFileManager

    fun languageUtils(): LanguageUtils
}
