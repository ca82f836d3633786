/*
 * Stand-in for io.realm.OrderedRealmCollectionChangeListener (realm-android-library 10.x).
 */
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
