/*
 * Exposes status operations through an injected DAO and passes the reset call straight through
 * without extra logic.
 */
package ch.beekeeper.sdk.core.domains.status

import io.reactivex.Completable

import javax.inject.Inject

class StatusRepository @Inject constructor(
    private val statusDAO: StatusDAO
) {

    fun resetNotificationCount(): Completable =
        statusDAO.resetNotificationCount()
}
