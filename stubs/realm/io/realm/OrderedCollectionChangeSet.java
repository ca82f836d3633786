/*
 * Stand-in for io.realm.OrderedCollectionChangeSet (realm-android-library 10.x). Only the members the
 * app calls. Indices of deletions refer to the collection before the change, insertions and changes
 * to the collection after it.
 */
package io.realm;

public interface OrderedCollectionChangeSet {

    enum State { INITIAL, UPDATE }

    State getState();

    int[] getDeletions();

    int[] getInsertions();

    int[] getChanges();
}
