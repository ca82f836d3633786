/*
 * Part of the stand-in for io.realm (realm-android-library 10.x), which cannot run on a desktop JVM.
 * No counterpart in Realm's API: one version of a store's contents. A committed version is never
 * changed again; a write transaction works on a copy whose tables are copied on first write, and the
 * commit makes that copy the store's current version (so readers see whole versions, as with Realm).
 */
package io.realm;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Snapshot {

    /** One stored object: its field values as ModelInfo describes them, links held as keys. */
    static final class Row {
        final Object[] values;
        final long version;

        Row(Object[] values, long version) {
            this.values = values;
            this.version = version;
        }
    }

    final long version;
    private final Map<Class<?>, LinkedHashMap<Object, Row>> tables;
    private final Set<Class<?>> owned = new HashSet<>();
    /** Counts the writes of a transaction, so results know when to evaluate again. */
    long stamp;

    Snapshot(long version, Map<Class<?>, LinkedHashMap<Object, Row>> tables) {
        this.version = version;
        this.tables = tables;
    }

    /** The copy a write transaction works on. */
    Snapshot beginWrite() {
        return new Snapshot(version + 1, new HashMap<>(tables));
    }

    Map<Object, Row> table(Class<?> type) {
        LinkedHashMap<Object, Row> t = tables.get(type);
        return t == null ? Collections.<Object, Row>emptyMap() : t;
    }

    Row get(Class<?> type, Object key) {
        return table(type).get(key);
    }

    Set<Class<?>> types() {
        return tables.keySet();
    }

    private LinkedHashMap<Object, Row> tableForWrite(Class<?> type) {
        LinkedHashMap<Object, Row> t = tables.get(type);
        if (t == null || !owned.contains(type)) {
            t = t == null ? new LinkedHashMap<>() : new LinkedHashMap<>(t);
            tables.put(type, t);
            owned.add(type);
        }
        return t;
    }

    void put(Class<?> type, Object key, Object[] values) {
        tableForWrite(type).put(key, new Row(values, version));
        stamp++;
    }

    boolean remove(Class<?> type, Object key) {
        if (!table(type).containsKey(key)) return false;
        tableForWrite(type).remove(key);
        stamp++;
        return true;
    }

    void clear() {
        tables.clear();
        owned.clear();
        stamp++;
    }

    /** Equality of encoded field values (arrays and lists compared element by element). */
    static boolean same(Object a, Object b) {
        if (a == b) return true;
        if (a == null || b == null) return false;
        if (a instanceof Object[] && b instanceof Object[]) {
            Object[] x = (Object[]) a, y = (Object[]) b;
            if (x.length != y.length) return false;
            for (int i = 0; i < x.length; i++) if (!same(x[i], y[i])) return false;
            return true;
        }
        if (a instanceof byte[] && b instanceof byte[]) return Arrays.equals((byte[]) a, (byte[]) b);
        if (a instanceof List && b instanceof List) {
            List<?> x = (List<?>) a, y = (List<?>) b;
            if (x.size() != y.size()) return false;
            for (int i = 0; i < x.size(); i++) if (!same(x.get(i), y.get(i))) return false;
            return true;
        }
        return a.equals(b);
    }
}
