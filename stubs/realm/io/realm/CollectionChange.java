/*
 * Part of the stand-in for io.realm (realm-android-library 10.x), which cannot run on a desktop JVM.
 * No counterpart in Realm's API: the change set handed to collection listeners, worked out from the
 * keys a collection held before and after. Objects that kept their relative order and changed are
 * "changes"; objects that moved count as deleted and inserted, so that removing the deletions
 * (highest first) and adding the insertions (lowest first) turns the old list into the new one.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntPredicate;

final class CollectionChange implements OrderedCollectionChangeSet {

    private final State state;
    private final int[] deletions;
    private final int[] insertions;
    private final int[] changes;

    private CollectionChange(State state, int[] deletions, int[] insertions, int[] changes) {
        this.state = state;
        this.deletions = deletions;
        this.insertions = insertions;
        this.changes = changes;
    }

    static CollectionChange initial() {
        return new CollectionChange(State.INITIAL, new int[0], new int[0], new int[0]);
    }

    /** [changedAt] tells whether the object at an index of [after] changed. */
    static CollectionChange between(List<Object> before, List<Object> after, IntPredicate changedAt) {
        Map<Object, Integer> newIndex = new HashMap<>();
        for (int i = 0; i < after.size(); i++) newIndex.put(after.get(i), i);

        // The new positions of the surviving objects, in their old order.
        List<Integer> oldPositions = new ArrayList<>();
        List<Integer> survivors = new ArrayList<>();
        List<Integer> deleted = new ArrayList<>();
        for (int i = 0; i < before.size(); i++) {
            Integer j = newIndex.get(before.get(i));
            if (j == null) {
                deleted.add(i);
            } else {
                oldPositions.add(i);
                survivors.add(j);
            }
        }
        boolean[] kept = longestIncreasing(survivors);
        boolean[] stays = new boolean[after.size()];
        for (int k = 0; k < survivors.size(); k++) {
            if (kept[k]) stays[survivors.get(k)] = true;
            else deleted.add(oldPositions.get(k));
        }
        List<Integer> inserted = new ArrayList<>();
        List<Integer> changed = new ArrayList<>();
        for (int j = 0; j < after.size(); j++) {
            if (!stays[j]) inserted.add(j);
            else if (changedAt.test(j)) changed.add(j);
        }
        int[] d = deleted.stream().mapToInt(Integer::intValue).toArray();
        Arrays.sort(d);
        return new CollectionChange(State.UPDATE, d,
            inserted.stream().mapToInt(Integer::intValue).toArray(),
            changed.stream().mapToInt(Integer::intValue).toArray());
    }

    /** Marks one longest strictly increasing subsequence. */
    private static boolean[] longestIncreasing(List<Integer> values) {
        int n = values.size();
        int[] tails = new int[n];
        int[] previous = new int[n];
        int length = 0;
        for (int i = 0; i < n; i++) {
            int lo = 0, hi = length;
            while (lo < hi) {
                int mid = (lo + hi) >>> 1;
                if (values.get(tails[mid]) < values.get(i)) lo = mid + 1;
                else hi = mid;
            }
            previous[i] = lo > 0 ? tails[lo - 1] : -1;
            tails[lo] = i;
            if (lo == length) length++;
        }
        boolean[] marked = new boolean[n];
        for (int i = length > 0 ? tails[length - 1] : -1; i >= 0; i = previous[i]) marked[i] = true;
        return marked;
    }

    boolean isEmpty() {
        return deletions.length == 0 && insertions.length == 0 && changes.length == 0;
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public int[] getDeletions() {
        return deletions;
    }

    @Override
    public int[] getInsertions() {
        return insertions;
    }

    @Override
    public int[] getChanges() {
        return changes;
    }
}
