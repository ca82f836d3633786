/*
 * Wraps the current-user server calls and keeps the local Realm copy of the user, and its profile,
 * in step with what the server returns. The current user is read from the persisted Realm, and its
 * updater fetches it from the server, passes it to the app state, then stores it. updateUser saves
 * the user remotely, refetches the matching profile and commits both together. Injection in the
 * init block fills the lateinit fields before any method uses them.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context

import ch.beekeeper.sdk.core.client.v2.dto.PasswordUpdate
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.database.transactions.CompositeTransaction
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.ui.utils.AppStateHelper
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import io.reactivex.Completable

import javax.inject.Inject

@Deprecated(message = "Should be refactored into UserRepository")
class UserController @Inject constructor(context: Context) : BaseController(context) {

    @Inject
    lateinit var appState: AppStateHelper

    @Inject
    lateinit var preferences: UserPreferences

    @Inject
    lateinit var profileService: ProfileServiceProvider

    init {
        context.provideUIComponent().inject(this)
    }

    /**
     * Each read of this property builds a new SingleItemData whose item is looked up in Realm on
     * every access.
     */
    val currentUser: SingleItemData<UserRealmModel>
        get() = object : SingleItemData<UserRealmModel>() {
            override val item get() = Repository.getUser(persistedRealm)

            init {
                updater = {
                    call(client.users.getCurrentUser())
                        .doOnSuccess { appState.onUserUpdated(it) }
                        .flatMapCompletable { newUser ->
                            realmTransactionHandler
                                .commit(CreateOrUpdateTransaction(newUser))
                        }
                }
            }
        }

    /**
     * The response body is dropped, so only success or failure reaches the caller and nothing is
     * written locally.
     */
    fun updatePassword(oldPassword: String, newPassword: String): Completable =
        call(client.users.updatePassword(PasswordUpdate(oldPassword, newPassword)))
            .ignoreElement()

    fun updateUser(user: UserRealmModel): Completable =
        call(client.users.updateCurrentUser(user))
            .flatMap { newUser ->
                profileService.fetchProfileByUsernameOrId(newUser.id, true)
                    .map { profileWrapper ->
                        newUser to profileWrapper.extractProfile()
                    }
            }
            .flatMapCompletable { (newUser, newProfile) ->
                val transaction =
                    CompositeTransaction(
                        CreateOrUpdateTransaction(newUser),
                        CreateOrUpdateTransaction(newProfile)
                    )
                // Both records are committed as one composite transaction, and if the profile
                // fetch fails nothing is stored, even though the server update already succeeded.
                realmTransactionHandler.commit(transaction)
            }

    /**
     * The invite uses the id the server assigned on creation, so a failed create means no invite
     * is requested.
     */
    fun inviteUser(user: UserRealmModel): Completable =
        call(client.users.createUser(user))
            .flatMapCompletable { newUser ->
                call(client.users.inviteUser(newUser.id))
                    .ignoreElement()
            }
}
