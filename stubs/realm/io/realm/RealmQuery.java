/*
 * Stand-in for io.realm.RealmQuery (realm-android-library 10.x). Only the members the app calls.
 * Conditions are joined with AND unless or() comes between them (AND binds tighter, as in Realm);
 * a field name may follow links with dots ("user.id"), a list of links matching when any element
 * does; not() negates the next condition. sort() and limit() apply in the order they were called,
 * as Realm documents.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class RealmQuery<E> {

    /** A condition on the stored values of one object. */
    private interface Condition {
        boolean test(Object[] values, Snapshot view);
    }

    private interface ValueTest {
        boolean test(Object value);
    }

    private static final class SortBy {
        final String[] path;
        final boolean descending;

        SortBy(String[] path, boolean descending) {
            this.path = path;
            this.descending = descending;
        }
    }

    private final Realm realm;
    final ModelInfo info;
    /** Branches joined by OR; the conditions of a branch are joined by AND. */
    private final List<List<Condition>> branches = new ArrayList<>();
    private final List<Object> descriptors = new ArrayList<>();
    private boolean negateNext;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.info = ModelInfo.of(clazz);
        branches.add(new ArrayList<>());
    }

    // --- Conditions ----------------------------------------------------------------------------------

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return add(fieldName, v -> sameString(v, value, casing));
    }

    /**
     * A stored value that is not a number just fails to match here, so a query on a field of
     * another type returns no objects. Realm instead rejects such a query with an exception.
     */
    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> sameNumber(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, v -> sameNumber(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> value == null ? v == null : value.equals(v));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notEqualTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        return add(fieldName, v -> !sameString(v, value, casing));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return add(fieldName, v -> !sameNumber(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return add(fieldName, v -> !sameNumber(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return add(fieldName, v -> {
            for (String value : values) if (sameString(v, value, Case.SENSITIVE)) return true;
            return false;
        });
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return add(fieldName, v -> v instanceof String && ((String) v).contains(value));
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return add(fieldName, v -> v instanceof Date && ((Date) v).before(value));
    }

    /** Negates the condition that follows. */
    public RealmQuery<E> not() {
        negateNext = !negateNext;
        return this;
    }

    public RealmQuery<E> or() {
        branches.add(new ArrayList<>());
        return this;
    }

    // --- Ordering -------------------------------------------------------------------------------------

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        descriptors.add(new SortBy(checkPath(fieldName), sortOrder == Sort.DESCENDING));
        return this;
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        // the sorts are stable and run in turn: the first field, sorted last, orders the whole
        return sort(fieldName2, sortOrder2).sort(fieldName1, sortOrder1);
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        descriptors.add(limit);
        return this;
    }

    // --- Results ----------------------------------------------------------------------------------------

    public RealmResults<E> findAll() {
        // This stub does not check that the Realm is still open or is used on its own thread.
        // Realm throws IllegalStateException from findAll, findFirst and count when either check
        // fails.
        realm.flush();
        return new RealmResults<>(realm, this, false);
    }

    public RealmResults<E> findAllAsync() {
        return new RealmResults<>(realm, this, true);
    }

    public E findFirst() {
        realm.flush();
        List<Object> keys = evaluate(realm.view());
        return keys.isEmpty() ? null : realm.<E>materialize(info, keys.get(0));
    }

    public long count() {
        realm.flush();
        return evaluate(realm.view()).size();
    }

    // --- Evaluation ---------------------------------------------------------------------------------------

    /** The keys of the matching stored objects, in table order, then sorted and limited. */
    List<Object> evaluate(Snapshot view) {
        List<Object> keys = new ArrayList<>();
        List<Object[]> rows = new ArrayList<>();
        for (Map.Entry<Object, Snapshot.Row> entry : view.table(info.type).entrySet()) {
            Object[] values = entry.getValue().values;
            if (matches(values, view)) {
                keys.add(entry.getKey());
                rows.add(values);
            }
        }
        for (Object descriptor : descriptors) {
            if (descriptor instanceof Long) {
                int limit = (int) Math.min((Long) descriptor, keys.size());
                keys = new ArrayList<>(keys.subList(0, limit));
                rows = new ArrayList<>(rows.subList(0, limit));
            } else {
                SortBy sortBy = (SortBy) descriptor;
                List<Object> sortValues = new ArrayList<>();
                List<Integer> positions = new ArrayList<>();
                for (int i = 0; i < keys.size(); i++) {
                    positions.add(i);
                    List<Object> found = new ArrayList<>();
                    collect(info, rows.get(i), sortBy.path, 0, view, found);
                    sortValues.add(found.isEmpty() ? null : found.get(0));
                }
                Comparator<Integer> order = (x, y) -> compare(sortValues.get(x), sortValues.get(y));
                positions.sort(sortBy.descending ? order.reversed() : order);
                List<Object> sortedKeys = new ArrayList<>();
                List<Object[]> sortedRows = new ArrayList<>();
                for (int i : positions) {
                    sortedKeys.add(keys.get(i));
                    sortedRows.add(rows.get(i));
                }
                keys = sortedKeys;
                rows = sortedRows;
            }
        }
        return keys;
    }

    private boolean matches(Object[] values, Snapshot view) {
        for (List<Condition> branch : branches) {
            boolean all = true;
            for (Condition condition : branch) {
                if (!condition.test(values, view)) {
                    all = false;
                    break;
                }
            }
            if (all) return true;
        }
        return false;
    }

    private RealmQuery<E> add(String fieldName, ValueTest test) {
        String[] path = checkPath(fieldName);
        boolean negated = negateNext;
        negateNext = false;
        branches.get(branches.size() - 1).add((values, view) -> {
            List<Object> found = new ArrayList<>();
            collect(info, values, path, 0, view, found);
            for (Object value : found) if (test.test(value)) return !negated;
            return negated;
        });
        return this;
    }

    /** Checks that a field path names fields of this class and of the classes its links lead to. */
    private String[] checkPath(String fieldName) {
        String[] path = fieldName.split("\\.");
        ModelInfo current = info;
        for (int i = 0; i < path.length; i++) {
            int index = current.indexOf(path[i]);
            if (i < path.length - 1) {
                if (current.targets[index] == null) {
                    throw new IllegalArgumentException("Invalid query: field '" + path[i] + "' in class '" + current.type.getSimpleName() + "' is not a link.");
                }
                current = ModelInfo.of(current.targets[index]);
            }
        }
        return path;
    }

    /** The values a field path reaches from one stored object (several through lists of links). */
    private static void collect(ModelInfo info, Object[] values, String[] path, int at, Snapshot view, List<Object> out) {
        int index = info.indexOf(path[at]);
        Object value = values[index];
        if (at == path.length - 1) {
            if (info.kinds[index] == ModelInfo.Kind.VALUE_LIST && value != null) out.addAll((List<?>) value);
            else out.add(value);
            return;
        }
        if (value == null) return;
        ModelInfo target = ModelInfo.of(info.targets[index]);
        switch (info.kinds[index]) {
            case LINK: {
                Snapshot.Row row = view.get(target.type, value);
                if (row != null) collect(target, row.values, path, at + 1, view, out);
                break;
            }
            case EMBEDDED:
                collect(target, (Object[]) value, path, at + 1, view, out);
                break;
            case LINK_LIST:
                for (Object key : (List<?>) value) {
                    Snapshot.Row row = view.get(target.type, key);
                    if (row != null) collect(target, row.values, path, at + 1, view, out);
                }
                break;
            case EMBEDDED_LIST:
                for (Object element : (List<?>) value) collect(target, (Object[]) element, path, at + 1, view, out);
                break;
            default:
        }
    }

    private static boolean sameString(Object stored, String value, Case casing) {
        if (value == null) return stored == null;
        if (!(stored instanceof String)) return false;
        // equalsIgnoreCase folds case across all of Unicode. Realm's Case.INSENSITIVE folds only
        // Latin-1 characters, so other scripts can match here and not in Realm.
        return casing == Case.INSENSITIVE ? value.equalsIgnoreCase((String) stored) : value.equals(stored);
    }

    private static boolean sameNumber(Object stored, Number value) {
        if (value == null) return stored == null;
        return stored instanceof Number && ((Number) stored).longValue() == value.longValue();
    }

    /** Realm's sort order: null first, then by value. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Date && b instanceof Date) return ((Date) a).compareTo((Date) b);
        if (a instanceof Comparable && a.getClass() == b.getClass()) return ((Comparable) a).compareTo(b);
        return 0;
    }
}
