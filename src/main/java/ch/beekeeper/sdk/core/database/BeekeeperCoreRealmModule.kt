/*
 * Declares a Realm library module that includes every model class of this library.
 */
package ch.beekeeper.sdk.core.database

import io.realm.annotations.RealmModule

@RealmModule(allClasses = true, library = true)
class BeekeeperCoreRealmModule
