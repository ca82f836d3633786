/*
 * Declares the status data-access contract: resetting the stored notification count as a
 * Completable.
 */
package ch.beekeeper.sdk.core.domains.status

import io.reactivex.Completable

interface StatusDAO {

    fun resetNotificationCount(): Completable
}
