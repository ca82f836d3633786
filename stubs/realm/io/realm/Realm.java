/*
 * Stand-in for io.realm.Realm (realm-android-library 10.x), whose native core cannot run on a desktop
 * JVM. Only the members the app calls. An in-memory store per configuration (RealmStore) keeps the
 * stored objects by primary key; each Realm instance hands out its own managed copies of them, reads
 * one committed version until it refreshes (on its looper after each commit, or when a write
 * transaction begins), and writes the changes made to its managed objects back when it queries or
 * commits. Instances are cached per thread and configuration and counted, as Realm does.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.exceptions.RealmException;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final ThreadLocal<Map<String, Realm>> INSTANCES = ThreadLocal.withInitial(HashMap::new);

    /** Nothing to load: the stand-in has no native library. */
    public static void init(Context context) {
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        Map<String, Realm> cached = INSTANCES.get();
        // Instances are cached by path alone. Realm throws IllegalArgumentException when a file
        // that is already open is opened again with a different configuration, but this stub hands
        // back the cached instance whatever the new configuration holds.
        Realm realm = cached.get(configuration.path);
        if (realm == null || realm.closed) {
            realm = new Realm(configuration);
            cached.put(configuration.path, realm);
        } else {
            realm.references++;
        }
        return realm;
    }

    private final RealmConfiguration configuration;
    private final RealmStore store;
    final Handler handler;
    private int references = 1;
    private volatile boolean closed;
    private Snapshot snapshot;
    private Snapshot working;
    /** The managed objects of this instance, by class and key. */
    private final Map<Class<?>, Map<Object, RealmObject>> managed = new HashMap<>();
    private final List<RealmObject> deletedInTransaction = new ArrayList<>();
    /** Objects written or refreshed since listeners were last told. */
    private final Set<RealmObject> changed = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Set<RealmResults<?>> observedResults = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Set<RealmObject> observedObjects = Collections.newSetFromMap(new IdentityHashMap<>());

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.forPath(configuration.path);
        this.snapshot = store.current();
        Looper looper = Looper.myLooper();
        this.handler = looper == null ? null : new Handler(looper);
        store.instances.add(this);
    }

    // --- Public API -------------------------------------------------------------------------------

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        // Realm throws IllegalStateException when an instance is used from any thread other than
        // the one that opened it, or after it is closed. This stub checks neither the thread nor
        // closed here.
        return new RealmQuery<>(this, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    public void beginTransaction() {
        if (working != null) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.path);
        }
        store.writeLock.lock();
        advance();
        working = snapshot.beginWrite();
    }

    public void commitTransaction() {
        checkInTransaction();
        flush();
        Snapshot written = working;
        working = null;
        deletedInTransaction.clear();
        try {
            if (written.stamp > 0) {
                snapshot = written;
                store.commit(written);
            }
            if (handler == null) changed.clear();
        } finally {
            store.writeLock.unlock();
        }
    }

    public void cancelTransaction() {
        checkInTransaction();
        working = null;
        store.writeLock.unlock();
        for (RealmObject object : deletedInTransaction) {
            object.managedDeleted = false;
            managedOf(object.getClass()).put(object.managedKey, object);
        }
        deletedInTransaction.clear();
        reload(true);
    }

    public boolean isInTransaction() {
        return working != null;
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copy(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (ModelInfo.of(object.getClass()).primaryKey < 0) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return copy(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        Map<Object, Object> copied = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            if (ModelInfo.of(object.getClass()).primaryKey < 0) {
                throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
            }
            copies.add(copy(object, true, copied));
        }
        return copies;
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        return detach(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        Map<Object, Object> copies = new IdentityHashMap<>();
        List<E> list = new ArrayList<>();
        for (E object : objects) list.add(detach(object, copies));
        return list;
    }

    public void deleteAll() {
        checkInTransaction();
        working.clear();
        for (Map<Object, RealmObject> byKey : managed.values()) {
            for (RealmObject object : byKey.values()) {
                object.managedDeleted = true;
                deletedInTransaction.add(object);
                changed.add(object);
            }
        }
        managed.clear();
    }

    public RealmSchema getSchema() {
        return new RealmSchema();
    }

    @Override
    public void close() {
        // Realm throws IllegalStateException when close() is called from a thread other than the
        // one that opened the instance. This stub makes no thread check: on another thread it
        // still counts down and closes, but it clears that thread's cache entry rather than the
        // opener's.
        if (closed || --references > 0) return;
        if (working != null) cancelTransaction();
        closed = true;
        store.instances.remove(this);
        Map<String, Realm> cached = INSTANCES.get();
        if (cached.get(configuration.path) == this) cached.remove(configuration.path);
        if (configuration.inMemory && store.instances.isEmpty()) RealmStore.drop(configuration.path, store);
    }

    // --- Used by the other classes of the stand-in -------------------------------------------------

    boolean isClosed() {
        return closed;
    }

    /** The version this instance reads: its write copy inside a transaction, else its snapshot. */
    Snapshot view() {
        return working != null ? working : snapshot;
    }

    void checkInTransaction() {
        if (working == null) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private Map<Object, RealmObject> managedOf(Class<?> type) {
        return managed.computeIfAbsent(type, t -> new HashMap<>());
    }

    /** The managed object of this instance for a stored object, or null when it is not stored. */
    @SuppressWarnings("unchecked")
    <E> E materialize(ModelInfo info, Object key) {
        Map<Object, RealmObject> byKey = managedOf(info.type);
        RealmObject object = byKey.get(key);
        if (object == null) {
            Snapshot.Row row = view().get(info.type, key);
            if (row == null) return null;
            // Realm also accepts model classes that implement RealmModel without extending
            // RealmObject. This stub casts each managed instance to RealmObject, so such a class
            // fails here with a ClassCastException.
            object = (RealmObject) info.newInstance();
            object.managedRealm = this;
            object.managedKey = key;
            byKey.put(key, object);
            fill(object, info, row.values);
            object.loadedVersion = row.version;
        }
        return (E) object;
    }

    /** Sets a managed object's fields from stored values. */
    private void fill(Object object, ModelInfo info, Object[] values) {
        for (int i = 0; i < info.fields.length; i++) info.set(object, i, decode(info, i, values[i]));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object decode(ModelInfo info, int i, Object value) {
        if (value == null) return null;
        switch (info.kinds[i]) {
            case LINK:
                return materialize(ModelInfo.of(info.targets[i]), value);
            case EMBEDDED:
                return embedded(ModelInfo.of(info.targets[i]), (Object[]) value);
            case LINK_LIST: {
                ModelInfo target = ModelInfo.of(info.targets[i]);
                RealmList list = new RealmList();
                for (Object key : (List<?>) value) {
                    Object element = materialize(target, key);
                    if (element != null) list.add(element);
                }
                return list;
            }
            case EMBEDDED_LIST: {
                ModelInfo target = ModelInfo.of(info.targets[i]);
                RealmList list = new RealmList();
                for (Object values : (List<?>) value) list.add(embedded(target, (Object[]) values));
                return list;
            }
            case VALUE_LIST: {
                RealmList list = new RealmList();
                for (Object element : (List<?>) value) list.add(copyValue(element));
                return list;
            }
            default:
                return copyValue(value);
        }
    }

    private Object embedded(ModelInfo info, Object[] values) {
        RealmObject object = (RealmObject) info.newInstance();
        object.managedRealm = this;
        fill(object, info, values);
        return object;
    }

    private static Object copyValue(Object value) {
        if (value instanceof Date) return new Date(((Date) value).getTime());
        if (value instanceof byte[]) return ((byte[]) value).clone();
        return value;
    }

    /**
     * Encodes one field of an object for storing. Links to objects that are not managed here are
     * copied in (updating by primary key when [update]); with [inPlace] the object's field then
     * points at the managed copy, as a managed object's would.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object encode(Object object, ModelInfo info, int i, boolean update, boolean inPlace, Map<Object, Object> copied) {
        Object value = info.get(object, i);
        if (value == null) return null;
        switch (info.kinds[i]) {
            case LINK: {
                Object key = keyOf(value, update, copied);
                if (inPlace && key != null && ((RealmObject) value).managedRealm != this) {
                    info.set(object, i, materialize(ModelInfo.of(info.targets[i]), key));
                }
                return key;
            }
            case EMBEDDED:
                return encodeAll(value, ModelInfo.of(info.targets[i]), update, copied);
            case LINK_LIST: {
                List list = (List) value;
                List<Object> keys = new ArrayList<>();
                for (int j = 0; j < list.size(); j++) {
                    Object element = list.get(j);
                    Object key = keyOf(element, update, copied);
                    if (key == null) continue;
                    keys.add(key);
                    if (inPlace && ((RealmObject) element).managedRealm != this) {
                        list.set(j, materialize(ModelInfo.of(info.targets[i]), key));
                    }
                }
                return keys;
            }
            case EMBEDDED_LIST: {
                ModelInfo target = ModelInfo.of(info.targets[i]);
                List<Object> values = new ArrayList<>();
                for (Object element : (List<?>) value) if (element != null) values.add(encodeAll(element, target, update, copied));
                return values;
            }
            case VALUE_LIST: {
                List<Object> values = new ArrayList<>();
                for (Object element : (List<?>) value) values.add(copyValue(element));
                return values;
            }
            default:
                return copyValue(value);
        }
    }

    private Object[] encodeAll(Object object, ModelInfo info, boolean update, Map<Object, Object> copied) {
        Object[] values = new Object[info.fields.length];
        for (int i = 0; i < values.length; i++) values[i] = encode(object, info, i, update, false, copied);
        return values;
    }

    /** The stored key a link points at: a managed object's own key, or the key of a fresh copy. */
    private Object keyOf(Object linked, boolean update, Map<Object, Object> copied) {
        if (linked == null) return null;
        RealmObject object = (RealmObject) linked;
        if (object.managedRealm == this && object.managedKey != null) {
            return object.managedDeleted ? null : object.managedKey;
        }
        return store(linked, update, copied);
    }

    /** Writes an object (not managed by this instance) and the objects it links to; returns its key. */
    private Object store(Object object, boolean update, Map<Object, Object> copied) {
        Object done = copied.get(object);
        if (done != null) return done;
        ModelInfo info = ModelInfo.of(object.getClass());
        Object key;
        if (info.primaryKey >= 0) {
            key = info.get(object, info.primaryKey);
            if (!update && working.get(info.type, key) != null) {
                throw new RealmException("Primary key value already exists: " + key + " .");
            }
        } else {
            key = store.newKey();
        }
        copied.put(object, key);
        Object[] values = encodeAll(object, info, update, copied);
        working.put(info.type, key, values);
        RealmObject existing = managedOf(info.type).get(key);
        if (existing != null) {
            fill(existing, info, values);
            existing.loadedVersion = working.version;
            changed.add(existing);
        }
        return key;
    }

    private <E extends RealmModel> E copy(E object, boolean update) {
        return copy(object, update, new IdentityHashMap<>());
    }

    private <E extends RealmModel> E copy(E object, boolean update, Map<Object, Object> copied) {
        checkInTransaction();
        if (object instanceof RealmObject && ((RealmObject) object).managedRealm == this) return object;
        flush();
        Object key = store(object, update, copied);
        return materialize(ModelInfo.of(object.getClass()), key);
    }

    /** Writes the changes made to this instance's managed objects into the write copy. */
    void flush() {
        if (working == null) return;
        Map<Object, Object> copied = new IdentityHashMap<>();
        for (Map<Object, RealmObject> byKey : new ArrayList<>(managed.values())) {
            for (RealmObject object : new ArrayList<>(byKey.values())) {
                if (object.managedDeleted) continue;
                ModelInfo info = ModelInfo.of(object.getClass());
                Snapshot.Row row = working.get(info.type, object.managedKey);
                if (row == null) continue;
                Object[] values = new Object[info.fields.length];
                for (int i = 0; i < values.length; i++) values[i] = encode(object, info, i, true, true, copied);
                if (!Snapshot.same(values, row.values)) {
                    working.put(info.type, object.managedKey, values);
                    object.loadedVersion = working.version;
                    changed.add(object);
                }
            }
        }
    }

    void deleteObject(RealmObject object) {
        checkInTransaction();
        if (object.managedRealm != this || object.managedKey == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm.");
        }
        if (object.managedDeleted) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        working.remove(object.getClass(), object.managedKey);
        object.managedDeleted = true;
        managedOf(object.getClass()).remove(object.managedKey);
        deletedInTransaction.add(object);
        changed.add(object);
    }

    @SuppressWarnings("unchecked")
    private <E> E detach(E object, Map<Object, Object> copies) {
        if (!(object instanceof RealmObject) || !((RealmObject) object).isManaged() || !((RealmObject) object).isValid()) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return (E) detachAny(object, copies);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object detachAny(Object object, Map<Object, Object> copies) {
        if (object == null) return null;
        Object done = copies.get(object);
        if (done != null) return done;
        ModelInfo info = ModelInfo.of(object.getClass());
        Object copy = info.newInstance();
        copies.put(object, copy);
        for (int i = 0; i < info.fields.length; i++) {
            Object value = info.get(object, i);
            switch (info.kinds[i]) {
                case LINK:
                case EMBEDDED:
                    value = detachAny(value, copies);
                    break;
                case LINK_LIST:
                case EMBEDDED_LIST:
                case VALUE_LIST:
                    if (value != null) {
                        RealmList list = new RealmList();
                        for (Object element : (List<?>) value) {
                            list.add(info.kinds[i] == ModelInfo.Kind.VALUE_LIST ? copyValue(element) : detachAny(element, copies));
                        }
                        value = list;
                    }
                    break;
                default:
                    value = copyValue(value);
            }
            info.set(copy, i, value);
        }
        return copy;
    }

    // --- Versions and notifications -----------------------------------------------------------------

    /** Moves this instance to the store's latest version and updates its managed objects. */
    private void advance() {
        Snapshot latest = store.current();
        if (latest == snapshot) return;
        snapshot = latest;
        reload(false);
        // Without a looper nobody is told of changes, so none are kept.
        if (handler == null) changed.clear();
    }

    private void reload(boolean all) {
        for (Map<Object, RealmObject> byKey : new ArrayList<>(managed.values())) {
            for (RealmObject object : new ArrayList<>(byKey.values())) {
                ModelInfo info = ModelInfo.of(object.getClass());
                Snapshot.Row row = snapshot.get(info.type, object.managedKey);
                if (row == null) {
                    object.managedDeleted = true;
                    byKey.remove(object.managedKey);
                    changed.add(object);
                } else if (all || row.version != object.loadedVersion) {
                    fill(object, info, row.values);
                    object.loadedVersion = row.version;
                    changed.add(object);
                }
            }
        }
    }

    /** Called by the store after any commit: listeners are told on this instance's looper. */
    void scheduleRefresh() {
        if (handler == null || closed) return;
        // one pending refresh at most; asked for the queue, not a flag, since a looper's queue may be
        // dropped (a test's main looper between tests) while the instance lives on
        if (!handler.hasCallbacks(refresh)) handler.post(refresh);
    }

    private final Runnable refresh = () -> {
        if (closed || working != null) return;
        advance();
        notifyListeners();
    };

    private void notifyListeners() {
        for (RealmResults<?> results : new ArrayList<>(observedResults)) results.deliver();
        for (RealmObject object : new ArrayList<>(observedObjects)) {
            if (isDeepChanged(object, 3, Collections.newSetFromMap(new IdentityHashMap<>()))) object.notifyChangeListeners();
        }
        changed.clear();
    }

    /** Whether an object, or an object it links to (a few links deep), changed since the last notice. */
    boolean isDeepChanged(Object object, int depth, Set<Object> seen) {
        if (object == null) return false;
        if (changed.contains(object)) return true;
        if (depth == 0 || !seen.add(object)) return false;
        ModelInfo info = ModelInfo.of(object.getClass());
        for (int i = 0; i < info.fields.length; i++) {
            switch (info.kinds[i]) {
                case LINK:
                case EMBEDDED:
                    if (isDeepChanged(info.get(object, i), depth - 1, seen)) return true;
                    break;
                case LINK_LIST:
                case EMBEDDED_LIST: {
                    Object list = info.get(object, i);
                    if (list != null) for (Object element : (List<?>) list) if (isDeepChanged(element, depth - 1, seen)) return true;
                    break;
                }
                default:
            }
        }
        return false;
    }

    void observe(RealmResults<?> results, boolean observed) {
        if (observed) observedResults.add(results);
        else observedResults.remove(results);
    }

    void observe(RealmObject object, boolean observed) {
        if (observed) observedObjects.add(object);
        else observedObjects.remove(object);
    }
}
