/*
 * Part of the stand-in for io.realm (realm-android-library 10.x), which cannot run on a desktop JVM.
 * No counterpart in Realm's API: the in-memory contents of one Realm "file" (one configuration), its
 * write lock, and the open Realm instances to notify after each commit.
 */
package io.realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new ConcurrentHashMap<>();

    static RealmStore forPath(String path) {
        return STORES.computeIfAbsent(path, p -> new RealmStore());
    }

    /** An in-memory Realm's data is gone once its last instance is closed. */
    static void drop(String path, RealmStore store) {
        STORES.remove(path, store);
    }

    final ReentrantLock writeLock = new ReentrantLock();
    final List<Realm> instances = new CopyOnWriteArrayList<>();
    private final AtomicLong nextKey = new AtomicLong(1);
    private volatile Snapshot current = new Snapshot(0, new HashMap<>());

    Snapshot current() {
        return current;
    }

    /** Key of a stored object whose class has no primary key. */
    Object newKey() {
        return nextKey.getAndIncrement();
    }

    void commit(Snapshot written) {
        current = written;
        for (Realm realm : instances) realm.scheduleRefresh();
    }
}
