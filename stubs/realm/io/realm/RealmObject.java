/*
 * Stand-in for io.realm.RealmObject (realm-android-library 10.x). Only the members the app calls.
 * A model object is unmanaged until a Realm instance hands it out (see Realm); the fields below are
 * transient so that Gson and the store's reflection leave them alone.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

public abstract class RealmObject implements RealmModel {

    transient Realm managedRealm;
    transient Object managedKey;
    transient boolean managedDeleted;
    transient long loadedVersion = -1;
    private transient List<RealmChangeListener<Object>> changeListeners;

    public final Realm getRealm() {
        return managedRealm;
    }

    public final boolean isManaged() {
        return managedRealm != null;
    }

    public final boolean isValid() {
        return managedRealm == null || (!managedDeleted && !managedRealm.isClosed());
    }

    /**
     * Always true in this stub; in Realm, a managed object from an async query reports false until
     * its data has loaded.
     */
    public final boolean isLoaded() {
        return true;
    }

    public final void deleteFromRealm() {
        if (managedRealm == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        managedRealm.deleteObject(this);
    }

    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        if (managedRealm == null) {
            throw new IllegalArgumentException("Only RealmObjects managed by Realm can be observed.");
        }
        if (changeListeners == null) changeListeners = new ArrayList<>();
        if (!changeListeners.contains(listener)) changeListeners.add((RealmChangeListener<Object>) (RealmChangeListener<?>) listener);
        managedRealm.observe(this, true);
    }

    /**
     * Returns silently for an unmanaged object or a null listener, where Realm throws
     * IllegalArgumentException.
     */
    public final <E extends RealmModel> void removeChangeListener(RealmChangeListener<E> listener) {
        if (changeListeners == null) return;
        changeListeners.remove(listener);
        if (changeListeners.isEmpty() && managedRealm != null) managedRealm.observe(this, false);
    }

    void notifyChangeListeners() {
        if (changeListeners == null) return;
        for (RealmChangeListener<Object> listener : new ArrayList<>(changeListeners)) listener.onChange(this);
    }
}
