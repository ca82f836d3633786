/*
 * Declares a Realm library module whose schema holds only PushNotificationRealmModel.
 */
package ch.beekeeper.sdk.core.database

import ch.beekeeper.sdk.core.domains.push_notifications.dbmodels.PushNotificationRealmModel

import io.realm.annotations.RealmModule

@RealmModule(
    library = true,
    classes = [PushNotificationRealmModel::class]
)
class PushNotificationRealmModule
