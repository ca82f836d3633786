/*
 * Supplies the concrete objects behind the core Dagger graph: the application Context, file
 * helpers, analytics, the authenticated Retrofit client and the TokenManager built on it, a clock,
 * and Realm-backed DAOs. Providers marked CoreScope run once per component, and their results are
 * reused. The DAO and clock providers are unscoped and run on every injection. Analytics setup
 * happens inside provideAnalytics. It creates the Mixpanel tracker, loads Itly with a plugin
 * around that tracker, and only then returns the Analytics wrapper.
 */
package ch.beekeeper.sdk.core.dagger.modules

import android.app.Application
import android.content.Context

import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.BkprMixpanelPlugin
import ch.beekeeper.sdk.core.analytics.CustomItlyLogger
import ch.beekeeper.sdk.core.analytics.MixpanelTracker
import ch.beekeeper.sdk.core.analytics.Tracker
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.client.v2.TokenManager
import ch.beekeeper.sdk.core.client.v2.TokenManagerImpl
import ch.beekeeper.sdk.core.client.v2.interceptors.APIAuthenticationInterceptor
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.domains.config.ConfigDAO
import ch.beekeeper.sdk.core.domains.config.ConfigDAOImpl
import ch.beekeeper.sdk.core.domains.files.FileDAO
import ch.beekeeper.sdk.core.domains.files.FileDAOImpl
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionDAO
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionDAOImpl
import ch.beekeeper.sdk.core.domains.notifications.NotificationDAO
import ch.beekeeper.sdk.core.domains.notifications.NotificationDAOImpl
import ch.beekeeper.sdk.core.domains.profiles.ProfileDAO
import ch.beekeeper.sdk.core.domains.profiles.ProfileDAOImpl
import ch.beekeeper.sdk.core.domains.status.StatusDAO
import ch.beekeeper.sdk.core.domains.status.StatusDAOImpl
import ch.beekeeper.sdk.core.domains.streams.StreamDAO
import ch.beekeeper.sdk.core.domains.streams.StreamDAOImpl
import ch.beekeeper.sdk.core.domains.streams.comments.CommentDAO
import ch.beekeeper.sdk.core.domains.streams.comments.CommentDAOImpl
import ch.beekeeper.sdk.core.domains.streams.posts.PostDAO
import ch.beekeeper.sdk.core.domains.streams.posts.PostDAOImpl
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftDAO
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftDAOImpl
import ch.beekeeper.sdk.core.domains.videos.VideoDAO
import ch.beekeeper.sdk.core.domains.videos.VideoDAOImpl
import ch.beekeeper.sdk.core.network.NetworkClientBuilder
import ch.beekeeper.sdk.core.utils.AppUtil
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtilsImpl
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.core.utils.file.FileUtilsImpl
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import ch.beekeeper.sdk.core.utils.rx.AppSchedulerProvider
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import dagger.Module
import dagger.Provides

import io.sentry.android.okhttp.SentryOkHttpInterceptor

import kotlin.jvm.JvmStatic

