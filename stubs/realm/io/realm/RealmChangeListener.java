/*
 * Stand-in for io.realm.RealmChangeListener (realm-android-library 10.x).
 */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
