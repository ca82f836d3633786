/*
 * Hands out Retrofit service interfaces for the API. Every property and getService call builds
 * them from the single injected Retrofit instance. Nothing is cached, so each read of a property
 * calls retrofit.create again and returns a new proxy object. Callers that use a service often
 * should keep the returned reference. The class is deprecated as a home for new services; new ones
 * belong in a BaseServiceProvider inside their own domain package.
 */
package ch.beekeeper.sdk.core.client.v2

import ch.beekeeper.sdk.core.client.v2.services.AuthService
import ch.beekeeper.sdk.core.client.v2.services.CommentService
import ch.beekeeper.sdk.core.client.v2.services.ConfigService
import ch.beekeeper.sdk.core.client.v2.services.ConversationService
import ch.beekeeper.sdk.core.client.v2.services.FileService
import ch.beekeeper.sdk.core.client.v2.services.LoginMigrationService
import ch.beekeeper.sdk.core.client.v2.services.MessageService
import ch.beekeeper.sdk.core.client.v2.services.PushNotificationService
import ch.beekeeper.sdk.core.client.v2.services.StatusService
import ch.beekeeper.sdk.core.client.v2.services.SyncService
import ch.beekeeper.sdk.core.client.v2.services.TranslationService
import ch.beekeeper.sdk.core.client.v2.services.UserService
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.domains.streams.posts.PostService

import javax.inject.Inject

import retrofit2.Retrofit

@Deprecated("""
    Do not add new services to this class. Instead, implement a BaseServiceProvider which wraps your Retrofit interface and lives inside the correct
    product domain package.
""")
/**
 * With CoreScope, one instance is shared inside that scope, and with it one Retrofit
 * configuration.
 */
@CoreScope
class BeekeeperClient @Inject constructor(private val retrofit: Retrofit) {

    /**
     * PostService is imported from the streams posts domain package, unlike the other services,
     * which come from the client services package.
     */
    @Deprecated("This should be migrated to a ServiceProvider class")
    val posts: PostService
        get() = getService(PostService::class.java)

    @Deprecated("This should be migrated to a ServiceProvider class")
    val comments: CommentService
        get() = getService(CommentService::class.java)

    @Deprecated("This should be migrated to a ServiceProvider class")
    val conversations: ConversationService
        get() = getService(ConversationService::class.java)

    @Deprecated("This should be migrated to a ServiceProvider class")
    val messages: MessageService
        get() = getService(MessageService::class.java)

    @Deprecated("This should be migrated to a ServiceProvider class")
    val files: FileService
        get() = getService(FileService::class.java)

    @Deprecated("This should be migrated to a ServiceProvider class")
    val users: UserService
        get() = getService(UserService::class.java)

    /**
     * All these getters behave the same way: one retrofit.create per read, using whatever base URL
     * and converters the injected Retrofit carries.
     */
    @Deprecated("This should be migrated to a ServiceProvider class")
    val auth: AuthService
        get() = getService(AuthService::class.java)

    @Deprecated("This should be migrated to a ServiceProvider class")
    val config: ConfigService
        get() = getService(ConfigService::class.java)

    @Deprecated("This should be migrated to a ServiceProvider class")
    val status: StatusService
        get() = getService(StatusService::class.java)

    /**
     * Kept only for existing callers, like the other properties; the deprecation message questions
     * whether it is still needed.
     */
    @Deprecated("This should be migrated to a ServiceProvider class (or removed entirely, is this even still useful?)")
    val sync: SyncService
        get() = getService(SyncService::class.java)

    @Deprecated("This should be migrated to a ServiceProvider class")
    val pushNotifications: PushNotificationService
        get() = getService(PushNotificationService::class.java)

    @Deprecated("This should be migrated to a ServiceProvider class")
    val translations: TranslationService
        get() = getService(TranslationService::class.java)

    @Deprecated("This should be migrated to a ServiceProvider class")
    val loginMigration: LoginMigrationService
        get() = getService(LoginMigrationService::class.java)

    /**
     * Any Retrofit service interface can be passed here. Retrofit.create rejects a class that is
     * not an interface with an IllegalArgumentException.
     */
    @Deprecated("Use a ServiceProvider class instead")
    fun <T> getService(clazz: Class<T>): T {
        // This returns a fresh dynamic proxy on each call; Retrofit parses the interface's method
        // annotations when they are first used.
        return retrofit.create(clazz)
    }
}
