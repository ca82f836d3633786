/*
 * Stand-in for io.realm.RealmModel (realm-android-library 10.x): the marker of model classes.
 */
package io.realm;

public interface RealmModel {
}
