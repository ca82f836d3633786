/*
 * Supplies the chat feature's Dagger bindings: a ViewModelProvider.Factory built from a map of
 * ViewModel providers, and one implementation for each chat DAO interface. Every DAO
 * implementation is built from the same two dependencies, RealmFactory and
 * RealmTransactionHandler, so all of them reach the database through those. Each provider is made
 * static with @JvmStatic, so Dagger can call it without an instance of the object.
 */
package ch.beekeeper.features.chat.dagger.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.beekeeper.features.chat.dagger.ChatViewModelProviderFactory
import ch.beekeeper.features.chat.dagger.scopes.ChatScope
import ch.beekeeper.features.chat.data.daos.ChatStateAddonDAO
import ch.beekeeper.features.chat.data.daos.ChatStateAddonDAOImpl
import ch.beekeeper.features.chat.data.daos.GroupChatDAO
import ch.beekeeper.features.chat.data.daos.GroupChatDAOImpl
import ch.beekeeper.features.chat.data.daos.InboxDAO
import ch.beekeeper.features.chat.data.daos.InboxDAOImpl
import ch.beekeeper.features.chat.data.daos.MessageDAO
import ch.beekeeper.features.chat.data.daos.MessageDAOImpl
import ch.beekeeper.features.chat.data.daos.MessageTranslationDAO
import ch.beekeeper.features.chat.data.daos.MessageTranslationDAOImpl
import ch.beekeeper.features.chat.data.daos.RedDotDAO
import ch.beekeeper.features.chat.data.daos.RedDotDAOImpl
import ch.beekeeper.features.chat.data.daos.UnreadMarkerDAO
import ch.beekeeper.features.chat.data.daos.UnreadMarkerDAOImpl
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler

import dagger.Module
import dagger.Provides

import javax.inject.Provider

import kotlin.jvm.JvmStatic

@Module
internal object ChatModule {

    @ChatScope
    @JvmStatic
    @Provides
    fun provideViewModelProviderFactory(creators: MutableMap<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory =
        ChatViewModelProviderFactory(creators)

    /**
     * The DAO providers carry no scope, so Dagger calls them again and builds a new implementation
     * for each point that injects the interface.
     */
    @JvmStatic
    @Provides
    fun provideInboxDAO(realmFactory: RealmFactory, realmTransactionHandler: RealmTransactionHandler): InboxDAO =
        InboxDAOImpl(realmFactory, realmTransactionHandler)

    @JvmStatic
    @Provides
    fun provideMessageDAO(realmFactory: RealmFactory, realmTransactionHandler: RealmTransactionHandler): MessageDAO =
        MessageDAOImpl(realmFactory, realmTransactionHandler)

    @JvmStatic
    @Provides
    fun provideGroupChatDAO(realmFactory: RealmFactory, realmTransactionHandler: RealmTransactionHandler): GroupChatDAO =
        GroupChatDAOImpl(realmFactory, realmTransactionHandler)

    @JvmStatic
    @Provides
    fun provideChatStateAddonDAO(realmFactory: RealmFactory, realmTransactionHandler: RealmTransactionHandler): ChatStateAddonDAO =
        ChatStateAddonDAOImpl(realmFactory, realmTransactionHandler)

    @JvmStatic
    @Provides
    fun provideRedDotDAO(realmFactory: RealmFactory, realmTransactionHandler: RealmTransactionHandler): RedDotDAO =
        RedDotDAOImpl(realmFactory, realmTransactionHandler)

    @JvmStatic
    @Provides
    fun provideUnreadMarkerDAO(realmFactory: RealmFactory, realmTransactionHandler: RealmTransactionHandler): UnreadMarkerDAO =
        UnreadMarkerDAOImpl(realmFactory, realmTransactionHandler)

    /**
     * The method name does not affect Dagger's lookup; only the return type MessageTranslationDAO
     * does.
     */
    @JvmStatic
    @Provides
    fun provideTranslationDAO(realmFactory: RealmFactory, realmTransactionHandler: RealmTransactionHandler): MessageTranslationDAO =
        MessageTranslationDAOImpl(realmFactory, realmTransactionHandler)
}
