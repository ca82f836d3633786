/*
 * Bootstraps the app process by building the Dagger graph, injecting the fields below, and then
 * running one-time setup steps from onCreate in a fixed order. Logging and crash handling are set
 * up before the other steps. Lifecycle callbacks start download, message-sending and
 * chat-connection work each time the app resumes, and stop the chat connection on pause.
 * Analytics, Zendesk, the upload library, Pendo and notification channels are configured once
 * here.
 */
package ch.beekeeper.app

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import ch.beekeeper.app.dagger.AppComponent
import ch.beekeeper.app.dagger.DaggerAppComponent
import ch.beekeeper.features.chat.dagger.components.ChatComponentProvider
import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.PendoWrapper
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.AppUtil
import ch.beekeeper.sdk.core.utils.DebugUtils
import ch.beekeeper.sdk.core.utils.InstallUtil
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationChannels
import ch.beekeeper.sdk.ui.services.MessageSendingService
import ch.beekeeper.sdk.ui.services.upload.GlobalUploadObserver
import ch.beekeeper.sdk.ui.utils.LanguageUtils
import ch.beekeeper.sdk.ui.utils.zendesk.ZendeskUtils
import io.reactivex.plugins.RxJavaPlugins
import java.util.TimeZone
import javax.inject.Inject
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.observer.request.GlobalRequestObserver
import net.gotev.uploadservice.okhttp.OkHttpStack

class BeekeeperApplication : Application() {

    /**
     * Built lazily on first access, which is the inject call at the start of onCreate; the graph
     * also takes the UI and chat components obtained for this application.
     */
    private val appComponent: AppComponent by lazy {
        DaggerAppComponent.builder()
            .application(this)
            .uiComponent(UIComponentProvider.get(this))
            .chatComponent(ChatComponentProvider.get(this))
            .build()
    }

    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var preferences: UserPreferences

    @Inject
    lateinit var config: BeekeeperConfig

    @Inject
    lateinit var credentials: BeekeeperCredentials

    @Inject
    lateinit var globalUploadObserver: GlobalUploadObserver

    @Inject
    lateinit var pendoWrapper: PendoWrapper

    @Inject
    lateinit var uncaughtExceptionHandler: UncaughtExceptionHandler

    @Inject
    lateinit var xmppConnectionMonitor: XMPPConnectionMonitor

    @Inject
    lateinit var fileDownloadWorkerStarter: FileDownloadWorker.Starter

    /**
     * Order matters: injectApplication must run first because setupLogging reads the injected
     * credentials and preferences, and reading lateinit fields before injection would throw.
     * Logging is therefore ready before super.onCreate and every later step.
     */
    override fun onCreate() {
        injectApplication()
        setupLogging()
        super.onCreate()
        setupUncaughtExceptionHandler()
        setupAppLifecycleObserver()
        setupConfig()
        setupCredentials()
        setupAnalytics()
        setupZendesk()
        setupUploadService()
        setupPendo()
        setupPushNotifications()
        setupRxErrorHandling()

        DebugUtils.initialize(this)
    }

    private fun injectApplication() {
        appComponent.inject(this)
    }

    private fun setupUncaughtExceptionHandler() {
        uncaughtExceptionHandler.initialize()
    }

    /**
     * The observer is registered on the process lifecycle, so its resume and pause callbacks
     * follow the whole app moving between foreground and background, not any single activity.
     */
    private fun setupAppLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)

        appLifecycleObserver.runOnAppResume {
            fileDownloadWorkerStarter.start()
        }

        appLifecycleObserver.runOnAppResume {
            MessageSendingService.start(this@BeekeeperApplication)
        }

        appLifecycleObserver.runOnAppResume {
            xmppConnectionMonitor.setShouldBeConnected(true)
        }

        appLifecycleObserver.runOnAppPause {
            xmppConnectionMonitor.setShouldBeConnected(false)
        }
    }

    private fun setupAnalytics() {
        analytics.setAppInfo(
            packageName = packageName,
            shortAppVersion = "8.11.0",
            isInstalledFromStore = InstallUtil.isAppInstalledFromStore(applicationContext),
            isSelfServiceApp = config.isSelfServiceApp
        )

        analytics.setDeviceInfo(
            language = LanguageUtils.getAppLanguage(applicationContext),
            timeZone = TimeZone.getDefault()
        )
    }

    private fun setupLogging() {
        Logging.init(this)
        Logging.setTenantDomain(credentials.domainName)
        Logging.setAppLanguage(LanguageUtils.getAppLanguage(applicationContext))
        Logging.setInstalledFromStore(InstallUtil.isAppInstalledFromStore(applicationContext))
        // An empty userId means no user is stored, so no user id is passed to logging in that
        // case.
        if (preferences.userId.isNotEmpty()) {
            Logging.setUserId(preferences.userId)
        }
    }

    private fun setupZendesk() {
        ZendeskUtils.initZendesk(this)
    }

    private fun setupConfig() {
        config.customAppTenantUrl = AppUtil.getCustomAppTenantUrl(this)
        config.isDebug = AppUtil.isDebugApp(this)
    }

    private fun setupCredentials() {
        // This runs after setupLogging, which has already read credentials.domainName.
        credentials.reset()
    }

    private fun setupUploadService() {
        // Inside with, this is the application, which serves as the Context for the library
        // initialization and for AppUtil.
        with(this@BeekeeperApplication) {
            UploadServiceConfig.initialize(
                context = this,
                defaultNotificationChannel = "system",
                debug = AppUtil.isDebugApp(this)
            )

            // Uploads go through OkHttp. The GlobalRequestObserver created next is not kept in a
            // field; it is given the application and globalUploadObserver.
            UploadServiceConfig.setHttpStack(OkHttpStack())
            GlobalRequestObserver(this@BeekeeperApplication, globalUploadObserver)
        }
    }

    private fun setupPendo() {
        pendoWrapper.setup(this)
    }

    private fun setupPushNotifications() {
        PushNotificationChannels.setup(this)
    }

    private fun setupRxErrorHandling() {
        // RxJava sends errors it cannot deliver to a subscriber to this handler. They are logged
        // here instead of going to RxJava's default handling, which passes them to the thread's
        // uncaught exception handler.
        RxJavaPlugins.setErrorHandler { error ->
            logException(error)
        }
    }
}
