/*
 * Stand-in for io.realm.RealmResults (realm-android-library 10.x). Only the members the app calls.
 * Live results of a query: they follow the version their Realm instance reads (and the writes of
 * its open transaction); listeners hear of changes on the instance's looper. Iterating works on a
 * copy, so objects may be changed or deleted while looping.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final RealmQuery<E> query;
    private boolean loaded;
    private List<Object> keys = Collections.emptyList();
    private List<E> items = Collections.emptyList();
    private Snapshot evaluatedView;
    private long evaluatedStamp;
    /** The keys listeners were last told about. */
    private List<Object> notifiedKeys;
    private final List<RealmChangeListener<RealmResults<E>>> changeListeners = new ArrayList<>();
    private final List<OrderedRealmCollectionChangeListener<RealmResults<E>>> collectionListeners = new ArrayList<>();

    RealmResults(Realm realm, RealmQuery<E> query, boolean async) {
        this.realm = realm;
        this.query = query;
        if (!async) {
            loaded = true;
            update();
        } else if (realm.handler != null) {
            // the result comes a turn later, as from Realm's background thread: after what the caller posts now
            realm.handler.post(() -> realm.handler.post(this::load));
        } else {
            // With no looper handler this stub evaluates an async query at once, whereas Realm
            // throws IllegalStateException when an async query is made on a thread without a
            // looper.
            load();
        }
    }

    private void load() {
        if (realm.isClosed()) return;
        realm.flush();
        loaded = true;
        update();
        notifiedKeys = keys;
        if (hasListeners()) notify(CollectionChange.initial());
    }

    private void update() {
        if (!loaded || realm.isClosed()) return;
        Snapshot view = realm.view();
        if (view == evaluatedView && view.stamp == evaluatedStamp) return;
        List<Object> found = query.evaluate(view);
        List<Object> foundKeys = new ArrayList<>(found.size());
        List<E> found2 = new ArrayList<>(found.size());
        for (Object key : found) {
            E item = realm.materialize(query.info, key);
            if (item == null) continue;
            foundKeys.add(key);
            found2.add(item);
        }
        keys = foundKeys;
        items = found2;
        evaluatedView = view;
        evaluatedStamp = view.stamp;
    }

    /** Tells the listeners what changed since they were last told (called by the Realm instance). */
    void deliver() {
        if (!loaded || notifiedKeys == null) return;
        update();
        List<Object> before = notifiedKeys;
        List<E> now = items;
        CollectionChange change = CollectionChange.between(before, keys,
            i -> realm.isDeepChanged(now.get(i), 3, java.util.Collections.newSetFromMap(new IdentityHashMap<>())));
        notifiedKeys = keys;
        if (!change.isEmpty()) notify(change);
    }

    private void notify(CollectionChange change) {
        for (OrderedRealmCollectionChangeListener<RealmResults<E>> listener : new ArrayList<>(collectionListeners)) listener.onChange(this, change);
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(changeListeners)) listener.onChange(this);
    }

    private boolean hasListeners() {
        return !changeListeners.isEmpty() || !collectionListeners.isEmpty();
    }

    private void listenersChanged() {
        if (hasListeners() && notifiedKeys == null && loaded) {
            update();
            notifiedKeys = keys;
        }
        realm.observe(this, hasListeners());
    }

    @Override
    public E get(int index) {
        // Nothing here checks the calling thread, whereas Realm throws IllegalStateException when
        // results are read from a thread other than the one their Realm instance belongs to.
        update();
        return items.get(index);
    }

    @Override
    public int size() {
        update();
        return items.size();
    }

    @Override
    public Iterator<E> iterator() {
        update();
        return new ArrayList<>(items).iterator();
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isManaged() {
        return true;
    }

    public Realm getRealm() {
        return realm;
    }

    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        update();
        List<E> doomed = new ArrayList<>(items);
        for (E item : doomed) {
            RealmObject object = (RealmObject) item;
            if (!object.managedDeleted) object.deleteFromRealm();
        }
        return !doomed.isEmpty();
    }

    /**
     * A null listener is stored here without complaint, unlike Realm, which throws
     * IllegalArgumentException for a null listener.
     */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (!changeListeners.contains(listener)) changeListeners.add(listener);
        listenersChanged();
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        if (!collectionListeners.contains(listener)) collectionListeners.add(listener);
        listenersChanged();
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        changeListeners.remove(listener);
        listenersChanged();
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        collectionListeners.remove(listener);
        listenersChanged();
    }
}