import ly.iterative.itly.DestinationsOptions
import ly.iterative.itly.Environment
import ly.iterative.itly.Itly
import ly.iterative.itly.Options
import ly.iterative.itly.ValidationOptions

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object CoreModule {

    /**
     * The Context binding is the Application itself, so anything injecting Context gets an
     * application-lifetime context, never an activity.
     */
    @CoreScope
    @Provides
    @JvmStatic
    fun provideContext(application: Application) = application as Context

    @CoreScope
    @Provides
    @JvmStatic
    fun provideFileUtils(context: Context): FileUtils = FileUtilsImpl(context)

    /**
     * Receives the scoped FileUtils from provideFileUtils, so downloads and every other FileUtils
     * user in this component share one FileUtilsImpl.
     */
    @CoreScope
    @Provides
    @JvmStatic
    fun provideFileDownloadUtils(
        context: Context,
        credentials: BeekeeperCredentials,
        fileUtils: FileUtils,
    ): FileDownloadUtils = FileDownloadUtilsImpl(context, credentials, fileUtils)

    /**
     * This provider is scoped to CoreScope, so within one component the tracker is created and
     * Itly.load runs at most once, on the first request for Analytics.
     */
    @CoreScope
    @Provides
    @JvmStatic
    fun provideAnalytics(application: Application): Analytics {
        // The tracker is created with the application and the token that getMixpanelToken picks
        // from the AppUtil.isDebugApp result.
        val tracker = MixpanelTracker(application, getMixpanelToken(AppUtil.isDebugApp(application)))
        // Itly is loaded before Analytics is returned, and its BkprMixpanelPlugin wraps this same
        // tracker. As a result, Itly events and direct Analytics calls reach one Mixpanel tracker.
        initItly(application, tracker)
        return Analytics(tracker)
    }

    @CoreScope
    @Provides
    @JvmStatic
    fun provideSchedulerProvider(): SchedulerProvider = AppSchedulerProvider()

    @CoreScope
    @Provides
    @JvmStatic
    fun provideRetrofit(apiAuthenticationInterceptor: APIAuthenticationInterceptor): Retrofit {
        // Every call through this Retrofit passes through the APIAuthenticationInterceptor and
        // Sentry's OkHttp interceptor, which are added in that order.
        val client = NetworkClientBuilder()
            .addInterceptor(apiAuthenticationInterceptor)
            .addInterceptor(SentryOkHttpInterceptor())
            .build()

        // The base URL is read once here and stays fixed for this scoped Retrofit. Retrofit
        // rejects it unless its path ends with a slash. Bodies are converted with the shared
        // GsonUtil.gson instance.
        return Retrofit.Builder()
            .baseUrl(BeekeeperUrls.getApiBaseUrl().toString())
            .addConverterFactory(GsonConverterFactory.create(GsonUtil.gson))
            .client(client)
            .build()
    }

    /**
     * The TokenManager is built on the scoped Retrofit, so token calls use the same base URL, Gson
     * and interceptors as other API calls.
     */
    @CoreScope
    @Provides
    @JvmStatic
    fun provideTokenManager(retrofit: Retrofit): TokenManager = TokenManagerImpl(retrofit)

    /**
     * This provider is unscoped, yet each injection still gets the single DefaultClock object.
     */
    @Provides
    @JvmStatic
    fun provideClock(): Clock = Clock.DefaultClock

    /**
     * This provider and each DAO provider below are unscoped. Every injection creates a new
     * implementation around the injected RealmFactory and RealmTransactionHandler.
     */
    @Provides
    @JvmStatic
    fun provideConfigDAO(
        realmFactory: RealmFactory,
        realmTransactionHandler: RealmTransactionHandler,
    ): ConfigDAO = ConfigDAOImpl(realmFactory, realmTransactionHandler)

    @Provides
    @JvmStatic
    fun provideFileDAO(
        realmFactory: RealmFactory,
        realmTransactionHandler: RealmTransactionHandler,
    ): FileDAO = FileDAOImpl(realmFactory, realmTransactionHandler)

    @Provides
    @JvmStatic
    fun provideNavigationExtensionDAO(
        realmFactory: RealmFactory,
        realmTransactionHandler: RealmTransactionHandler,
    ): NavigationExtensionDAO = NavigationExtensionDAOImpl(realmFactory, realmTransactionHandler)

    @Provides
    @JvmStatic
    fun provideNotificationDAO(
        realmFactory: RealmFactory,
        realmTransactionHandler: RealmTransactionHandler,
    ): NotificationDAO = NotificationDAOImpl(realmFactory, realmTransactionHandler)

    @Provides
    @JvmStatic
    fun providePostDAO(
        realmFactory: RealmFactory,
        realmTransactionHandler: RealmTransactionHandler,
    ): PostDAO = PostDAOImpl(realmFactory, realmTransactionHandler)

    @Provides
    @JvmStatic
    fun provideDraftPostDAO(
        realmFactory: RealmFactory,
        realmTransactionHandler: RealmTransactionHandler,
    ): PostDraftDAO = PostDraftDAOImpl(realmFactory, realmTransactionHandler)

    @Provides
    @JvmStatic
    fun provideProfileDAO(
        realmFactory: RealmFactory,
        realmTransactionHandler: RealmTransactionHandler,
    ): ProfileDAO = ProfileDAOImpl(realmFactory, realmTransactionHandler)

    /**
     * StreamDAO and the comment, video and status DAOs below have no getter on CoreComponent. They
     * reach only bindings inside this graph and its subcomponents.
     */
    @Provides
    @JvmStatic
    fun provideStreamDAO(
        realmFactory: RealmFactory,
        realmTransactionHandler: RealmTransactionHandler,
    ): StreamDAO = StreamDAOImpl(realmFactory, realmTransactionHandler)

    @Provides
    @JvmStatic
    fun provideCommentDAO(
        realmFactory: RealmFactory,
        realmTransactionHandler: RealmTransactionHandler,
    ): CommentDAO = CommentDAOImpl(realmFactory, realmTransactionHandler)

    @Provides
    @JvmStatic
    fun provideVideoDAO(
        realmFactory: RealmFactory,
        realmTransactionHandler: RealmTransactionHandler,
    ): VideoDAO = VideoDAOImpl(realmFactory, realmTransactionHandler)

    @Provides
    @JvmStatic
    fun provideStatusDAO(
        realmFactory: RealmFactory,
        realmTransactionHandler: RealmTransactionHandler,
    ): StatusDAO = StatusDAOImpl(realmFactory, realmTransactionHandler)

    /**
     * Debug builds get environment DEVELOPMENT, with validation on and errors raised for invalid
     * events. Release builds get PRODUCTION, with validation disabled and errorOnInvalid false.
     */
    private fun initItly(application: Application, tracker: Tracker) {
        // Uses the same AppUtil.isDebugApp check as provideAnalytics, so the Itly environment
        // follows the same debug decision as the Mixpanel token.
        val isDebugApp = AppUtil.isDebugApp(application)
        Itly.load(
            DestinationsOptions(),
            Options(
                environment = if (isDebugApp) Environment.DEVELOPMENT else Environment.PRODUCTION,
                plugins = listOf(
                    BkprMixpanelPlugin(tracker),
                ),
                validation = ValidationOptions(
                    disabled = !isDebugApp,
                    errorOnInvalid = isDebugApp,
                ),
                logger = CustomItlyLogger(),
            ),
        )
    }

    /**
     * Maps the debug flag to one of the two constants below: true returns the develop token and
     * false returns the production token.
     */
    private fun getMixpanelToken(isDebug: Boolean) =
        when {
            isDebug -> MIXPANEL_PROJECT_TOKEN_DEVELOP
            else -> MIXPANEL_PROJECT_TOKEN_PRODUCTION
        }

    private const val MIXPANEL_PROJECT_TOKEN_DEVELOP = "YOUR_MIXPANEL_DEVELOP_TOKEN"
    private const val MIXPANEL_PROJECT_TOKEN_PRODUCTION = "YOUR_MIXPANEL_PRODUCTION_TOKEN"
}
